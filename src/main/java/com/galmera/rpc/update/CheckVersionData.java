package com.galmera.rpc.update;

/**
 * Result of an update check: status 1 a newer version (with its code, download link and change
 * log), 2 up to date, -1 the check failed.
 */
public class CheckVersionData {

	public int _status;
	public int _latestVersionCode;
	public String _apkDownloadLink;
	public String _changeLog;

	/**
	 * For status 2 or -1: the version code stays 0, and the link and change log stay null.
	 */
	public CheckVersionData(int status) {
		_status = status;
	}

	public CheckVersionData(int status, int latestVersionCode, String apkDownloadLink,
			String changeLog) {
		_status = status;
		_latestVersionCode = latestVersionCode;
		_apkDownloadLink = apkDownloadLink;
		_changeLog = changeLog;
	}

}
