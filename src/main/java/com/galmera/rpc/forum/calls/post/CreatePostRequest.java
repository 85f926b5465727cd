package com.galmera.rpc.forum.calls.post;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.forum.model.Post;

/**
 * Request for the "createpost" service, carrying the post to create.
 */
public class CreatePostRequest extends RpcRequest
{
	public static final String RPC_FORUM_CREATE_POST_SERVICE_NAME = "createpost";
	private static final long serialVersionUID = -4465042918486969601L;
	
	public CreatePostRequest()
	{
		super();
		// Each request class sets its own name here; setServiceName can still send it elsewhere.
		_serviceName = RPC_FORUM_CREATE_POST_SERVICE_NAME;
	}
	
	public Post _post;
}
