/*
 * A serializable row of ad counters for one partner, identified by _partnerID, at a given date:
 * request, impression and click counts plus a partner flag. Values come in through the full
 * constructor or the setters and are read back unchanged. The class does not compute or check any
 * of them.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.Date;

public class PartnerAdStatus implements Serializable{
	private static final long serialVersionUID = -5182359463926781836L;
	protected long _id;
	protected long _partnerID;
	protected Date _date;
	protected int _request;
	protected int _impression;
	protected int _click;
	/**
	 * Set from the constructor's isPartner argument or through setIsParnter, and read back with
	 * isParnter.
	 */
	protected boolean _isParnter;
	/**
	 * Leaves _date null and all counters at zero.
	 */
	public PartnerAdStatus() {
		
	}
	
	public PartnerAdStatus(long id, long partnerID, Date date, int request,
			int impression, int click, boolean isPartner) {
		super();
		_id = id;
		_partnerID = partnerID;
		_date = date;
		_request = request;
		_impression = impression;
		_click = click;
		_isParnter = isPartner;
	}

	public long getId() {
		return _id;
	}

	public void setId(long id) {
		_id = id;
	}

	public long getPartnerID() {
		return _partnerID;
	}

	public void setPartnerID(long partnerID) {
		_partnerID = partnerID;
	}

	public Date getDate() {
		return _date;
	}

	public void setDate(Date date) {
		_date = date;
	}

	public int getRequest() {
		return _request;
	}

	public void setRequest(int request) {
		_request = request;
	}

	public int getImpression() {
		return _impression;
	}

	public void setImpression(int impression) {
		_impression = impression;
	}

	public int getClick() {
		return _click;
	}

	public void setClick(int click) {
		_click = click;
	}

	public boolean isParnter() {
		return _isParnter;
	}

	public void setIsParnter(boolean isParnter) {
		_isParnter = isParnter;
	}
}
