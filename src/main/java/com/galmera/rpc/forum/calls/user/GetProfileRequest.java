package com.galmera.rpc.forum.calls.user;

import com.galmera.rpc.RpcRequest;

/**
 * Request for the "getprofile" service for the named user.
 */
public class GetProfileRequest extends RpcRequest
{
	public static final String RPC_FORUM_GET_PROFILE_SERVICE_NAME = "getprofile";
	private static final long serialVersionUID = -712612274859119903L;
	
	public GetProfileRequest()
	{
		super();
		_serviceName = RPC_FORUM_GET_PROFILE_SERVICE_NAME;
	}
	
	/**
	 * The user looked up, who may differ from the caller named in _userID.
	 */
	public String _requestUserName;
}
