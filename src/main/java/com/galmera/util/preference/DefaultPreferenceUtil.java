/*
 * Boolean access to the default shared preferences, fetched anew from the context on each call.
 */
package com.galmera.util.preference;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes values in the application's default shared preferences.
 */
public class DefaultPreferenceUtil {

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		// commit() writes synchronously, so a getBoolean right after this returns sees the new
		// value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}

}
