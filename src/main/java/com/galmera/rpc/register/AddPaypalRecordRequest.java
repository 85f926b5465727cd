/*
 * Request for the "addpaypalclientrecord" service carrying app id, IMEI, code, payer id and gross
 * amount. The static helper fills one in, sends it through a new RpcHttpChannel built from
 * AppEngineRpcConfig, and reports success.
 */
package com.galmera.rpc.register;

import com.galmera.logger.LoggerFactory;
import com.galmera.rpc.RpcChannel;
import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.config.AppEngineRpcConfig;
import com.galmera.rpc.config.Config;
import com.galmera.rpc.http.RpcHttpChannel;

public class AddPaypalRecordRequest extends RpcRequest {
	public static final String RPC_REGISTER_SERVICES_NAME = "addpaypalclientrecord";
	private static final long serialVersionUID = -6139744355638044192L;
	public String _appId;
	public String _imei;
	public String _code;
	public String _payerID;
	public float _paymentGross;
	
	public AddPaypalRecordRequest(){
		_serviceName = RPC_REGISTER_SERVICES_NAME;
	}
	
	/**
	 * Any exception, such as a bad URL, network error, non-200 status or deserialization failure,
	 * is printed and yields false.
	 */
	public static boolean addPaypalRecord(String appid,String imei,String code,String payerid,float paymentGross)
	{
		boolean success = false;
		try {
			Config config = new AppEngineRpcConfig();
			AddPaypalRecordRequest request = new AddPaypalRecordRequest();
			request._appId = appid;
			request._imei = imei;
			request._code = code;
			request._payerID = payerid;
			request._paymentGross = paymentGross;
			RpcChannel rpcChannel = new RpcHttpChannel(config);
			RpcResponse response = rpcChannel.invokeBlockingRPC(request);
			LoggerFactory.logger.info(RegisterRpcRequest.class,
					"[Add Paypal APP RET CODE]:" + response.getReturnCode());
			// Only a return code of 0 counts as success.
			success = (response.getReturnCode() == 0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return success;
		
	}
}
