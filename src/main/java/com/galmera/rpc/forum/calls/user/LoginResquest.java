package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

/**
 * Request for the "login" service with the login id and password; checkusername takes it too.
 */
public class LoginResquest extends RpcRequest
{
	public static final String RPC_FORUM_LOGIN_SERVICE_NAME = "login";
	private static final long serialVersionUID = 4393175220458394065L;
	
	public LoginResquest()
	{
		super();
		_serviceName = RPC_FORUM_LOGIN_SERVICE_NAME;
	}
	
	/**
	 * The login pair, separate from the inherited _userID and _passWord.
	 */
	public String _loginid;
	public String _loginpass;
}
