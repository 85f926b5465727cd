/*
 * Request for the "recentthreads" call; it has the same category and length fields as the
 * hot-threads request, under a different service name.
 */
package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcRequest;

public class GetRecentThreadRequest extends RpcRequest
{
	public static final String RPC_FORUM_RECENT_THREAD_SERVICE_NAME = "recentthreads";
	private static final long serialVersionUID = 4817983107355790180L;
	

	
	public GetRecentThreadRequest()
	{
		super();
		_serviceName = RPC_FORUM_RECENT_THREAD_SERVICE_NAME;
	}
	
	/**
	 * Unset, both read 0.
	 */
	public int _category;
	public int _length;
	
}
