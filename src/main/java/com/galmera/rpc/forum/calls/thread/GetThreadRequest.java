package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcRequest;

/**
 * Request for the "getthreads" service: one page of the threads of a forum, named by id or, with id -1, by name, that contain the keywords.
 */
public class GetThreadRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_THREADS_SERVICE_NAME = "getthreads";
	private static final long serialVersionUID = 2258177705363472720L;
	
	public GetThreadRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_THREADS_SERVICE_NAME;
	}
	
	public String _keywords;
	public String _forumName;
	public int _start;
	public int _length;
	public int _sort;
	/**
	 * -1 selects the forum by _forumName; the default of 0 is taken as an id.
	 */
	public long _forumID;
}
