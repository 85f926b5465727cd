/*
 * Adds one public list of posts to the inherited return code and error message, read as a field
 * with no accessor.
 */
package com.galmera.rpc.forum.calls.post;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.Post;

import java.util.List;

/**
 * Response to recentposts, newest first.
 */
public class RecentPostsResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = -3507767307624972491L;
	
	public List<Post> _posts;
}
