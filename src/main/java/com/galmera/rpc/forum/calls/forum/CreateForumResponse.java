package com.galmera.rpc.forum.calls.forum;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;

/**
 * Response to createforum: the id the server gave the new forum.
 */
public class CreateForumResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = 3431847951267062002L;
	
	/**
	 * Zero when the server left it unset, as for any long field.
	 */
	public long _forumID;
}
