/*
 * Holds the Partner returned for a partner lookup, on top of whatever fields ForumBaseRpcResponse
 * contributes; the constructor only calls the parent constructor.
 */
package com.galmera.rpc.forum.calls.partner;

import com.galmera.rpc.forum.calls.ForumBaseRpcResponse;
import com.galmera.rpc.forum.model.Partner;

public class GetPartnerResponse extends ForumBaseRpcResponse
{
	private static final long serialVersionUID = 7706978585306686929L;
	public Partner _partner;
	
	public GetPartnerResponse()
	{
		super();
	}
	
}
