/*
 * Config whose base URL, user id and password are settable fields; other settings still use
 * Config's constants and throwing setters.
 */
package com.galmera.rpc.config;

public class SuperForumConfig extends Config {

	protected String _baseUrl, _userID, _password;

	public SuperForumConfig() {

		_baseUrl = "http://app-server-a.example/";

	}

	public String getBaseUrl() {
		return _baseUrl;
	}

	public void setBaseUrl(String url) {
		_baseUrl = url;
	}

	/**
	 * Null until setUserID runs; the password behaves likewise.
	 */
	public String getUserID() {
		return _userID;
	}

	public void setUserID(String id) {
		_userID = id;
	}

	public String getPassword() {
		return _password;
	}

	public void setPassword(String password) {
		_password = password;
	}

}
