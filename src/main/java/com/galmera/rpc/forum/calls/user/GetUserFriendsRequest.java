/*
 * Request for the "getuserfriends" call, naming the user whose friend list is wanted by the string
 * in _username.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

public class GetUserFriendsRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_FRIENDS_SERVICE_NAME = "getuserfriends";
	
	private static final long serialVersionUID = 7203040830929633339L;

	
	public GetUserFriendsRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_FRIENDS_SERVICE_NAME;
	}
	
	public String _username;
}
