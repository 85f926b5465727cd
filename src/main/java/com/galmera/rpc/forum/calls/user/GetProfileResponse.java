package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.User;

import java.util.List;

/**
 * Response to getprofile (_user), and to topusers (_users, best first).
 */
public class GetProfileResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = -3757921789011099510L;
	
	public User _user;
	/**
	 * Ordered best first as sent; no sorting is done on this side.
	 */
	public List<User> _users;
}
