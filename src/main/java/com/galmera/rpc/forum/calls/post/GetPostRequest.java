package com.galmera.rpc.forum.calls.post;

import com.galmera.rpc.RpcRequest;

import java.util.List;

/**
 * Request for the "getposts" service: the posts whose ids are listed, or else one page of a thread's posts that contain the keywords.
 */
public class GetPostRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_POSTS_SERVICE_NAME = "getposts";
	private static final long serialVersionUID = 958508388319599980L;
	
	public GetPostRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_POSTS_SERVICE_NAME;
	}
	
	/**
	 * A non-null _ids selects those posts; otherwise _threadID, _keywords and the page from _start
	 * and _length apply.
	 */
	public List<Long> _ids;
	public String _keywords;
	public long _threadID;
	public int _start;
	public int _length;
	public int _sort;
}
