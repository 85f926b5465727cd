package com.galmera.rpc.forum.model;

import java.io.Serializable;

/**
 * The role a user has in the forum, such as a plain user or an administrator.
 */
public class UserRole implements Serializable
{
	private static final long serialVersionUID = -3366422353976786085L;
	
	/**
	 * The role name is the only state and has no setter.
	 */
	protected String _roleName;
	
	public UserRole(String roleName)
	{
		_roleName = roleName;
	}
	
	public String getRoleName()
	{
		return _roleName;
	}
}
