/*
 * Checks that DateUtil formats a millisecond time in the local zone, both with an explicit pattern
 * and with its default hour-minute-second pattern.
 */
package com.galmera.ds.util;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import org.junit.Test;

public class DateUtilTest {

	@Test
	public void formatsLocalTime() {
		// GregorianCalendar months are zero-based, so 2 is March, which matches the "03" expected
		// below.
		long time = new GregorianCalendar(2011, 2, 5, 14, 7, 9).getTimeInMillis();
		assertEquals("2011-03-05 14:07", DateUtil.format(time, "yyyy-MM-dd HH:mm"));
		assertEquals("14:07:09", DateUtil.getDefaultFormat(time));
	}
}
