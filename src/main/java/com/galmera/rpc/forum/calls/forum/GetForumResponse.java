package com.galmera.rpc.forum.calls.forum;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.Forum;

import java.util.List;

/**
 * Response to getforum (_forum), and to getforums (_forums, one page of forums).
 */
public class GetForumResponse extends ForumBaseRpcResponse
{
	/**
	 * Changing it makes replies serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1798446024734874813L;
	
	public Forum _forum;
	public List<Forum> _forums;
}
