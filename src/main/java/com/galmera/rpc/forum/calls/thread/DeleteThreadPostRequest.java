/*
 * Request for the "deletethreadpost" call: _deleteType picks what kind of record _id refers to,
 * using the three codes below.
 */
package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcRequest;

public class DeleteThreadPostRequest extends RpcRequest
{
	/**
	 * Zero is also the int default, so a request whose _deleteType is never set asks for
	 * DELETE_THREAD.
	 */
	public static final int DELETE_THREAD = 0;
	public static final int DELETE_POST = 1;
	public static final int DELETE_EVENT_LOG = 2;
	
	public static final String RPC_FORUM_DELETE_THREAD_POST_SERVICE_NAME = "deletethreadpost";
	private static final long serialVersionUID = 5323931316816318327L;

	public DeleteThreadPostRequest()
	{
		super();
		_serviceName = RPC_FORUM_DELETE_THREAD_POST_SERVICE_NAME;
	}
	
	public int _deleteType;
	public long _id;
}
