/*
 * Request for the "registeruser" call, carrying the User object to register and the
 * _isTakePointsAway flag as a second argument; the constructor sets only the service name.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.forum.model.User;

public class RegisterUserRequest extends RpcRequest
{
	public static final String RPC_FORUM_REGISTER_USER_SERVICE_NAME = "registeruser";
	
	private static final long serialVersionUID = -4014198019779873657L;
	
	public RegisterUserRequest()
	{
		super();
		_serviceName = RPC_FORUM_REGISTER_USER_SERVICE_NAME;
		
	}
	
	public User _user;
	
	//by default, it is set to false
	public boolean _isTakePointsAway = false;
	
	
}
