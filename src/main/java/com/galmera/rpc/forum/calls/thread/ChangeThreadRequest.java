/*
 * Request for the "changethread" call, naming a thread by its numeric id and choosing a change by
 * the int code in _changeType.
 */
package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcRequest;

public class ChangeThreadRequest extends RpcRequest
{

	/**
	 * Codes for _changeType; the field is a plain int, so nothing here rejects other values, and
	 * an unset field reads 0, which matches none of them.
	 */
	public static final int CHANGE_FROM_TOP_TO_DEFAULT = 1;
	public static final int CHANGE_FROM_DEFAULT_TO_TOPINFORUM = 2;
	public static final int CHANGE_FROM_DEFAULT_TO_TOPINALL = 3;
	
	public static final String RPC_FORUM_CHANGE_THREAD_SERVICE_NAME = "changethread";
	private static final long serialVersionUID = -8335555049601604656L;
	
	public ChangeThreadRequest()
	{
		super();
		_serviceName = RPC_FORUM_CHANGE_THREAD_SERVICE_NAME;
	}
	
	public long _threadID;
	public int _changeType;
	
}
