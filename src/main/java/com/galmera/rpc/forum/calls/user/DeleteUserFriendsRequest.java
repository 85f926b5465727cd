/*
 * Counterpart of the add-friend request: the "deletefriend" call, with the friend's name in
 * _friend as its only argument.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

public class DeleteUserFriendsRequest extends RpcRequest
{

	public static final String RPC_FORUM_DELETE_FRIEND_SERVICE_NAME = "deletefriend";
	private static final long serialVersionUID = -2866266687667712263L;
	
	public DeleteUserFriendsRequest()
	{
		super();
		_serviceName = RPC_FORUM_DELETE_FRIEND_SERVICE_NAME;
	}
	
	public String _friend;
}
