package com.galmera.rpc.forum.calls.post;

import com.galmera.rpc.RpcRequest;

/**
 * Request for the "recentposts" service: the newest posts of the named user, or of all users when the name is null.
 */
public class RecentPostsRequest extends RpcRequest
{
	public static final String RPC_FORUM_RECENT_POSTS_SERVICE_NAME = "recentposts";
	private static final long serialVersionUID = -1904525456304863540L;
	
	public RecentPostsRequest()
	{
		super();
		_serviceName = RPC_FORUM_RECENT_POSTS_SERVICE_NAME;
	}
	
	/**
	 * Leave null for the newest posts of every user.
	 */
	public String _username;
	public int _length;
}
