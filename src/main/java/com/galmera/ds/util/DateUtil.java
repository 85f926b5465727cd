/*
 * Formats epoch-millisecond times with SimpleDateFormat, using a caller-given pattern or fixed
 * hours:minutes:seconds, in the default locale and time zone.
 */
package com.galmera.ds.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String format(long time, String format) {
		// A new formatter is built on each call, so no formatter instance is shared between
		// threads.
		DateFormat f = new SimpleDateFormat(format);
		return f.format(new Date(time));
	}

	public static String getDefaultFormat(long time) {
		DateFormat f = new SimpleDateFormat("HH:mm:ss");
		return f.format(new Date(time));
	}

}
