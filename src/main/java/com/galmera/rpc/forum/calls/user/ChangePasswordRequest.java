package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

/**
 * Request for the "changepassword" service: the calling user's new password.
 */
public class ChangePasswordRequest extends RpcRequest
{
	public static final String RPC_FORUM_CHANGE_PASSWORD_SERVICE_NAME = "changepassword";
	private static final long serialVersionUID = -678905248718942509L;
	
	public ChangePasswordRequest()
	{
		super();
		_serviceName = RPC_FORUM_CHANGE_PASSWORD_SERVICE_NAME;
	}
	
	/**
	 * Only the new password goes here; the current one is the inherited _passWord.
	 */
	public String _newPassword;
}
