/*
 * RPC request for event logs under the geteventlogs service; the caller sets the thread id plus
 * sort, start and length values.
 */
package com.galmera.rpc.forum.calls.event;

import com.galmera.rpc.RpcRequest;

public class GetEventLogRequest extends RpcRequest {

	private static final long serialVersionUID = -5846213425562606498L;

	public final static String RPC_FORUM_GET_EVENT_LOG_SERVICE_NAME = "geteventlogs";

	public long _threadID;

	public int _sort,_length,_start;

	public GetEventLogRequest() {
		_serviceName = RPC_FORUM_GET_EVENT_LOG_SERVICE_NAME;
	}
}
