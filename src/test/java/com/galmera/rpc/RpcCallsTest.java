/*
 * Exercises the RPC client calls against two local servers. RpcStubServer answers update, licence,
 * billing, password-reset and security calls, and its base URL is published through a system
 * property before each test. A raw HttpServer echoes JSON on /json, sends an empty 500 on /fail,
 * and treats any other path as a serialized RpcRequest, which it answers with return code 3. Tests
 * point the SecurityTransport singleton or the system property at one server or at a dead port,
 * and tearDown restores both so settings don't leak between tests.
 */
package com.galmera.rpc;

import static org.junit.Assert.*;

import com.galmera.rpc.config.AppEngineRpcConfig;
import com.galmera.rpc.config.SuperForumConfig;
import com.galmera.rpc.config.SuperSecurityConfig;
import com.galmera.rpc.http.RpcHttpChannel;
import com.galmera.rpc.register.AddPaypalRecordRequest;
import com.galmera.rpc.security.exception.SecurityException;
import com.galmera.rpc.security.model.SuspectItem;
import com.galmera.rpc.security.model.VirusItem;
import com.galmera.rpc.security.security.SecurityTransport;
import com.galmera.rpc.update.CheckVersionData;
import com.galmera.rpc.update.UpdateBase;
import com.galmera.spc.rpc.resetpwd.ResetPwdRpcRequest;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stub.RpcStubServer;

public class RpcCallsTest {

	private RpcStubServer server;
	private HttpServer local;
	/**
	 * It is volatile because the server's handler thread writes the last decoded request and the
	 * test thread reads it after the call returns.
	 */
	private volatile RpcRequest received;

	@Before
	public void setUp() throws IOException {
		server = new RpcStubServer(0);
		System.setProperty(AppEngineRpcConfig.BASE_URL_PROPERTY, server.getBaseUrl());
		local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		local.createContext("/", ex -> {
			byte[] body = ex.getRequestBody().readAllBytes();
			String path = ex.getRequestURI().getPath();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			if (path.equals("/json")) {
				reply.write(("got " + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
			} else if (!path.equals("/fail")) {
				try {
					// The decoded request is kept so the test can check the fields the channel
					// filled in before sending.
					received = (RpcRequest) new ObjectInputStream(new ByteArrayInputStream(body)).readObject();
				} catch (ClassNotFoundException e) {
					throw new IOException(e);
				}
				// Code 3 is the value the security error test expects to surface as the exception
				// code.
				RpcResponse busy = new RpcResponse();
				busy.setReturnCode(3);
				new ObjectOutputStream(reply).writeObject(busy);
			}
			// A length of -1 tells HttpServer there is no body, which covers the empty /fail
			// reply; otherwise the exact reply size is sent.
			ex.sendResponseHeaders(path.equals("/fail") ? 500 : 200, reply.size() == 0 ? -1 : reply.size());
			ex.getResponseBody().write(reply.toByteArray());
			ex.close();
		});
		local.start();
	}

	@After
	public void tearDown() {
		server.stop();
		local.stop(0);
		System.clearProperty(AppEngineRpcConfig.BASE_URL_PROPERTY);
		// The security transport is a singleton, so a default config is put back to undo any
		// useSecurityServer call.
		SecurityTransport.INSTANCE.setConfig(new SuperSecurityConfig());
	}

	private String localUrl() {
		return "http://127.0.0.1:" + local.getAddress().getPort() + "/";
	}

	/**
	 * Binds a free port and closes the socket before returning, so the URL points at a port with
	 * nothing listening.
	 */
	private static String deadUrl() throws IOException {
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
	}

	private static void useSecurityServer(String url) {
		SuperSecurityConfig config = new SuperSecurityConfig();
		config.setBaseUrl(url);
		SecurityTransport.INSTANCE.setConfig(config);
	}

	@Test
	public void updateCheckReportsNewerOrCurrentVersion() {
		// Version code 1 is older than the stub's latest code 2, giving status 1 with the download
		// details; asking with 2 gives status 2.
		CheckVersionData newer = UpdateBase.chechUpdate("sd", 1);
		assertEquals(1, newer._status);
		assertEquals(2, newer._latestVersionCode);
		assertEquals("http://downloads.example/sd-2.apk", newer._apkDownloadLink);
		assertEquals("Faster sheep and a new field.", newer._changeLog);
		assertEquals(2, UpdateBase.chechUpdate("sd", 2)._status);
	}

	@Test
	public void updateCheckFailsOnServerErrorOrUnreachableServer() throws IOException {
		// An unknown app name gives -1 from the server side, and the dead URL gives -1 from a
		// failed connection, so both failures map to the same status.
		assertEquals(-1, UpdateBase.chechUpdate("nosuchapp", 1)._status);
		System.setProperty(AppEngineRpcConfig.BASE_URL_PROPERTY, deadUrl());
		assertEquals(-1, UpdateBase.chechUpdate("sd", 1)._status);
	}

	@Test
	public void licenceRefusedBillingUnpaidUntilPaidAndPasswordReset() {
		// The IMEI is refused, and billing fails until the stub is marked paid; the reset password
		// is then read back from the stub.
		assertFalse(UpdateBase.checkIMEI("sd", "356938035643809"));
		assertFalse(AddPaypalRecordRequest.addPaypalRecord("sd", "356938035643809", "c1", "p1", 1.99f));
		server.setPaid(true);
		assertTrue(AddPaypalRecordRequest.addPaypalRecord("sd", "356938035643809", "c1", "p1", 1.99f));
		assertTrue(ResetPwdRpcRequest.resetPassword("ann@mail.example", "n3w"));
		assertEquals("n3w", server.getResetPassword("ann@mail.example"));
	}

	@Test
	public void securityListsVirusesAndStoresSuspectItem() throws SecurityException {
		useSecurityServer(server.getBaseUrl());
		List<VirusItem> viruses = SecurityTransport.INSTANCE.getVirusItems();
		assertEquals(2, viruses.size());
		assertEquals("com.example.smsfraud", viruses.get(1).getPackageName());
		// The submitted item is read back from the list the stub stored.
		SecurityTransport.INSTANCE.submitSuspectItem(new SuspectItem("com.example.odd", "asks for SMS", "en", "1", new Date()));
		assertEquals("com.example.odd", server.getSuspectItems().get(0).getPackageName());
	}

	@Test
	public void securityErrorCodeAndIoFailureBecomeSecurityException() throws IOException {
		// With the raw server, every call gets the RpcResponse with code 3, and that code must
		// surface on the SecurityException.
		useSecurityServer(localUrl());
		try {
			SecurityTransport.INSTANCE.submitSuspectItem(new SuspectItem("p", "d", "en", "1", new Date()));
			fail();
		} catch (SecurityException e) {
			assertEquals(3, e.getCode());
		}
		useSecurityServer(deadUrl());
		try {
			SecurityTransport.INSTANCE.getVirusItems();
			fail();
		} catch (SecurityException e) {
			// A connection failure is wrapped, with the IOException kept as the cause.
			assertTrue(e.getCause() instanceof IOException);
		}
	}

	@Test
	public void jsonCallReturnsReplyTextAndFailsOnNon200() throws Exception {
		SuperSecurityConfig config = new SuperSecurityConfig();
		config.setBaseUrl(localUrl());
		RpcHttpChannel channel = new RpcHttpChannel(config);
		// The non-ASCII character checks that the JSON body travels as UTF-8 in both directions.
		assertEquals("got {\"a\":\"羊\"}", channel.invokeBlockingJSON("json", "{\"a\":\"羊\"}"));
		try {
			channel.invokeBlockingJSON("fail", "{}");
			fail();
		} catch (IOException expected) {
		}
	}

	@Test
	public void rpcCallCarriesConfigCredentialsAndFailsOnNon200OrNonObjectReply() throws Exception {
		SuperForumConfig config = new SuperForumConfig();
		config.setBaseUrl(localUrl());
		config.setUserID("ann");
		config.setPassword("pw");
		RpcHttpChannel channel = new RpcHttpChannel(config);
		RpcRequest request = new RpcRequest();
		request.setServiceName("anything");
		// Code 3 comes from the raw server; the decoded request then shows version 1 and the
		// credentials copied from the config.
		assertEquals(3, channel.invokeBlockingRPC(request).getReturnCode());
		assertEquals(1, received.getVersion());
		assertEquals("ann", received.getUserID());
		assertEquals("pw", received.getPassWord());
		// The service name becomes the request path: "fail" draws a 500 and "json" draws a text
		// reply that is not a serialized object, and each must throw IOException.
		for (String service : new String[] { "fail", "json" }) {
			request.setServiceName(service);
			try {
				channel.invokeBlockingRPC(request);
				fail(service);
			} catch (IOException expected) {
			}
		}
	}

}
