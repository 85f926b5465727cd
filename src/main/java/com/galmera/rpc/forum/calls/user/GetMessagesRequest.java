/*
 * Request for the "getusermessages" call, with _start and _length as its two int arguments, both 0
 * until the caller sets them.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

public class GetMessagesRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_MESSAGES_SERVICE_NAME = "getusermessages";
	
	private static final long serialVersionUID = 681162289010601696L;
	public GetMessagesRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_MESSAGES_SERVICE_NAME;
	}
	
	public int _start;
	public int _length;
}
