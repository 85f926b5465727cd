/*
 * Forum response for event log creation, holding one long event log id.
 */
package com.galmera.rpc.forum.calls.event;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;

public class CreateEventLogResponse extends ForumBaseRpcResponse {

	private static final long serialVersionUID = -7574045818164710229L;

	public long _eventlogID;
}
