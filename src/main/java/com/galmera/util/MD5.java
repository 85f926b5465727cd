package com.galmera.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/**
	 * The 16-character MD5 of the text: the middle 16 (8 to 24) of the 32 lower-case hex digits of
	 * its UTF-8 digest.
	 */
	public static String get16MD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			// 16 bytes give 32 digits; characters 8 to 24 keep digest bytes 4 to 11.
			return sb.substring(8, 24);
		} catch (NoSuchAlgorithmException e) {
			// Java requires MD5 and UTF-8 everywhere, so neither catch is expected to run.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
