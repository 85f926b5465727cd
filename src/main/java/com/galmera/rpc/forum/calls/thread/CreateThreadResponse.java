package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;

/**
 * Response to createthread: the id the server gave the new thread.
 */
public class CreateThreadResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = -4290448359091606699L;
	
	/**
	 * Zero when the server left it unset.
	 */
	public long _threadID;
}
