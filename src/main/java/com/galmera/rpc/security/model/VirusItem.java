/*
 * Serializable entry for a known virus package: package name, description and the time it was
 * added, with getters and setters. Lists of these arrive inside GetVirusItemsResponse through Java
 * serialization.
 */
package com.galmera.rpc.security.model;

import java.io.Serializable;
import java.util.Date;

public class VirusItem implements Serializable {
	
	private static final long serialVersionUID = -4925670061953472090L;
	
	protected String _packageName;
	protected String _desc;
	protected Date _addTime;
	
	
	
	public VirusItem(String pname, String desc, Date dt) {
		super();
		this._packageName = pname;
		this._desc = desc;
		this._addTime = dt;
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
	public Date getAddTime() {
		return _addTime;
	}
	public void setAddTime(Date addTime) {
		this._addTime = addTime;
	}
	

}
