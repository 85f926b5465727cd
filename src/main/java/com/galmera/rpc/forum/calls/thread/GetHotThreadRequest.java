/*
 * Request for the "hotthreads" call, with an int category code and an int length as its two
 * arguments.
 */
package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcRequest;

public class GetHotThreadRequest extends RpcRequest
{
	public static final String RPC_FORUM_HOT_THREAD_SERVICE_NAME = "hotthreads";
	private static final long serialVersionUID = -1333695026661600343L;
	
	/**
	 * Both stay 0 if the caller never sets them.
	 */
	public int _category;
	public int _length;
	
	public GetHotThreadRequest()
	{
		super();
		_serviceName = RPC_FORUM_HOT_THREAD_SERVICE_NAME;
	}
	
}
