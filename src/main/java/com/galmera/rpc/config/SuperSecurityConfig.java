/*
 * Config with a changeable base URL set at construction; other settings and setters come from
 * Config.
 */
package com.galmera.rpc.config;

public class SuperSecurityConfig extends Config {

	protected String _baseUrl;

	public SuperSecurityConfig() {

		_baseUrl = "http://app-server-b.example/";

	}

	public String getBaseUrl() {
		return _baseUrl;
	}

	public void setBaseUrl(String url) {
		_baseUrl = url;
	}

}
