/*
 * Response type holding a list of UserMessage objects in _messages; only the implicit constructor
 * exists, so the list is null until assigned.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.forum.model.UserMessage;

import java.util.List;

public class GetMessagesResponse extends RpcResponse
{

	private static final long serialVersionUID = -2326734836795836812L;
	
	public List<UserMessage> _messages;
	
	
}
