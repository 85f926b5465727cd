package com.galmera.rpc.register;

import com.galmera.rpc.RpcRequest;

/**
 * Registration request; AddPaypalRecordRequest logs under its name.
 */
public class RegisterRpcRequest extends RpcRequest {
	/**
	 * Sets no service name, so it stays null until setServiceName is called.
	 */
	private static final long serialVersionUID = 7383418612620134771L;
}
