/*
 * Serializable record of a package reported as suspect: package name, description, locale, IMEI
 * and timestamp, with plain getters and setters. It travels inside SubmitSuspectItemRequest
 * through Java serialization, so the serialVersionUID must match between sender and receiver for
 * it to deserialize.
 */
package com.galmera.rpc.security.model;

import java.io.Serializable;
import java.util.Date;

public class SuspectItem implements Serializable{

	private static final long serialVersionUID = 6178231535934941150L;
	protected String _packageName;
	protected String _desc;
	protected Date _dateTime;
	protected String _locale;
	protected String _imei;
	
	/**
	 * The date comes last in the parameters, unlike in the field order.
	 */
	public SuspectItem(String pname, String desc, String locale, String imei,
			Date dt) {
		super();
		_packageName = pname;
		_desc = desc;
		_locale = locale;
		_imei = imei;
		_dateTime = dt;
	}
	
	public String getPackageName() {
		return _packageName;
	}

	public void setPackageName(String packageName) {
		this._packageName = packageName;
	}

	public String getDesc() {
		return _desc;
	}

	public void setDesc(String desc) {
		this._desc = desc;
	}

	public String getLocale() {
		return _locale;
	}

	public void setLocale(String locale) {
		this._locale = locale;
	}

	public String getIMEI() {
		return _imei;
	}

	public void setIMEI(String imei) {
		this._imei = imei;
	}

	public Date getDateTime() {
		return _dateTime;
	}

	public void setDateTime(Date dateTime) {
		this._dateTime = dateTime;
	}
}
