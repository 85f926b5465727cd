/*
 * Request for the "addfriend" call, whose only argument is the friend's name as a string in
 * _friend, set after construction.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

public class AddUserFriendsRequest extends RpcRequest
{

	public static final String RPC_FORUM_ADD_FRIEND_SERVICE_NAME = "addfriend";
	private static final long serialVersionUID = -6181507803030557773L;
	
	public AddUserFriendsRequest()
	{
		super();
		_serviceName = RPC_FORUM_ADD_FRIEND_SERVICE_NAME;
	}
	
	public String _friend;
}
