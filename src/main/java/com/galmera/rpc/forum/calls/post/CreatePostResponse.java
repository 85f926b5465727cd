package com.galmera.rpc.forum.calls.post;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;

/**
 * Response to createpost: the id the server gave the new post.
 */
public class CreatePostResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = 2559614050495625377L;
	
	/**
	 * The field name is part of the serialized form, so renaming it breaks matching with the
	 * server.
	 */
	public long _postId;
}
