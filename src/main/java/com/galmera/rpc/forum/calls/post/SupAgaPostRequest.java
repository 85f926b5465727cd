package com.galmera.rpc.forum.calls.post;

import com.galmera.rpc.RpcRequest;

/**
 * Request for the "supagapost" service: a vote for (_isSupport true) or against a post.
 */
public class SupAgaPostRequest extends RpcRequest
{
	public static final String RPC_FORUM_SUPAGA_POST_SERVICE_NAME = "supagapost";
	private static final long serialVersionUID = -35672573791780547L;
	
	public SupAgaPostRequest()
	{
		super();
		_serviceName = RPC_FORUM_SUPAGA_POST_SERVICE_NAME;
	}
	
	public long _postID;
	/**
	 * false, the field's default, counts as a vote against; set it to true for support.
	 */
	public boolean _isSupport;
}
