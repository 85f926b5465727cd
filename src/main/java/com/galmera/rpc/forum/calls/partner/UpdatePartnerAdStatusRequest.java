/*
 * Request for the "updatepartneradstatus" call, with one PartnerAdStatus object as its only
 * argument; the constructor writes that name into the inherited _serviceName field.
 */
package com.galmera.rpc.forum.calls.partner;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.forum.model.PartnerAdStatus;

public class UpdatePartnerAdStatusRequest extends RpcRequest
{
	public static final String RPC_FORUM_UPDATE_PARTNER_ADSTATUS_SERVICE_NAME = "updatepartneradstatus";
	
	private static final long serialVersionUID = -7225546038908577846L;
	
	public UpdatePartnerAdStatusRequest()
	{
		super();
		_serviceName = RPC_FORUM_UPDATE_PARTNER_ADSTATUS_SERVICE_NAME;
	}
	
	/**
	 * Left null by the constructor; the caller assigns it before sending.
	 */
	public PartnerAdStatus _adstatus;
	
}
