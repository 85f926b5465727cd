package stub;

import com.galmera.rpc.RpcRequest;
import com.galmera.rpc.RpcResponse;
import com.galmera.rpc.register.AddPaypalRecordRequest;
import com.galmera.rpc.security.calls.GetVirusItemsRequest;
import com.galmera.rpc.security.calls.GetVirusItemsResponse;
import com.galmera.rpc.security.calls.SubmitSuspectItemRequest;
import com.galmera.rpc.security.model.SuspectItem;
import com.galmera.rpc.security.model.VirusItem;
import com.galmera.rpc.update.CheckIMEIRequest;
import com.galmera.rpc.update.UpdateRpcRequest;
import com.galmera.rpc.update.UpdateRpcResponse;
import com.galmera.spc.rpc.resetpwd.ResetPwdRpcRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the servers the library calls, which can't be had here: the app-engine server
 * (update check, licence check, payment records, password reset), the security server (virus list,
 * suspect items) and the forum server (ForumServices). It speaks their protocol, a POST of a
 * Java-serialized RpcRequest answered by a Java-serialized RpcResponse, on 127.0.0.1, and keeps
 * what it is sent in memory for its run. Update and virus data come from updates.properties and
 * virus.txt in stubs/.
 */
public class RpcStubServer {

	private final HttpServer _server;
	private final Properties _updates = new Properties();
	private final List<VirusItem> _virusList = new ArrayList<VirusItem>();
	private final List<SuspectItem> _suspectItems = Collections.synchronizedList(new ArrayList<SuspectItem>());
	private final Map<String, String> _passwords = Collections.synchronizedMap(new HashMap<String, String>());
	private final ForumServices _forum = new ForumServices();
	private volatile boolean _paid = false;

	/**
	 * Starts the server on the port of 127.0.0.1, a free one for 0; the data files are read from
	 * the folder stubs/ of the working directory.
	 */
	public RpcStubServer(int port) throws IOException {
		InputStream in = new FileInputStream("stubs/updates.properties");
		try {
			_updates.load(in);
		} finally {
			in.close();
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		for (String line : Files.readAllLines(Paths.get("stubs/virus.txt"), StandardCharsets.UTF_8)) {
			String[] fields = line.split("\\|");
			if (fields.length == 3) {
				try {
					_virusList.add(new VirusItem(fields[0], fields[1], format.parse(fields[2])));
				} catch (ParseException e) {
					throw new IOException("bad date in virus.txt: " + line);
				}
			}
		}
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		_server.createContext("/", this::handle);
		_server.start();
	}

	public static void main(String[] args) throws IOException {
		RpcStubServer server = new RpcStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Stand-in RPC server listening at " + server.getBaseUrl());
	}

	/**
	 * The base URL to give the library's configs.
	 */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + _server.getAddress().getPort() + "/";
	}

	public void stop() {
		_server.stop(0);
	}

	/**
	 * Billing answers unpaid unless a test's own call sets it paid.
	 */
	public void setPaid(boolean paid) {
		_paid = paid;
	}

	public List<SuspectItem> getSuspectItems() {
		return _suspectItems;
	}

	/**
	 * The password last set for the email by spcresetpwd, or null.
	 */
	public String getResetPassword(String email) {
		return _passwords.get(email);
	}

	private void handle(HttpExchange exchange) throws IOException {
		RpcResponse response = null;
		int status = 404;
		try {
			ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody());
			response = dispatch((RpcRequest) in.readObject());
		} catch (ClassNotFoundException | IOException | ClassCastException e) {
			status = 400;
		} catch (RuntimeException e) {
			// a failing service answers 500 instead of dropping the connection unanswered
			e.printStackTrace();
			status = 500;
		}
		if (response == null) {
			// 404 an unknown service, 400 a body that is no request
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(response);
		out.close();
		exchange.sendResponseHeaders(200, bytes.size());
		OutputStream body = exchange.getResponseBody();
		body.write(bytes.toByteArray());
		body.close();
	}

	private RpcResponse dispatch(RpcRequest request) {
		String service = request.getServiceName();
		if (UpdateRpcRequest.RPC_UPDATE_SERVICES_NAME.equals(service)) {
			UpdateRpcRequest update = (UpdateRpcRequest) request;
			UpdateRpcResponse response = new UpdateRpcResponse();
			String version = _updates.getProperty(update._appId + ".versionCode");
			if (version == null) {
				return error(response, 1, "unknown app: " + update._appId);
			}
			response._latestVersionCode = Integer.parseInt(version);
			response._apkDownloadLink = _updates.getProperty(update._appId + ".link");
			response._changeLog = _updates.getProperty(update._appId + ".changeLog");
			return response;
		} else if (CheckIMEIRequest.RPC_CEHCKIMEI_SERVICES_NAME.equals(service)) {
			// a licence check: always refused
			return error(new RpcResponse(), 1, "licence refused");
		} else if (AddPaypalRecordRequest.RPC_REGISTER_SERVICES_NAME.equals(service)) {
			// billing: unpaid unless a test set it paid
			return _paid ? new RpcResponse() : error(new RpcResponse(), 1, "unpaid");
		} else if (ResetPwdRpcRequest.RPC_SPC_RESET_PASSWORD_SERVICES_NAME.equals(service)) {
			ResetPwdRpcRequest reset = (ResetPwdRpcRequest) request;
			_passwords.put(reset._userEmail, reset._userPwd);
			return new RpcResponse();
		} else if (GetVirusItemsRequest.RPC_SECURITY_GET_VIRUS_SERVICE_NAME.equals(service)) {
			GetVirusItemsResponse response = new GetVirusItemsResponse();
			response.virusList = new ArrayList<VirusItem>(_virusList);
			return response;
		} else if (SubmitSuspectItemRequest.RPC_SECURITY_SUBMIT_SUSPECT_SERVICE_NAME.equals(service)) {
			_suspectItems.add(((SubmitSuspectItemRequest) request).suspectItem);
			return new RpcResponse();
		}
		return _forum.handle(request);
	}

	static RpcResponse error(RpcResponse response, int code, String msg) {
		response.setReturnCode(code);
		response.setErrorMsg(msg);
		return response;
	}

}
