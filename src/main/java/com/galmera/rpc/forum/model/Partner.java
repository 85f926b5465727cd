/*
 * A serializable record of an advertising partner's settings: identity, forum name, ad type and
 * IDs, two ratio values, contact and login strings, keywords, company, ad URL and app name. It
 * carries no logic. Fields are set either all at once by the full constructor or one by one
 * through setters after the no-argument constructor. Getters return them as stored, and nothing is
 * validated or copied.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;

public class Partner implements Serializable{
	/**
	 * Keep this value fixed when editing the fields, because a different value makes Java reject
	 * previously serialized instances with InvalidClassException.
	 */
	private static final long serialVersionUID = 552686487084382432L;
	/**
	 * These are the allowed codes for _adType, but nothing in this class checks that a stored type
	 * is one of them.
	 */
	public final static int AD_TYPE_GOOGLE = 0;
	public final static int AD_TYPE_ADMOB = 1;
	protected long _id;
	protected String _forumName;
	protected int _adType;
	protected String _adID;
	protected String _chanelID;
	/**
	 * These are two separate ratio values, and the class neither requires them to sum to any total
	 * nor checks their range.
	 */
	protected int _ownerRatio;
	protected int _otherRatio;
	protected String _email;
	protected String _password;
	protected String _keywords;
	protected String _company;
	protected String _adUrl;
	protected String _appName;
	/**
	 * Leaves every reference field null and every number at zero, so callers must fill the record
	 * through setters.
	 */
	public Partner() {
		
	}
	
	public Partner(long id, String forumName, int adType, String adID,
			String chanelID, int ownerRatio, int otherRatio, String email,
			String password, String keywords, String company, String adUrl,
			String appName) {
		super();
		_id = id;
		_forumName = forumName;
		_adType = adType;
		_adID = adID;
		_chanelID = chanelID;
		_ownerRatio = ownerRatio;
		_otherRatio = otherRatio;
		_email = email;
		_password = password;
		_keywords = keywords;
		_company = company;
		_adUrl = adUrl;
		_appName = appName;
	}

	public long getId() {
		return _id;
	}

	public void setId(long id) {
		_id = id;
	}

	public String getForumName() {
		return _forumName;
	}

	public void setForumName(String forumName) {
		_forumName = forumName;
	}

	public int getAdType() {
		return _adType;
	}

	public void setAdType(int adType) {
		_adType = adType;
	}

	public String getAdID() {
		return _adID;
	}

	public void setAdID(String adID) {
		_adID = adID;
	}

	public String getChanelID() {
		return _chanelID;
	}

	public void setChanelID(String chanelID) {
		_chanelID = chanelID;
	}

	public int getOwnerRatio() {
		return _ownerRatio;
	}

	public void setOwnerRatio(int ownerRatio) {
		_ownerRatio = ownerRatio;
	}

	public int getOtherRatio() {
		return _otherRatio;
	}

	public void setOtherRatio(int otherRatio) {
		_otherRatio = otherRatio;
	}

	public String getEmail() {
		return _email;
	}

	public void setEmail(String email) {
		_email = email;
	}

	public String getPassword() {
		return _password;
	}

	public void setPassword(String password) {
		_password = password;
	}

	public String getKeywords() {
		return _keywords;
	}

	public void setKeywords(String keywords) {
		_keywords = keywords;
	}

	public String getCompany() {
		return _company;
	}

	public void setCompany(String company) {
		_company = company;
	}

	public String getAdUrl() {
		return _adUrl;
	}

	public void setAdUrl(String adUrl) {
		_adUrl = adUrl;
	}

	public String getAppName() {
		return _appName;
	}

	public void setAppName(String appName) {
		_appName = appName;
	}
}
