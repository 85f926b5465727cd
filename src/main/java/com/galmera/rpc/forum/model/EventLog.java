/*
 * Serializable record of one user's entry against a thread's event: user name, thread and event
 * ids, comment, creation time and a gamble score. The icon link and score are set only through
 * their setters.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.Date;

public class EventLog implements Serializable
{
	private static final long serialVersionUID = -5393386902512013537L;
	
	//Event log id
	protected long _id;
	protected String _userName;
	protected long _threadID;
	protected String _comments;
	protected Date _createTime;
	/**
	 * Starts at 1 for objects built with the no-arg constructor; the full constructor overwrites
	 * it with its argument, which may be any value.
	 */
	protected long _gambleScore = 1;
	protected long _eventID;
	protected String _iconLink;
	/**
	 * Neither constructor sets this or _iconLink, so they stay 0 and null until setScore and
	 * setIconLink are called.
	 */
	protected long _score;
	
	public EventLog()
	{
		
	}
	/**
	 * The userID argument is stored as the user name; the gamble score comes from the argument
	 * rather than the default of 1.
	 */
	public EventLog(long id, String userID, long threadID, String comments, Date createTime,
			long gambleScore, long eventID)
	{
		super();
		this._id = id;
		this._userName = userID;
		this._threadID = threadID;
		this._comments = comments;
		this._createTime = createTime;
		this._gambleScore = gambleScore;
		this._eventID = eventID;
	}
	
	public String getIconLink()
	{
		return _iconLink;
	}

	public void setIconLink(String iconLink)
	{
		this._iconLink = iconLink;
	}
	public long getScore()
	{
		return _score;
	}
	public void setScore(long score)
	{
		this._score = score;
	}
	public long getId()
	{
		return _id;
	}
	public void setId(long id)
	{
		this._id = id;
	}
	public String getUserName()
	{
		return _userName;
	}
	/**
	 * The parameter is named userID but is stored as the user name, the same field getUserName
	 * returns.
	 */
	public void setUserName(String userID)
	{
		this._userName = userID;
	}
	public long getThreadID()
	{
		return _threadID;
	}
	public void setThreadID(long threadID)
	{
		this._threadID = threadID;
	}
	public String getComments()
	{
		return _comments;
	}
	public void setComments(String comments)
	{
		this._comments = comments;
	}
	public Date getCreateTime()
	{
		return _createTime;
	}
	public void setCreateTime(Date createTime)
	{
		this._createTime = createTime;
	}
	public long getGambleScore()
	{
		return _gambleScore;
	}
	public void setGambleScore(long gambleScore)
	{
		this._gambleScore = gambleScore;
	}
	public long getEventID()
	{
		return _eventID;
	}
	public void setEventID(long eventID)
	{
		this._eventID = eventID;
	}
	
}
