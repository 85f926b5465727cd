/*
 * Forum response holding event logs as a list, which stays null until set.
 */
package com.galmera.rpc.forum.calls.event;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.EventLog;

import java.util.List;

public class GetEventLogResponse extends ForumBaseRpcResponse {

	private static final long serialVersionUID = 6426293435505724518L;

	public List<EventLog> _eventlogs;
}
