package com.galmera.rpc.forum.calls;

import com.galmera.rpc.RpcResponse;

/**
 * Reply of the forum services that return nothing but their return code and message; the base of
 * the forum's other replies.
 */
public class ForumBaseRpcResponse extends RpcResponse
{
	/**
	 * Fixed, so serialized replies keep matching between client and server.
	 */
	private static final long serialVersionUID = 3722421664953017165L;
}
