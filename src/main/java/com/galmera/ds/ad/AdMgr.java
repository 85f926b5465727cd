package com.galmera.ds.ad;

import android.app.Activity;

import com.galmera.logger.LoggerFactory;

/**
 * Stand-in for the ad service, which is an outside service and is not rebuilt here: it shows no
 * ads and only notes that it was asked to.
 */
public class AdMgr {

	private static boolean _initialized = false;

	/**
	 * Once per process.
	 */
	public static synchronized void initOnce(Activity activity) {
		// The method is synchronized, so only the first call logs even when several threads call
		// it.
		if (!_initialized) {
			_initialized = true;
			LoggerFactory.logger.info(AdMgr.class, "ad service stand-in: no ads");
		}
	}

	/**
	 * For each activity that would show ads.
	 */
	public static void init(Activity activity) {
		// Logs on every call; activity must not be null.
		LoggerFactory.logger.info(AdMgr.class, "no ads for", activity.getClass().getSimpleName());
	}

}
