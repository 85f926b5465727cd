/*
 * Runs the ForumTransport singleton end to end against a fresh RpcStubServer in each test. The
 * tests cover accounts, friends, visitors, messages, forums, threads, posts, event logs and
 * partners. The as(...) helpers set the credentials the transport sends on later calls, so the
 * order of as calls decides which user is acting. user(...) builds accounts whose password is the
 * name plus "pw" and whose email comes from the name. Failures are checked through assertThrows
 * and the codes on ForumException subclasses, and stop puts back a default config because the
 * singleton outlives each test.
 */
package com.galmera.rpc.forum;

import static org.junit.Assert.*;

import com.galmera.rpc.config.SuperForumConfig;
import com.galmera.rpc.forum.exception.*;
import com.galmera.rpc.forum.model.*;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stub.RpcStubServer;

public class ForumTransportTest {

	/**
	 * ForumTransport.INSTANCE is shared by all tests, so every config change made here must be
	 * undone in stop.
	 */
	private final ForumTransport forum = ForumTransport.INSTANCE;
	private RpcStubServer server;

	@Before
	public void start() throws IOException {
		server = new RpcStubServer(0);
		// Starts with no user, so calls made before the first as(...) carry no credentials.
		as(null, null);
	}

	@After
	public void stop() {
		server.stop();
		forum.setConfig(new SuperForumConfig());
	}

	private void as(String name, String password) {
		SuperForumConfig config = new SuperForumConfig();
		config.setBaseUrl(server.getBaseUrl());
		config.setUserID(name);
		config.setPassword(password);
		forum.setConfig(config);
	}

	private void as(String name) {
		// This matches the password that user() sets, so as(name) acts with the password the
		// account was registered with.
		as(name, name + "pw");
	}

	private static User user(String name, String imei) {
		User user = new User();
		user.setUsername(name);
		user.setPassword(name + "pw");
		user.setImei(imei);
		user.setEmail(name + "@mail.example");
		return user;
	}

	private User register(String name) throws ForumException {
		// The name also serves as the IMEI, so each user registered this way is bound to its own
		// IMEI.
		return forum.registerUser(user(name, name));
	}

	private static Forum named(String name, int category) {
		Forum f = new Forum();
		f.setName(name);
		f.setCategory(category);
		return f;
	}

	/**
	 * Maps a result list to one field, so order and content can be compared in a single
	 * assertEquals.
	 */
	private static <T, R> List<R> all(List<T> items, Function<T, R> f) {
		return items.stream().map(f).collect(Collectors.toList());
	}

	@Test
	public void accounts() throws Exception {
		assertTrue(forum.isUsernameAvailable("ann"));
		User ann = forum.registerUser(user("ann", "111"));
		assertTrue(ann.getId() > 0);
		// The first account registered gets level "1" and the admin role; bob, registered later,
		// gets "user".
		assertEquals("1", ann.getLevel());
		assertEquals("admin", ann.getRole());
		assertEquals("admin", ann.getUserRole().getRoleName());
		assertFalse(forum.isUsernameAvailable("ann"));
		User again = user("ann", "999");
		// Reusing a name throws code 5 and leaves the id of the passed User at -1.
		assertEquals(5, assertThrows(UserAlreadyExistException.class, () -> forum.registerUser(again)).getCode());
		assertEquals(-1, again.getId());
		// IMEI "111" is already bound, so the exception reports the user it is bound to.
		assertEquals("ann", assertThrows(IMEIBindException.class, () -> forum.registerUser(user("bob", "111")))._bindUserName);
		assertEquals("user", forum.registerUser(user("bob", "222")).getRole());

		assertEquals(ann.getId(), forum.login("ann", "annpw").getId());
		// A wrong password gives code 9, and an unknown user gives code 8.
		assertEquals(9, assertThrows(PasswordNotMatchException.class, () -> forum.login("ann", "bobpw")).getCode());
		assertEquals(8, assertThrows(UserNotExistException.class, () -> forum.login("zed", "annpw")).getCode());

		as("ann");
		User profile = forum.getProfile("ann");
		assertEquals("ann@mail.example", profile.getEmail());
		profile.setLocation("Oslo");
		assertTrue(forum.updateProfile(profile, false));
		assertEquals("Oslo", forum.getProfile("ann").getLocation());
		// After changePassword the old password fails, so later calls acting as ann must send
		// "secret".
		assertTrue(forum.changePassword("secret"));
		assertEquals("Oslo", forum.login("ann", "secret").getLocation());
		assertThrows(PasswordNotMatchException.class, () -> forum.login("ann", "annpw"));

		as("ann", "secret");
		// stopUserPost blocks bob from posting, so his createThread then fails with code 3.
		forum.stopUserPost("bob");
		long id = forum.createForum(named("football", 0));
		as("bob");
		assertEquals(3, assertThrows(ForumException.class, () -> forum.createThread(new ForumThread(id, "bob", "hi"))).getCode());
	}

	@Test
	public void friendsVisitorsAndMessages() throws Exception {
		register("ann");
		register("bob");
		register("cid");
		as("ann");
		forum.addFriend("bob");
		forum.addFriend("cid");
		// Friends come back in the order they were added.
		assertEquals(List.of("bob", "cid"), all(forum.getFriends("ann"), Friend::getUsername));
		forum.deleteFriend("bob");
		assertEquals(List.of("cid"), all(forum.getFriends("ann"), Friend::getUsername));

		// Viewing a profile records the viewer as a visitor, and visitors are listed newest first,
		// so cid comes before ann.
		forum.getProfile("bob");
		as("cid");
		forum.getProfile("bob");
		assertEquals(List.of("cid", "ann"), all(forum.getUserVistors("bob"), Friend::getUsername));

		// These are sent while acting as cid, so both messages carry cid as the sender.
		for (String text : new String[] { "hi", "yo" }) {
			UserMessage message = new UserMessage();
			message.setTo("ann");
			message.setContent(text);
			forum.createUserMessage(message);
		}
		as("ann");
		List<UserMessage> inbox = forum.getUserMessages(0, 10);
		assertEquals(List.of("hi", "yo"), all(inbox, UserMessage::getContent));
		assertEquals("cid", inbox.get(0).getFrom());
		// Messages are deleted by a list of ids; removing the first leaves only "yo".
		forum.deleteUserMessages(List.of(inbox.get(0).getId()));
		assertEquals(List.of("yo"), all(forum.getUserMessages(0, 10), UserMessage::getContent));
	}

	@Test
	public void forumsAndThreads() throws Exception {
		register("ann");
		as("ann");
		long id = forum.createForum(named("football", Forum.FORUM_CATEGORY_FOOTBALL));
		long chess = forum.createForum(named("chess", 0));
		assertEquals(id, forum.getForumByName("football").getId());
		assertEquals("football", forum.getForumByID(id).getName());
		assertEquals("ann", forum.getForumByID(id).getAdminUserName());
		// The forum list is in creation order, and the search matches a fragment of the name.
		assertEquals(List.of("football", "chess"), all(forum.getForumList(0, 10), Forum::getName));
		assertEquals(List.of("chess"), all(forum.searchForumList("che", 0, 10), Forum::getName));

		long first = forum.createThread(new ForumThread(id, "ann", "goals today"));
		long second = forum.createThread(new ForumThread(id, "ann", "match report"));
		long other = forum.createThread(new ForumThread(chess, "ann", "openings"));
		assertEquals("goals today", forum.getThread(first).getSubject());
		// Threads in a forum are listed newest first, so second comes before first.
		assertEquals(List.of(second, first), all(forum.getThreadsInForum(id, 0, 10), ForumThread::getId));
		assertEquals(List.of(second), all(forum.searchThreadInForum("report", "football", 0, 10, 0, -1), ForumThread::getId));
		forum.createPost(new Post(first, "ann", "1", "kick", -1));
		// The post on first makes it hot ahead of second; category 0 returns threads from both
		// forums, with the most recently posted-to thread first and the rest newest first.
		assertEquals(List.of(first, second), all(forum.getHotThreadsByCategory(Forum.FORUM_CATEGORY_FOOTBALL, 10), ForumThread::getId));
		assertEquals(List.of(first, other, second), all(forum.getRecentUpdateThreadByCategory(0, 10), ForumThread::getId));

		// Top in forum moves first ahead of second, top in all then ranks second above it, and
		// changeToDefault clears both flags.
		forum.changeToTopInForum(first);
		assertTrue(forum.getThread(first).isTopInForum());
		// getThreadsInForum also accepts the forum name in place of its id.
		assertEquals(List.of(first, second), all(forum.getThreadsInForum("football", 0, 10), ForumThread::getId));
		forum.changeToTopInAll(second);
		assertTrue(forum.getThread(second).isTopInAll());
		assertEquals(List.of(second, first), all(forum.getThreadsInForum(id, 0, 10), ForumThread::getId));
		forum.changeToDefault(first);
		forum.changeToDefault(second);
		assertFalse(forum.getThread(first).isTopInForum());
		assertFalse(forum.getThread(second).isTopInAll());

		forum.deleteThread(second);
		assertEquals(List.of(first), all(forum.getThreadsInForum(id, 0, 10), ForumThread::getId));
		// A deleted thread can no longer be fetched and gives code 2.
		assertEquals(2, assertThrows(ForumException.class, () -> forum.getThread(second)).getCode());
	}

	@Test
	public void posts() throws Exception {
		register("ann");
		register("bob");
		as("ann");
		long football = forum.createForum(named("football", 0));
		long chess = forum.createForum(named("chess", 0));
		long match = forum.createThread(new ForumThread(football, "ann", "match"));
		long games = forum.createThread(new ForumThread(chess, "ann", "games"));
		long p1 = forum.createPost(new Post(match, "ann", "1", "first goal", -1));
		as("bob");
		// Passing p1 as the last argument makes p2 a reply whose prefix content quotes "ann: first
		// goal".
		long p2 = forum.createPost(new Post(match, "bob", "2", "second goal", p1));
		long p3 = forum.createPost(new Post(games, "bob", "2", "goal of the game", -1));

		// Results follow the order of the requested ids, so p2 comes first.
		List<Post> byIds = forum.getPosts(List.of(p2, p1));
		assertEquals(List.of("second goal", "first goal"), all(byIds, Post::getContent));
		assertEquals("ann: first goal", byIds.get(0).getPrefContent());
		assertEquals(List.of(p1, p2), all(forum.getPostsInThread(match, 0, 10), Post::getId));
		// The extra trailing 1 reverses the order to newest first.
		assertEquals(List.of(p2, p1), all(forum.getPostsInThread(match, 0, 10, 1), Post::getId));
		assertEquals(List.of(p2), all(forum.searchPostsInThread("second", match, 0, 10, 0), Post::getId));
		assertEquals(List.of(p3), all(forum.searchPostsInForum("goal", chess, 0, 10), Post::getId));
		// Searching all posts from offset 1 skips the first match, p1, leaving p2 and p3.
		assertEquals(List.of(p2, p3), all(forum.searchPostsInAll("goal", 1, 10), Post::getId));

		forum.supportPost(p1);
		forum.supportPost(p1);
		// Two supports and one againestPost give counts of 2 and 1.
		forum.againestPost(p1);
		Post voted = forum.getPosts(List.of(p1)).get(0);
		assertEquals(2, voted.getSupportCnt());
		assertEquals(1, voted.getAgainstCnt());

		// Recent posts come newest first and are cut to 2; top users are ranked by post count, bob
		// with 2 ahead of ann with 1.
		assertEquals(List.of(p3, p2), all(forum.getRecentPosts(2), Post::getId));
		assertEquals(List.of(p1), all(forum.getRecentPostsByUser("ann", 10), Post::getId));
		assertEquals(List.of("bob", "ann"), all(forum.getTopUsers(10), User::getUsername));
		assertEquals(2, forum.getTopUsers(1).get(0).getPostNumber());
	}

	@Test
	public void eventLogsAndPartners() throws Exception {
		register("ann");
		as("ann");
		long id = forum.createForum(named("football", 0));
		long thread = forum.createThread(new ForumThread(id, "ann", "final"));
		// Event logs come back in creation order, and deleting e1 leaves only e2.
		long e1 = forum.createEventLog(new EventLog(0, "ann", thread, "home wins", null, 5, 1));
		long e2 = forum.createEventLog(new EventLog(0, "ann", thread, "draw", null, 3, 2));
		List<EventLog> logs = forum.getEventLogsInThread(thread, 0, 10, 0);
		assertEquals(List.of(e1, e2), all(logs, EventLog::getId));
		assertEquals(List.of("home wins", "draw"), all(logs, EventLog::getComments));
		assertEquals(5, logs.get(0).getGambleScore());
		forum.deleteEventLog(e1);
		assertEquals(List.of(e2), all(forum.getEventLogsInThread(thread, 0, 10, 0), EventLog::getId));

		// A forum's partner carries the forum id; an unknown partner id or a non-matching email
		// gives code 2.
		Partner partner = forum.getPartnerByForumName("football", "ann@mail.example");
		assertEquals(id, partner.getId());
		assertEquals("football", partner.getForumName());
		PartnerAdStatus status = new PartnerAdStatus();
		status.setPartnerID(partner.getId());
		status.setClick(3);
		forum.updatePartnerAdStatus(status);
		status.setPartnerID(id + 100);
		assertEquals(2, assertThrows(ForumException.class, () -> forum.updatePartnerAdStatus(status)).getCode());
		assertEquals(2, assertThrows(ForumException.class, () -> forum.getPartnerByForumName("football", "bob@mail.example")).getCode());
		forum.cleanCache();
	}

	@Test
	public void refusedProfileUpdatesReturnFalse() throws Exception {
		register("ann");
		register("bob");
		as("ann");
		User bob = forum.getProfile("bob");
		bob.setLocation("Rome");
		// Updating another user's profile returns false, and the check below shows bob's location
		// stayed null.
		assertFalse(forum.updateProfile(bob, false));
		// With the wrong password, changePassword returns false and reading messages throws code
		// 9, while the stored password still logs in.
		as("ann", "wrong");
		assertFalse(forum.changePassword("x"));
		assertEquals(9, assertThrows(ForumException.class, () -> forum.getUserMessages(0, 10)).getCode());
		assertNull(forum.getProfile("bob").getLocation());
		assertEquals("ann", forum.login("ann", "annpw").getUsername());
	}

	@Test
	public void statusOtherThan200BecomesForumException() throws Exception {
		HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		down.createContext("/", exchange -> {
			// Every request gets a 503, and that status must appear in the message of the
			// IOException wrapped as the cause.
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		down.start();
		try {
			SuperForumConfig config = new SuperForumConfig();
			config.setBaseUrl("http://127.0.0.1:" + down.getAddress().getPort() + "/");
			forum.setConfig(config);
			ForumException e = assertThrows(ForumException.class, () -> forum.getForumList(0, 10));
			assertTrue(e.getCause() instanceof IOException);
			assertTrue(e.getCause().getMessage().contains("503"));
		} finally {
			down.stop(0);
		}
	}

}
