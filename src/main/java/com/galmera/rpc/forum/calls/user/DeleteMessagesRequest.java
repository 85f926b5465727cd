/*
 * Request for the "deleteusermessages" call, carrying a list of message ids so several can be
 * named in one call.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

import java.util.List;

public class DeleteMessagesRequest extends RpcRequest
{

	public static final String RPC_FORUM_DELETE_MESSAGES_SERVICE_NAME = "deleteusermessages";
	private static final long serialVersionUID = 8818877202897178153L;
	
	public DeleteMessagesRequest()
	{
		super();
		_serviceName = RPC_FORUM_DELETE_MESSAGES_SERVICE_NAME;
	}
	
	/**
	 * Left null by the constructor; the caller must supply the list.
	 */
	public List<Long> _messageIds;
	
}
