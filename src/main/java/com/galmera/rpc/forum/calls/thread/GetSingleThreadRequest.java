/*
 * Asks the "getthread" service for one thread, identified by the numeric _threadID that the caller
 * sets after construction.
 */
package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcRequest;

public class GetSingleThreadRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_THREAD_SERVICE_NAME = "getthread";

	private static final long serialVersionUID = -3194698710356162681L;
	
	public GetSingleThreadRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_THREAD_SERVICE_NAME;
	}
	
	
	/**
	 * Reads 0 if never assigned.
	 */
	public long _threadID;
}
