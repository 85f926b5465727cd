package com.galmera.rpc.forum.model;

import java.io.Serializable;

/**
 * A user in another user's friend or visitor list.
 */
public class Friend implements Serializable
{
	private static final long serialVersionUID = 1369561679015616506L;
	
	/**
	 * The name is the only state; it is set once and has no setter.
	 */
	protected String _username;
	
	public Friend(String username)
	{
		_username = username;
	}
	
	public String getUsername()
	{
		return _username;
	}
}
