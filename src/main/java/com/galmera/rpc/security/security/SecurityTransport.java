/*
 * Client for two security services: fetching the virus list and submitting a suspect item. Each
 * call builds a new RpcHttpChannel from the current SuperSecurityConfig and sends its request
 * blocking. A nonzero return code, or any URI, I/O or class-loading failure, becomes a
 * SecurityException. The shared INSTANCE starts with a default SuperSecurityConfig, and setConfig
 * swaps the config used by later calls.
 */
package com.galmera.rpc.security.security;

import com.galmera.rpc.RpcChannel;
import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.config.SuperSecurityConfig;
import com.galmera.rpc.http.RpcHttpChannel;
import com.galmera.rpc.security.calls.GetVirusItemsRequest;
import com.galmera.rpc.security.calls.GetVirusItemsResponse;
import com.galmera.rpc.security.calls.SubmitSuspectItemRequest;
import com.galmera.rpc.security.exception.SecurityException;
import com.galmera.rpc.security.model.SuspectItem;
import com.galmera.rpc.security.model.VirusItem;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

public class SecurityTransport{
	/**
	 * instance for use
	 */
	public static SecurityTransport INSTANCE = new SecurityTransport(new SuperSecurityConfig());
	
	/**
	 * Read at the start of every call, so a replacement takes effect on the next request.
	 */
	protected SuperSecurityConfig _config;
	/**
	 * default constructor
	 * @param config
	 */
	public SecurityTransport(SuperSecurityConfig config) {
		_config = config;
	}
	
	/**
	 * replace current config with input
	 * @param config
	 */
	public void setConfig(SuperSecurityConfig config) {
		_config = config;
	}
	
	public List<VirusItem> getVirusItems()
	throws  SecurityException
	{
		GetVirusItemsRequest request = new GetVirusItemsRequest();
		try {
			// A new channel per call means a new HttpClient and a new connection every time.
			RpcChannel rpcChannel = new RpcHttpChannel(_config);
			// The cast expects the server to reply with GetVirusItemsResponse; any other type
			// throws ClassCastException, which none of the handlers below catch.
			GetVirusItemsResponse response  = (GetVirusItemsResponse)rpcChannel.invokeBlockingRPC(request);
			if(response.getReturnCode() != 0){
				// The server's return code and error message are copied into the exception.
				throw new SecurityException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode()+",Error Msg:"+response.getErrorMsg());
			}
			return response.virusList;

		} catch (URISyntaxException urie) {
			urie.printStackTrace();
			throw new SecurityException(urie);
		} catch (ClassNotFoundException ce) {
			ce.printStackTrace();
			throw new SecurityException(ce);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new SecurityException(ioe);
		}
	}
	
	public void submitSuspectItem(SuspectItem item)
			throws  SecurityException {
		SubmitSuspectItemRequest request = new SubmitSuspectItemRequest();
		request.suspectItem = item;
		try {
			RpcChannel rpcChannel = new RpcHttpChannel(_config);
			// Only the return code is checked; the response type is not used.
			RpcResponse response = rpcChannel.invokeBlockingRPC(request);
			if(response.getReturnCode() != 0){
				throw new SecurityException(response.getReturnCode(),"RPC Error,Return code:" + response.getReturnCode()+",Error Msg:"+response.getErrorMsg());
			}
		} catch (URISyntaxException urie) {
			urie.printStackTrace();
			throw new SecurityException(urie);
		} catch (ClassNotFoundException ce) {
			ce.printStackTrace();
			throw new SecurityException(ce);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new SecurityException(ioe);
		}
	}

}
