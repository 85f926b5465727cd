/*
 * RPC request that creates an event log: the constructor fixes the service name, and callers fill
 * _eventlog before sending it.
 */
package com.galmera.rpc.forum.calls.event;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.forum.model.EventLog;

public class CreateEventLogRequest extends RpcRequest {

	private static final long serialVersionUID = 5849604972401532630L;

	public final static String RPC_FORUM_CREATE_EVENT_LOG_SERVICE_NAME = "createeventlog";

	public EventLog _eventlog;

	public CreateEventLogRequest() {
		_serviceName = RPC_FORUM_CREATE_EVENT_LOG_SERVICE_NAME;
	}
}
