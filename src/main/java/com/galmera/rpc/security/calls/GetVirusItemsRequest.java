/*
 * Request with no payload naming the "getvirus" service, which the channel appends to the base
 * URL.
 */
package com.galmera.rpc.security.calls;

import com.galmera.rpc.RpcRequest;

public class GetVirusItemsRequest extends RpcRequest{
	public static final String RPC_SECURITY_GET_VIRUS_SERVICE_NAME = "getvirus";
	private static final long serialVersionUID = 7228775277996541103L;
	
	public GetVirusItemsRequest(){
		_serviceName = RPC_SECURITY_GET_VIRUS_SERVICE_NAME;
	}
	

}
