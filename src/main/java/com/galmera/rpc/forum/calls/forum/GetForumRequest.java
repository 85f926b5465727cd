package com.galmera.rpc.forum.calls.forum;

import com.galmera.rpc.RpcRequest;

/**
 * Request for the "getforum" service: by id, or by name when the id is -1.
 */
public class GetForumRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_FORUM_SERVICE_NAME = "getforum";
	private static final long serialVersionUID = -3341949395341604953L;
	
	public GetForumRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_FORUM_SERVICE_NAME;
	}
	
	/**
	 * -1 selects the lookup by _forumName; the default of 0 is taken as an id.
	 */
	public long _forumID;
	public String _forumName;
}
