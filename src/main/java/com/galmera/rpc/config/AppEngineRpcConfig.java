package com.galmera.rpc.config;

/**
 * Config of the app-engine services (update check, licence, payment and password records). The base
 * URL is read from the system property galmera.appengine.url, so a run can point it at another
 * server; without it the default base URL is used.
 */
public class AppEngineRpcConfig extends Config {

	public static final String BASE_URL_PROPERTY = "galmera.appengine.url";

	public String getBaseUrl() {
		// Read on every call, so a changed property takes effect on the next call.
		return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
	}

}
