/*
 * Asks the checkupdate service for an app's latest version, sending the app's id and the caller's
 * current version code.
 */
package com.galmera.rpc.update;

import com.galmera.rpc.RpcRequest;

public class UpdateRpcRequest extends RpcRequest {
	public static final String RPC_UPDATE_SERVICES_NAME = "checkupdate";

	private static final long serialVersionUID = 2296473861207364180L;

	public String _appId;
	public int _versionCode;

	public UpdateRpcRequest() {
		_serviceName = RPC_UPDATE_SERVICES_NAME;
	}
}
