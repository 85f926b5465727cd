/*
 * A serializable social event recording who acted, a numeric event type, a free-form parameter
 * string and display text. The parameter can be read raw or parsed as a numeric ID. Callers choose
 * whichever reading matches the event type.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;

public class SocialEvent implements Serializable{
	private static final long serialVersionUID = 4536980175512103688L;
	/**
	 * These are event type codes 1 to 9, but setSocialEventType accepts any int without checking
	 * it against them.
	 */
	public static final int SOCIAL_EVENT_TYPE_FRIEND_VOTE = 1;
	public static final int SOCIAL_EVENT_TYPE_FRIEND_GAMBLE = 2;
	public static final int SOCIAL_EVENT_TYPE_FRIEND_SUPPORT_POST = 3;
	public static final int SOCIAL_EVENT_TYPE_FRIEND_AGAINEST_POST = 4;
	public static final int SOCIAL_EVENT_TYPE_FRIEND_CHANGE_STATUS = 5;
	public static final int SOCIAL_EVENT_TYPE_FRIEND_RECOMMAND_THREAD = 6;
	public static final int SOCIAL_EVENT_TYPE_FRIEND_RECOMMAND_APP = 7;
	public static final int SOCIAL_EVENT_TYPE_FRIEND_REOMMMAND_MUSIC = 8;
	
	public static final int SOCIAL_EVENT_TYPE_FRIEND_CHANGE_LOCATION = 9;
	
	protected long _id;
	protected String _who;
	protected int _socialEventType;
	protected String _parameter;
	protected String _displayInfo;
	
	/**
	 * Parses _parameter with Long.parseLong, so "42" gives 42, while a null or non-numeric
	 * parameter throws NumberFormatException.
	 */
	public long getParameterAsId() {
		return Long.parseLong(_parameter);
	}

	public String getParameterAsString() {
		return getParameter();
	}

	public long getId() {
		return _id;
	}
	public void setId(long _id) {
		this._id = _id;
	}
	public String getWho() {
		return _who;
	}
	public void setWho(String _who) {
		this._who = _who;
	}
	public int getSocialEventType() {
		return _socialEventType;
	}
	public void setSocialEventType(int eventType) {
		this._socialEventType = eventType;
	}
	public String getParameter() {
		return _parameter;
	}
	public void setParameter(String _parameter) {
		this._parameter = _parameter;
	}
	public String getDisplayInfo() {
		return _displayInfo;
	}
	public void setDisplayInfo(String info) {
		this._displayInfo = info;
	}
	/**
	 * Leaves the type at 0, which matches none of the type constants, and leaves all strings null.
	 */
	public SocialEvent() {
		super();
	}
	public SocialEvent(long id, String who, int eventType, String parameter, String displayinfo) {
		super();
		this._id = id;
		this._who = who;
		this._socialEventType = eventType;
		this._parameter = parameter;
		this._displayInfo = displayinfo;
	}
}
