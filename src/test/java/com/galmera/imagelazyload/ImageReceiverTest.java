/*
 * Checks that ImageReceiver downloads an image once and then serves it from its cache. A local
 * HttpServer serves a 7x5 PNG and counts requests. The first receiver fills an ImageView after its
 * thread finishes and the main looper runs. A second receiver for the same URL must get the very
 * same drawable without a second request.
 */
package com.galmera.imagelazyload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageReceiverTest {

	@Test
	public void downloadsOnceThenServesFromCache() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// An AtomicInteger is used because the handler runs on the server's thread while the test
		// thread reads the count.
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system pick a free port, which is read back through getAddress when the
		// URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sheep.png", ex -> {
			requests.incrementAndGet();
			ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
			ex.sendResponseHeaders(200, png.size());
			try (OutputStream os = ex.getResponseBody()) {
				png.writeTo(os);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/sheep.png";
			ListImageActivity activity = Robolectric.buildActivity(ListImageActivity.class).setup().get();
			ImageView first = new ImageView(activity);
			// The join shows ImageReceiver is a Thread; the 30-second bound keeps a stalled
			// download from hanging the test.
			new ImageReceiver(url, activity, first).join(30000);
			// Idling the main looper runs any work the download posted there, and this must happen
			// before the drawable is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(7, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());

			ImageView second = new ImageView(activity);
			// There is no join or idle here, because the assertion right after expects the cached
			// drawable to be set before the constructor returns.
			new ImageReceiver(url, activity, second);
			assertSame(first.getDrawable(), second.getDrawable());
			assertEquals(1, requests.get());
		} finally {
			server.stop(0);
		}
	}
}
