package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.UserRole;

/**
 * Response to registeruser: the id, level and role the server gave the new user.
 */
public class RegisterUserResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = -3233635382477177119L;
	
	public long _userID;
	public String _level;
	/**
	 * A UserRole object, so that class must stay serializable on both ends.
	 */
	public UserRole _role;
}
