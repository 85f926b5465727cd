/*
 * Request for the "stopuserpost" call, naming one user by the _username string; the constructor
 * writes the service name into the inherited field.
 */
package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

public class StopUserPostRequest extends RpcRequest
{

	public static final String RPC_FORUM_STOP_USER_POST_SERVICE_NAME = "stopuserpost";

	private static final long serialVersionUID = 8164359426659321332L;
	
	public StopUserPostRequest()
	{
		super();
		_serviceName = RPC_FORUM_STOP_USER_POST_SERVICE_NAME;
	}
	
	
	public String _username;

}
