package com.galmera.rpc.forum.calls.post;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.Post;

import java.util.List;

/**
 * Response to getposts and searchposts holding the posts found.
 */
public class GetPostResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = 3389117213991323000L;
	
	/**
	 * Shared by getposts and searchposts, so both replies deserialize into this one class.
	 */
	public List<Post> _posts;
}
