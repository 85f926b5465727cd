/*
 * Holds one list of threads beside the inherited return code and error message; the three thread
 * services share this shape.
 */
package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.ForumThread;

import java.util.List;

/**
 * Response to getthreads, hotthreads and recentthreads.
 */
public class GetThreadResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = 284831824737047941L;
	
	public List<ForumThread> _threads;
}
