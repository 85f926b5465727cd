package com.galmera.ds.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Preference Manager
 * 
 */
public class PreferenceMgr {

	/**
	 * All keys below live in the single private preferences file named by this constant; renaming
	 * it orphans every stored value.
	 */
	private final static String SD_PREF = "SD";
	private static final String VERSION = "version";

	private static final String APK_DOWNLOAD_LINK = "apk_download_link";
	private static final String CHANGE_LOG = "changelog";
	private static final String LAST_CHECK_TIME = "last_check_time";
	private static final String LAST_POP_NEW_VERSION_TIME = "last_pop_new_version_time";
	private static final String LATEST_VERSION_CODE = "latest_version_code";

	private Context _context = null;
	SharedPreferences _pref = null;
	
	/** 
	 * 直到6*24小时后，才去查询是否有最新版本
	 */
	public static final long CHECK_VERSION_INTERVAL = 6 * 24 * 60 * 60 * 1000;
	
	/** 
	 * 直到3*24小时后，才去弹出新版本更新对话框 
	 */
	public static final long POP_NEW_VERSION_INTERVAL = 3 * 24 * 60 * 60 * 1000;
	
	
	/**
	 * Constructor
	 * 
	 * @param ctx
	 */
	public PreferenceMgr(Context ctx) {

		_context = ctx;
		// MODE_PRIVATE keeps the file readable only by this app; every instance shares the same
		// underlying preferences.
		_pref = _context.getSharedPreferences(SD_PREF, Context.MODE_PRIVATE);
		
	}

	/**
	 * Get Last Installed APK's version
	 * @return
	 */
	public String getLastVersion() {
		// Returns "0" when no version was ever saved, so callers see a first install as version
		// "0".
		String version = _pref.getString(VERSION, "0");
		return version;
	}

	/**
	 * Save Last Installed APK's version
	 * 
	 * @param version
	 */
	public void setVersion(String version) {

		Editor editor = _pref.edit();
		editor.putString(VERSION, version);
		// commit() writes synchronously and blocks the calling thread until the disk write
		// finishes.
		editor.commit();

	}

	/**
	 * Get Latest Apk's downloading link
	 * @return
	 */
	public String getApkDownloadLink() {
		// Returns an empty string, not null, when no link has been saved.
		String URL = _pref.getString(APK_DOWNLOAD_LINK, "");
		return URL;
	}

	/**
	 * Save Latest Apk's downloading link
	 * 
	 * @param dnwnloadLink
	 */
	public void setApkDownloadLink(String dnwnloadLink) {

		Editor editor = _pref.edit();
		editor.putString(APK_DOWNLOAD_LINK, dnwnloadLink);
		editor.commit();

	}

	/**
	 * Get change log of last published version
	 * @return
	 */
	public String getChangeLog() {
		return _pref.getString(CHANGE_LOG, "");
	}

	/**
	 * Save change log of last published version
	 * @param changeLog
	 */
	public void setChangeLog(String changeLog) {
		Editor editor = _pref.edit();
		editor.putString(CHANGE_LOG, changeLog);
		editor.commit();
	}

	/**
	 * Get last check time of latest network version
	 * @return
	 */
	public long getLastCheckTime() {
		// Returns 0 when never checked, so any interval comparison against the current time treats
		// the check as due.
		return _pref.getLong(LAST_CHECK_TIME, 0);
	}

	/**
	 * Save last check time of latest network version
	 * @param time
	 */
	public void setLastCheckTime(long time) {
		Editor editor = _pref.edit();
		editor.putLong(LAST_CHECK_TIME, time);
		editor.commit();
	}
	
	public long getLastPopNewVersionTime() {
		// Returns 0 when the dialog was never shown, so the first comparison against
		// POP_NEW_VERSION_INTERVAL always passes.
		return _pref.getLong(LAST_POP_NEW_VERSION_TIME, 0);
	}
	
	public void setLastPopNewVersionTime(long time) {
		Editor editor = _pref.edit();
		editor.putLong(LAST_POP_NEW_VERSION_TIME, time);
		editor.commit();
	}

	/**
	 * Get latest published version code
	 * @return
	 */
	public int getLatestVersionCode() {
		// Returns 0 when no published version code has been stored, which compares lower than any
		// positive installed code.
		return _pref.getInt(LATEST_VERSION_CODE, 0);
	}

	/**
	 * Save latest published version code
	 * @param vcode
	 */
	public void setLatestVersionCode(int vcode) {
		Editor editor = _pref.edit();
		editor.putInt(LATEST_VERSION_CODE, vcode);
		editor.commit();
	}

}
