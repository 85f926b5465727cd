package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.forum.model.ForumThread;

/**
 * Request for the "createthread" service, carrying the thread to create.
 */
public class CreateThreadRequest extends RpcRequest
{
	public static final String RPC_FORUM_CREATE_THREAD_SERVICE_NAME = "createthread";
	private static final long serialVersionUID = -1404397008175483558L;
	
	public CreateThreadRequest()
	{
		super();
		_serviceName = RPC_FORUM_CREATE_THREAD_SERVICE_NAME;
	}
	
	/**
	 * The thread to create; its new id comes back in CreateThreadResponse._threadID.
	 */
	public ForumThread _thread;
}
