/*
 * Fixed connection settings for the RPC client: each getter returns a class constant and each
 * setter throws UnsupportedOperationException, so a subclass that needs a changeable value
 * overrides both accessors with its own field. Public app ids, content types and support addresses
 * are also held here.
 */
package com.galmera.rpc.config;

public class Config {

	
	/**
	 * Returned by getUserID and getPassword unless a subclass overrides those getters.
	 */
	protected static final String 
				DEFAULT_USER_ID = "super",
				DEFAULT_PASSWORD = "<PASSWORD>";

	protected static final String 
				DEFAULT_BASE_URL = "http://serveraddress:8080/services/";

	protected static final String 
				DEFAULT_ENCODING = "UTF-8";

	public final static String 
				APP_ID_SD = "sd",
				APP_ID_NBA = "nba",
				APP_ID_AQD = "aqd",
				APP_ID_EWC = "ewc",
				APP_ID_SQD = "sqd",
				APP_ID_AAM = "aam",
				APP_ID_SCF = "scf",
				APP_ID_SCLF = "sclf",
				APP_ID_SPC = "spc",
				APP_ID_SSF = "ssf",
				APP_ID_SUPERLIST = "superlist";

	/**
	 * getContentType returns only the binary default; the JSON type is not returned by any getter
	 * here.
	 */
	public final static String 
					JSON_CONTENT_TYPE = "application/json",
					DEFAULT_CONTENT_TYPE = "application/binary-galmera";

	public static final String SUPPORT_EMAIL_SUPER = "support-a@mail.example";

	public static final String SUPPORT_EMAIL_APEX = "support-b@mail.example";

	/**
	 * Assigned once in the static block; getServerAuth returns it.
	 */
	protected static final boolean 
				DEFAULT_SERVER_AUTH;
	static {
		DEFAULT_SERVER_AUTH = false;
	}

	protected static final int DEFAULT_CONNECTION_TIME_OUT = 0;

	protected static final int DEFAULT_VERSION_CODE = 1;

	public Config() {
	}
	
	
	public boolean getServerAuth(){ return DEFAULT_SERVER_AUTH; }
	
	/**
	 * Calling any setter on a plain Config fails at run time; SuperForumConfig and
	 * SuperSecurityConfig override only some of them.
	 */
	public void setServerAuth(boolean sa) { throw new UnsupportedOperationException(); }

	public int getVerionCode(){ return DEFAULT_VERSION_CODE; }
	
	public void setVersionCode(int vc) { throw new UnsupportedOperationException(); }
	
	public int getConnectionTimeOut(){ return DEFAULT_CONNECTION_TIME_OUT; }
	
	public void setConnectionTimeOut(int cto) { throw new UnsupportedOperationException(); }
	
	public String getBaseUrl(){ return DEFAULT_BASE_URL; }
	
	public void setBaseUrl(String url) { throw new UnsupportedOperationException(); }
	
	public String getContentType(){ return DEFAULT_CONTENT_TYPE; }
	
	public void setContentType(String contenttype) { throw new UnsupportedOperationException(); }
	
	public String getEncoding(){ return DEFAULT_ENCODING; }
	
	public void setEncoding(String cset) { throw new UnsupportedOperationException(); }
	
	public String getUserID(){ return DEFAULT_USER_ID; }
	
	public void setUserID(String id) { throw new UnsupportedOperationException(); }
	
	public String getPassword(){ return DEFAULT_PASSWORD; }
	
	public void setPassword(String password) { throw new UnsupportedOperationException(); }

}
