/*
 * Request for the "checkimei" RPC service carrying an app id and IMEI; the constructor sets the
 * service name.
 */
package com.galmera.rpc.update;

import com.galmera.rpc.RpcRequest;

public class CheckIMEIRequest extends RpcRequest {
	public static final String RPC_CEHCKIMEI_SERVICES_NAME = "checkimei";
	
	private static final long serialVersionUID = -4078902660681349438L;
	
	public String _appID;
	public String _imei;
	
	public CheckIMEIRequest() {
		_serviceName = RPC_CEHCKIMEI_SERVICES_NAME;
	}

}
