/*
 * Carries a forum name and an email as the arguments of the "getpartner" call; the constructor
 * writes that service name into the inherited _serviceName field.
 */
package com.galmera.rpc.forum.calls.partner;

import com.galmera.rpc.RpcRequest;

public class GetPartnerRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_PARTNER_SERVICE_NAME = "getpartner";
	
	private static final long serialVersionUID = -912035902166699516L;
	
	public GetPartnerRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_PARTNER_SERVICE_NAME;
		
	}
	
	public String _forumName;
	public String _email;
	
}
