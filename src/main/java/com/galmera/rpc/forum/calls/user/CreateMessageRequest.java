/*
 * Request for the "createusermessage" call, wrapping a single UserMessage; the constructor sets
 * only the service name and leaves _usermessage null until the caller assigns it.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.forum.model.UserMessage;

public class CreateMessageRequest extends RpcRequest
{
	public static final String RPC_FORUM_CREATE_MESSAGES_SERVICE_NAME = "createusermessage";
	private static final long serialVersionUID = -7996843099141598533L;
	
	public CreateMessageRequest()
	{
		super();
		_serviceName = RPC_FORUM_CREATE_MESSAGES_SERVICE_NAME;
	}
	
	public UserMessage _usermessage;
}
