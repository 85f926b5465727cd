package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.User;

/**
 * Response to login: the user logged in.
 */
public class LoginResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = -1436441142496994327L;
	
	/**
	 * Null unless the server filled it in its reply.
	 */
	public User _user;
}
