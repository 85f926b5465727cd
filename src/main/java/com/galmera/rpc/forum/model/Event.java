/*
 * A serializable node in a tree of events for one thread: each holds its own id, its thread id,
 * its parent's id and a list of child events, plus a running balance of bets. A parent id of
 * ROOT_EVENT_FATHER_ID (-1) marks a root, and it is also the default. Neither constructor creates
 * the child list.
 */
package com.galmera.rpc.forum.model;

import java.io.Serializable;
import java.util.List;

public class Event implements Serializable
{

	public static final long ROOT_EVENT_FATHER_ID = -1;
	
	private static final long serialVersionUID = -3025000471706848155L;

	protected long _id;
	protected long _threadID;
	/**
	 * Null after either constructor; addSon adds to it directly, so setSons must supply a list
	 * first.
	 */
	protected List<Event> _sons;
	protected long _fatherEventID = ROOT_EVENT_FATHER_ID;
	
	protected String _eventName;
	protected String _gambleParam;
	
	//calculate how much has been bet on this option
	protected long _balance = 0;
	
	public Event()
	{}
	
	public Event(long id, long father, long thread, String eventName, String gambleParam)
	{
		this._id = id;
		this._fatherEventID = father;
		this._threadID = thread;
		this._eventName = eventName;
		this._gambleParam = gambleParam;
	}
	
	public long getBalance()
	{
		return _balance;
	}
	
	public void setBalance(long balance)
	{
		this._balance = balance;
	}
	
	/**
	 * Adds gap to the current balance; negative gaps are accepted, e.g. a balance of 100 with a
	 * gap of -30 leaves 70.
	 */
	public void addBalance(long gap)
	{
		this._balance += gap;
	}
	
	public List<Event> getSons()
	{
		return _sons;
	}

	/**
	 * Stores the given list itself, so later changes to that list show up in getSons.
	 */
	public void setSons(List<Event> sons)
	{
		this._sons = sons;
	}
	
	public void addSon(Event son)
	{
		_sons.add(son);
	}
	
	public long getId()
	{
		return _id;
	}
	public void setId(long id)
	{
		this._id = id;
	}
	public long getFatherEventID()
	{
		return _fatherEventID;
	}
	public void setFatherEventID(long fatherEventID)
	{
		this._fatherEventID = fatherEventID;
	}
	public long getThreadID()
	{
		return _threadID;
	}
	public void setThreadID(long threadID)
	{
		this._threadID = threadID;
	}
	public String getEventName()
	{
		return _eventName;
	}
	public void setEventName(String eventName)
	{
		this._eventName = eventName;
	}
	public String getGambleParam()
	{
		return _gambleParam;
	}
	public void setGambleParam(String gambleParam)
	{
		this._gambleParam = gambleParam;
	}
	
	
}
