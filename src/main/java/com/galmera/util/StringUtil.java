package com.galmera.util;

public class StringUtil {

	/**
	 * True for null and for the empty string; a string of spaces is not empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * The exact negation, so a string of spaces counts as not empty.
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

}
