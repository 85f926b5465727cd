package stub;

import com.galmera.rpc.config.AppEngineRpcConfig;
import com.galmera.rpc.config.SuperForumConfig;
import com.galmera.rpc.config.SuperSecurityConfig;
import com.galmera.rpc.forum.ForumTransport;
import com.galmera.rpc.forum.model.User;
import com.galmera.rpc.security.model.VirusItem;
import com.galmera.rpc.security.security.SecurityTransport;
import com.galmera.rpc.update.CheckVersionData;
import com.galmera.rpc.update.UpdateBase;

/**
 * The library's example: starts the stand-in server on a free port, points the app-engine, security
 * and forum configs at it, makes an update check, fetches the virus list, registers a forum user
 * and logs in, printing what comes back, then stops the server. Run from the project folder:
 * mvn -q test-compile exec:java -Dexec.mainClass=stub.LibraryExample -Dexec.classpathScope=test
 */
public class LibraryExample {

	public static void main(String[] args) throws Exception {
		RpcStubServer server = new RpcStubServer(0);
		try {
			System.setProperty(AppEngineRpcConfig.BASE_URL_PROPERTY, server.getBaseUrl());
			SuperSecurityConfig securityConfig = new SuperSecurityConfig();
			securityConfig.setBaseUrl(server.getBaseUrl());
			SecurityTransport.INSTANCE.setConfig(securityConfig);
			SuperForumConfig forumConfig = new SuperForumConfig();
			forumConfig.setBaseUrl(server.getBaseUrl());
			ForumTransport.INSTANCE.setConfig(forumConfig);

			CheckVersionData update = UpdateBase.chechUpdate("sd", 1);
			System.out.println("Update check for sd at version 1: status " + update._status
					+ ", latest version " + update._latestVersionCode + ", link " + update._apkDownloadLink
					+ ", change log: " + update._changeLog);

			for (VirusItem item : SecurityTransport.INSTANCE.getVirusItems()) {
				System.out.println("Virus: " + item.getPackageName() + " - " + item.getDesc());
			}

			User user = new User();
			user.setUsername("shepherd");
			user.setPassword("secret");
			user.setEmail("shepherd@mail.example");
			user.setImei("356938035643809");
			User registered = ForumTransport.INSTANCE.registerUser(user);
			System.out.println("Registered forum user " + registered.getUsername() + " with id "
					+ registered.getId() + ", level " + registered.getLevel());
			User loggedIn = ForumTransport.INSTANCE.login("shepherd", "secret");
			System.out.println("Logged in as " + loggedIn.getUsername() + " (" + loggedIn.getEmail() + ")");
		} finally {
			server.stop();
		}
	}

}
