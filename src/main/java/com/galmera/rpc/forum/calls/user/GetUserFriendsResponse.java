/*
 * Response holding a list of Friend objects in _friends; the explicit constructor only calls the
 * RpcResponse constructor and leaves the list null.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.forum.model.Friend;

import java.util.List;

public class GetUserFriendsResponse extends RpcResponse
{
	private static final long serialVersionUID = -2071450298132782195L;
	
	public GetUserFriendsResponse()
	{
		super();
	}

	public List<Friend> _friends;
}
