/*
 * Request naming the "submitsuspect" service and carrying one SuspectItem, which is serialized
 * with it and so must stay Serializable.
 */
package com.galmera.rpc.security.calls;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.security.model.SuspectItem;

public class SubmitSuspectItemRequest extends RpcRequest{
	public static final String RPC_SECURITY_SUBMIT_SUSPECT_SERVICE_NAME = "submitsuspect";
	private static final long serialVersionUID = 8209495432783455609L;
	public SuspectItem suspectItem;
	
	public SubmitSuspectItemRequest(){
		_serviceName = RPC_SECURITY_SUBMIT_SUSPECT_SERVICE_NAME;
	}
}
