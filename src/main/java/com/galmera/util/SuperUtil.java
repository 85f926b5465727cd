package com.galmera.util;

public class SuperUtil {

	/**
	 * The number as the helpers store it: only its digits and plus signs, so "+86 (138) 0013-8000"
	 * gives "+8613800138000". A missing number gives "".
	 */
	public static String processCellphone(String number) {
		if (StringUtil.isEmpty(number)) {
			return "";
		}
		// Every plus sign is kept wherever it stands; everything else but digits is dropped.
		return number.replaceAll("[^0-9+]", "");
	}

}
