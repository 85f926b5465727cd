/*
 * Returns one ForumThread in _thread; only the implicit constructor exists, so the field is null
 * until filled.
 */
package com.galmera.rpc.forum.calls.thread;

import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.forum.model.ForumThread;

public class GetSingleThreadResponse extends RpcResponse
{
	private static final long serialVersionUID = -5727859222509961415L;
	public ForumThread _thread;
}
