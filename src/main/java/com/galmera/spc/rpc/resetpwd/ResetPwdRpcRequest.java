/*
 * Request for the "spcresetpwd" RPC service carrying a user's email and password, plus a static
 * helper that sends one through a blocking HTTP channel and reports whether the server answered
 * with return code 0.
 */
package com.galmera.spc.rpc.resetpwd;

import com.galmera.logger.LoggerFactory;
import com.galmera.rpc.RpcChannel;
import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.config.AppEngineRpcConfig;
import com.galmera.rpc.config.Config;
import com.galmera.rpc.feedback.FeedbackRpcRequest;
import com.galmera.rpc.http.RpcHttpChannel;

public class ResetPwdRpcRequest extends RpcRequest {

	public static final String RPC_SPC_RESET_PASSWORD_SERVICES_NAME = "spcresetpwd";
	
	private static final long serialVersionUID = 1083585436038805748L;

	public String _userEmail;
	
	public String _userPwd;
	
	public ResetPwdRpcRequest()  {
		_serviceName = RPC_SPC_RESET_PASSWORD_SERVICES_NAME;
	}
	
	public static boolean resetPassword(String useremail, String password) {
		// Starts false, so a nonzero return code or any exception while building, sending or
		// logging returns false.
		boolean success = false;
		try {
			Config context = new AppEngineRpcConfig();
			ResetPwdRpcRequest request = new ResetPwdRpcRequest();
			request._userEmail = useremail;
			request._userPwd = password;
			RpcChannel serviceRPCHttpChannel = new RpcHttpChannel(context);
			RpcResponse rpcResponse = serviceRPCHttpChannel.invokeBlockingRPC(request);
			LoggerFactory.logger.info(FeedbackRpcRequest.class, "[RESET PASSWORD RET CODE]:" + rpcResponse.getReturnCode());
			
			// Only code 0 is success; every other code falls to default and leaves success false.
			switch(rpcResponse.getReturnCode()) {
			case 0:
				success = true;
				break;
			default:
				break;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return success;
	}
}
