package com.galmera.rpc.feedback;

import com.galmera.rpc.RpcRequest;

/**
 * Feedback request; ResetPwdRpcRequest logs under its name.
 */
public class FeedbackRpcRequest extends RpcRequest {
	/**
	 * Sets no service name; _serviceName is null until setServiceName is called.
	 */
	private static final long serialVersionUID = -8874421567153009413L;
}
