package com.galmera.rpc.forum.calls.forum;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.forum.model.Forum;

/**
 * Request for the "createforum" service, carrying the forum to create.
 */
public class CreateForumRequest extends RpcRequest
{
	public static final String RPC_FORUM_CREATE_FORUM_SERVICE_NAME = "createforum";
	private static final long serialVersionUID = -1611558510667314525L;
	
	public CreateForumRequest()
	{
		super();
		// The name is a serialized field, so a deserialized request keeps it even though this
		// constructor does not run then.
		_serviceName = RPC_FORUM_CREATE_FORUM_SERVICE_NAME;
	}
	
	public Forum _forum;
}
