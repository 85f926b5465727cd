package com.galmera.rpc;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * A simple abstract interface for invoking a blocking RPC call on the server
 * side.
 * 
 */
public interface RpcChannel {
	
	
	/**
	 * Blocks the caller until the server replies, so it must not run on the UI thread.
	 */
	public RpcResponse invokeBlockingRPC(RpcRequest request)
			throws URISyntaxException,IOException,ClassNotFoundException;

	/**
	 * Takes and returns raw JSON text, bypassing RpcRequest serialization.
	 */
	public String invokeBlockingJSON(String serviceName
					, String jsonRequest) 
						throws URISyntaxException,IOException;

}
