/*
 * Checks that RSSHandler.getFeed fetches and parses an RSS 2.0 document over HTTP. A local server
 * serves a fixed feed with a channel title, a date, an image block and two items. The test then
 * reads the feed fields and each item's fields back.
 */
package com.galmera.rss;

import static org.junit.Assert.assertEquals;

import com.galmera.rss.model.RSSFeed;
import com.galmera.rss.model.RSSItem;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import org.junit.Test;

public class RSSHandlerTest {

	/**
	 * The image block has its own title, yet the feed title must stay "Sheep News"; the second
	 * item puts its description before its category, and parsing must still give both.
	 */
	private static final String FEED = "<?xml version=\"1.0\"?>\n<rss version=\"2.0\">\n<channel>\n"
			+ "  <title>Sheep News</title>\n  <pubDate>Mon, 07 Mar 2011 08:00:00 GMT</pubDate>\n"
			+ "  <image>\n    <title>logo</title>\n    <url>http://x/logo.png</url>\n  </image>\n"
			+ "  <item>\n    <title>Ten sheep</title>\n    <link>http://x/1</link>\n"
			+ "    <category>Farm</category>\n    <pubDate>Tue, 08 Mar 2011 09:30:00 GMT</pubDate>\n"
			+ "    <enclosure url=\"http://x/1.mp3\" length=\"9\" type=\"audio/mpeg\"/>\n"
			+ "    <description>A &lt;b&gt;dash&lt;/b&gt; record</description>\n  </item>\n"
			+ "  <item>\n    <title>Wolf seen</title>\n    <link>http://x/2</link>\n"
			+ "    <description>Near the gate</description>\n    <category>Alert</category>\n  </item>\n"
			+ "</channel>\n</rss>\n";

	@Test
	public void readsFeedOverHttp() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/feed", ex -> {
			// The body is sent as UTF-8 with its exact length declared in the headers.
			byte[] body = FEED.getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", "application/rss+xml");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		RSSFeed feed;
		try {
			feed = RSSHandler.getFeed("http://127.0.0.1:" + server.getAddress().getPort() + "/feed");
		} finally {
			// The server is stopped before any assertion, since getFeed has already returned the
			// parsed feed.
			server.stop(0);
		}
		assertEquals("Sheep News", feed.getTitle());
		assertEquals("Mon, 07 Mar 2011 08:00:00 GMT", feed.getPubDate());
		assertEquals(2, feed.getItemCount());
		RSSItem first = feed.getItem(0);
		assertEquals("Ten sheep", first.getTitle());
		assertEquals("http://x/1", first.getLink());
		assertEquals("Farm", first.getCategory());
		// The item date is read through getPubData.
		assertEquals("Tue, 08 Mar 2011 09:30:00 GMT", first.getPubData());
		// The enclosure value comes from the url attribute of the empty enclosure element.
		assertEquals("http://x/1.mp3", first.getEnclosure());
		// The escaped markup in the description comes back as literal tags once the XML is parsed.
		assertEquals("A <b>dash</b> record", first.getDescription());
		RSSItem second = feed.getItem(1);
		assertEquals("Wolf seen", second.getTitle());
		assertEquals("http://x/2", second.getLink());
		assertEquals("Near the gate", second.getDescription());
		assertEquals("Alert", second.getCategory());
	}
}
