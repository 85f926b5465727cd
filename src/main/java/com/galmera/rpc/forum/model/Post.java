/*
 * A serializable forum post linked to a thread by ID, with author name, device string, links,
 * content, vote counters, a referenced post ID, score, icon link and update time. A reply can
 * carry a short quoted preview of the post it refers to, built by makePrefContent and stored
 * through setPrefContent. Counters change through setters or the two increment methods, which add
 * one with no upper bound.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.Date;

public class Post implements Serializable {

	public static final int QUOTE_LENGTH = 100;
	private static final long serialVersionUID = 3735249314768024203L;
	/**
	 * Constant -1, the same sentinel value used by the default post ID and the default referred
	 * post ID.
	 */
	public static final long NOT_REGISTED_USER_ID = -1;
	protected long _id;
	protected long _threadID;
	protected String _userName;
	protected String _imei;
	protected String _links;
	protected String _content;
	protected int _supportCnt = 0;
	protected int _againstCnt = 0;
	/**
	 * Stays -1 unless a constructor or setReferPostID supplies a referenced post ID.
	 */
	protected long _referPostID = -1;
	protected String _iconLink;
	protected long _score;
	protected String _prefContent;
	
	public String getPrefContent() {
		return _prefContent;
	}

	public void setPrefContent(String referName, String content) {
		_prefContent = makePrefContent(referName, content);
	}
	public void setPrefContent(String content) {
		_prefContent = content;
	}
	/**
	 * Cuts content to its first QUOTE_LENGTH characters plus "..." when it is longer, then
	 * prefixes referName and ": ". For example, referName "x" with 150-character content gives "x:
	 * ", then 100 characters and "...", 106 characters in all. Content of exactly 100 characters
	 * stays whole. Null content throws NullPointerException, and a null referName becomes the text
	 * "null".
	 */
	public static String makePrefContent(String referName, String content){
		String prefContent =  content;
		if (content.length() > QUOTE_LENGTH) {
			prefContent = content.substring(0, QUOTE_LENGTH) + "...";
		}
		prefContent = referName+ ": "+ prefContent;
		return prefContent;
	}
	protected Date _updateTime;

	/**
	 * Sets the ID to -1, and every other field keeps its declared default, including a refer ID of
	 * -1 and zero counters.
	 */
	public Post() {
		_id = -1;
	}

	public Post(long id, long threadID, String userID, String imei,
			String links, String content, int supportCnt,int agaginstCnt, long referPostId,
			Date dt) {
		super();
		this._id = id;
		this._threadID = threadID;
		this._userName = userID;
		this._imei = imei;
		this._links = links;
		this._content = content;
		this._supportCnt = supportCnt;
		this._againstCnt = agaginstCnt;
		this._referPostID = referPostId;
		this._updateTime = dt;
	}
	

	/**
	 * Leaves the ID at the long default of 0, stamps the update time with the current moment, and
	 * keeps both vote counters at zero.
	 */
	public Post(long threadID, String userID, String imei, String content, long refID) {
		super();
		this._threadID = threadID;
		this._userName = userID;
		this._imei = imei;
		this._content = content;
		this._updateTime = new Date();
		this._referPostID = refID;
	}

	public long getId() {
		return _id;
	}

	public void setId(long id) {
		_id = id;
	}

	public long getThreadID() {
		return _threadID;
	}

	public void setThreadID(long threadID) {
		_threadID = threadID;
	}

	public String getUserName() {
		return _userName;
	}

	public void setUserName(String userID) {
		_userName = userID;
	}

	public String getImei() {
		return _imei;
	}

	public void setImei(String imei) {
		_imei = imei;
	}

	public String getLinks() {
		return _links;
	}

	public void setLinks(String links) {
		_links = links;
	}

	public String getContent() {
		return _content;
	}

	public void setContent(String content) {
		_content = content;
	}

	public int getSupportCnt() {
		return _supportCnt;
	}

	public void setSupportCnt(int supportCnt) {
		_supportCnt = supportCnt;
	}

	public int getAgainstCnt() {
		return _againstCnt;
	}
	
	public void increaseSupportCnt() {
		_supportCnt++;
	}
	
	public void increaseAgainstCnt() {
		_againstCnt++;
	}


	public void setAgainstCnt(int againstCnt) {
		this._againstCnt = againstCnt;
	}

	public long getReferPostID() {
		return _referPostID;
	}

	public void setReferPostID(long referPostID) {
		_referPostID = referPostID;
	}

	public Date getUpdateTime() {
		return _updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		_updateTime = updateTime;
	}

	public String getIconLink() {
		return _iconLink;
	}

	public void setIconLink(String iconLink) {
		this._iconLink = iconLink;
	}

	public long getScore() {
		return _score;
	}

	public void setScore(long score) {
		this._score = score;
	}

}
