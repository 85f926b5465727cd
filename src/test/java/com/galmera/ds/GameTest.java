/*
 * Drives SheepDash under Robolectric with a shadow SurfaceView whose holder draws into a bitmap,
 * so the game's own drawing thread renders frames that tests crop and compare pixel for pixel with
 * bitmaps composed from the same drawables. Private GameView fields are read through reflection,
 * the drawing thread is awaited by polling with a timeout, and the main looper is idled by hand so
 * posted dialogs appear. The @After step stops each test's thread.
 */
package com.galmera.ds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = GameTest.CanvasSurfaceView.class)
public class GameTest {

	/** Stand-in surface: the holder draws on a Bitmap, since Robolectric's surface draws on nothing. */
	@Implements(SurfaceView.class)
	public static class CanvasSurfaceView extends ShadowSurfaceView {
		/**
		 * At mdpi the configured 480dp by 320dp screen is 480 by 320 pixels, so crops map straight
		 * onto the game's canvas.
		 */
		final Bitmap frame = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		Thread drawer;
		final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				// Records the drawing thread, so tests can wait for it to start and join it
				// afterwards.
				drawer = Thread.currentThread();
				return new Canvas(frame);
			}

			@Override
			public void unlockCanvasAndPost(Canvas c) {
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	private static final int[] RESULTS = { R.id.result1, R.id.result2, R.id.result3, R.id.result4, R.id.result5 };
	private static final int[] LEVELS = { R.id.your_level1, R.id.your_level2, R.id.your_level3,
			R.id.your_level4, R.id.your_level5 };
	private ActivityController<SheepDash> controller;
	private GameView view;
	private CanvasSurfaceView surface;
	private long seen3, seen1;

	/**
	 * No real surface is ever created here, so surfaceCreated is fired by hand on each registered
	 * callback to start the drawing thread.
	 */
	private void open() {
		controller = Robolectric.buildActivity(SheepDash.class).setup();
		view = controller.get().findViewById(R.id.game_view);
		surface = Shadow.extract(view);
		for (SurfaceHolder.Callback c : surface.holder.getCallbacks()) {
			c.surfaceCreated(surface.holder);
		}
	}

	private void start() {
		open();
		clickLatest(R.string.game_description);
	}

	@After
	public void stop() throws Exception {
		// Clearing _isRunning and joining for up to 5 seconds keeps one test's drawing thread from
		// outliving that test.
		if (view != null) {
			field("_isRunning").set(view, false);
			if (surface.drawer != null) {
				surface.drawer.join(5000);
			}
		}
	}

	private static Field field(String name) throws Exception {
		Field f = GameView.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private Sheep sheep() throws Exception {
		return (Sheep) field("_sheep").get(view);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls every 5 ms and fails once 20 seconds pass, since the game advances on its own thread.
	 */
	private static void await(Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!c.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	/**
	 * Checks that the latest alert shows the given string before pressing its positive button,
	 * then idles so the work the click posted runs.
	 */
	private void clickLatest(int message) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(view.getContext().getString(message), shadowOf(d).getMessage());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * After the down event, waits until _x reads 0 before sending the up event at the same point.
	 */
	private void tap(int x, int y) throws Exception {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		await(() -> field("_x").getFloat(view) == 0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void dart() throws Exception {
		tap(255, 258);
	}

	/**
	 * Waits for a new current sheep in its appear state; null accepts the first one.
	 */
	private Sheep next(Sheep previous) throws Exception {
		await(() -> sheep() != previous && sheep() != null && sheep().status == Sheep.STATUS_APPEAR);
		return sheep();
	}

	/**
	 * Brackets when the sheep starts running: seen3 is the last poll that still saw it appearing,
	 * and seen1 is the first that did not. A dart thrown between the times tapped and hit must
	 * therefore record at least tapped minus seen1 and at most hit minus seen3.
	 */
	private Sheep awaitRun(Sheep previous) throws Exception {
		Sheep s = next(previous);
		await(() -> {
			long t = System.currentTimeMillis();
			if (s.status == Sheep.STATUS_APPEAR) {
				seen3 = t;
				return false;
			}
			seen1 = System.currentTimeMillis();
			return true;
		});
		assertEquals(1, s.status);
		return s;
	}

	/**
	 * Copies the shared bitmap while holding the holder's monitor, so the snapshot stays fixed as
	 * drawing continues.
	 */
	private Bitmap frame() {
		synchronized (surface.holder) {
			return surface.frame.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	private Bitmap image(int id) {
		return BitmapFactory.decodeResource(view.getResources(), id);
	}

	private static Bitmap crop(Bitmap b, int x, int y, int w, int h) {
		return Bitmap.createBitmap(b, x, y, w, h);
	}

	/**
	 * Pixels expected where a drawable is painted at (x, y): the background is shifted by (-x, -y)
	 * so that its point (x, y) sits at the origin, with the drawable drawn on top.
	 */
	private Bitmap expected(int drawable, int x, int y, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawBitmap(image(R.drawable.bg), -x, -y, null);
		c.drawBitmap(image(drawable), 0, 0, null);
		return b;
	}

	/**
	 * The expected counter region at (200, 10), 60 by 32: its drawable over the background, plus
	 * the count in translucent bold white.
	 */
	private Bitmap counter(String n) {
		Bitmap b = expected(R.drawable.sheep_count, 200, 10, 60, 32);
		Paint p = new Paint();
		p.setARGB(200, 255, 255, 255);
		p.setTextSize(25);
		p.setAntiAlias(true);
		p.setFakeBoldText(true);
		new Canvas(b).drawText(n, 40, 22, p);
		return b;
	}

	private Dialog awaitResult() throws Exception {
		await(() -> {
			idle();
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d.isShowing() && d.findViewById(R.id.result1) != null;
		});
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Throws a dart at each of five sheep while it still appears and confirms each punishment, so
	 * all five results are the 3000 ms penalty.
	 */
	private void earlyRound() throws Exception {
		Sheep s = null;
		for (int i = 0; i < 5; i++) {
			s = next(s);
			dart();
			await(() -> {
				idle();
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d.isShowing() && view.getContext().getString(R.string.punishment).equals(shadowOf(d).getMessage());
			});
			clickLatest(R.string.punishment);
		}
	}

	@Test
	public void startBringsASheepThatRunsAcross() throws Exception {
		open();
		await(() -> field("_frameIndex").getInt(view) > 0);
		Bitmap field = crop(frame(), 0, 0, 100, 320);
		await(() -> !crop(frame(), 0, 0, 100, 320).sameAs(field));
		long started = System.currentTimeMillis();
		clickLatest(R.string.game_description);
		Sheep s = awaitRun(null);
		// The first sheep must not run sooner than 1.5 seconds after the description is confirmed.
		assertTrue(seen1 - started >= 1500);
		await(() -> s.getX() >= 270);
		Bitmap shot;
		int x, y;
		// Frame, position and speed are read together under the monitor; the test expects the
		// frame to show the sheep one step behind x.
		synchronized (surface.holder) {
			shot = frame();
			x = s.getX() - s.speed;
			y = s.getY();
		}
		assertEquals(1, s.status);
		Bitmap sheep = crop(shot, x, y, 48, 32);
		assertTrue(sheep.sameAs(expected(R.drawable.run1, x, y, 48, 32))
				|| sheep.sameAs(expected(R.drawable.run2, x, y, 48, 32)));
		try (FileOutputStream out = new FileOutputStream("target/game.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(crop(shot, 200, 10, 60, 32).sameAs(counter("5")));
	}

	@Test
	public void surfaceDestroyedStopsTheDrawingThreadAndCreatedStartsANewOne() throws Exception {
		open();
		await(() -> surface.drawer != null);
		Thread first = surface.drawer;
		for (SurfaceHolder.Callback c : surface.holder.getCallbacks()) {
			c.surfaceDestroyed(surface.holder);
		}
		first.join(5000);
		assertFalse(first.isAlive());
		for (SurfaceHolder.Callback c : surface.holder.getCallbacks()) {
			c.surfaceCreated(surface.holder);
		}
		await(() -> surface.drawer != first);
	}

	@Test
	public void dartHitsTheRunningSheep() throws Exception {
		start();
		Sheep s = awaitRun(null);
		await(() -> s.getX() >= 100);
		long tapped = System.currentTimeMillis();
		dart();
		long hit = System.currentTimeMillis();
		// A hit sets status 4 and vibrates for 50 ms; the recorded time must fall within
		// awaitRun's bounds.
		assertEquals(4, s.status);
		Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		long time = view.getResults()[0];
		assertTrue(time + " ms", time >= tapped - seen1 && time <= hit - seen3);
		// Once the next sheep appears, the hit spot shows the died image and the counter reads 4.
		next(s);
		Bitmap shot = frame();
		assertTrue(crop(shot, s.getX(), s.getY(), 48, 32).sameAs(
				expected(R.drawable.sheep_died, s.getX(), s.getY(), 48, 32)));
		assertTrue(crop(shot, 200, 10, 60, 32).sameAs(counter("4")));
	}

	@Test
	public void dartBeforeTheSheepRunsIsPunished() throws Exception {
		start();
		Sheep s = next(null);
		dart();
		await(() -> {
			idle();
			return ShadowAlertDialog.getLatestAlertDialog().isShowing()
					&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
							.equals(view.getContext().getString(R.string.punishment));
		});
		// An early dart ends the sheep with status 2 and the 3000 ms penalty. 200 ms later it is
		// still current, so no sheep comes while the dialog is open, and confirming brings the
		// next one with _sheepCount at 3.
		assertEquals(2, s.status);
		assertEquals(3000, view.getResults()[0]);
		Thread.sleep(200);
		assertSame(s, sheep());
		clickLatest(R.string.punishment);
		next(s);
		assertEquals(3, field("_sheepCount").getInt(view));
	}

	@Test
	public void aSheepThatRunsOffUnhitCounts3000() throws Exception {
		start();
		Sheep s = awaitRun(null);
		next(s);
		assertEquals(2, s.status);
		assertTrue(s.getX() > 480);
		assertEquals(3000, view.getResults()[0]);
	}

	@Test
	public void fiveSheepShowTheirTimesAndRating() throws Exception {
		start();
		long[] low = new long[5], high = new long[5];
		Sheep s = null;
		for (int i = 0; i < 5; i++) {
			s = awaitRun(s);
			Thread.sleep(100 * i);
			low[i] = System.currentTimeMillis() - seen1;
			dart();
			high[i] = System.currentTimeMillis() - seen3;
			assertEquals(4, s.status);
		}
		Dialog d = awaitResult();
		long[] times = view.getResults();
		long total = 0;
		for (int i = 0; i < 5; i++) {
			assertTrue(Arrays.toString(times), times[i] >= low[i] && times[i] <= high[i]);
			assertEquals(times[i] + " ms", text(d, RESULTS[i]));
			total += times[i];
		}
		// The integer mean picks the band: under 250 ms is 0, under 350 is 1, under 450 is 2,
		// under 600 is 3, and anything else is 4. Only that row shows the rated text, in the
		// yourlevel colour.
		long mean = total / 5;
		int level = mean < 250 ? 0 : mean < 350 ? 1 : mean < 450 ? 2 : mean < 600 ? 3 : 4;
		for (int i = 0; i < 5; i++) {
			assertEquals(i == level ? view.getContext().getString(R.string.rated) : "", text(d, LEVELS[i]));
		}
		assertEquals(view.getContext().getColor(R.color.yourlevel),
				((TextView) d.findViewById(LEVELS[level])).getCurrentTextColor());
	}

	@Test
	public void ratingIsTheBandOfTheMeanTime() {
		open();
		long[] means = { 249, 250, 349, 350, 449, 450, 599, 600 };
		for (int i = 0; i < means.length; i++) {
			long m = means[i];
			// m-100, m+100, m-7, m+7 and m sum to 5m, so the mean is exactly m. Index (i + 1) / 2
			// maps 249 to band 0, 250 and 349 to 1, 350 and 449 to 2, 450 and 599 to 3, and 600 to
			// 4.
			System.arraycopy(new long[] { m - 100, m + 100, m - 7, m + 7, m }, 0, view.getResults(), 0, 5);
			controller.get().sendMessage(SheepDash.MSG_RESULT);
			idle();
			Dialog d = ShadowDialog.getLatestDialog();
			assertEquals("mean " + m, view.getContext().getString(R.string.rated), text(d, LEVELS[(i + 1) / 2]));
			d.findViewById(R.id.play_again).performClick();
		}
	}

	@Test
	public void playAgainStartsANewRoundAndQuitCloses() throws Exception {
		start();
		earlyRound();
		// An all-penalty round ends with 3000 ms in the fifth row.
		Dialog d = awaitResult();
		assertEquals("3000 ms", text(d, R.id.result5));
		d.findViewById(R.id.play_again).performClick();
		assertFalse(d.isShowing());
		earlyRound();
		d = awaitResult();
		d.findViewById(R.id.quit).performClick();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void musicButtonPausesAndRestartsTheMusic() throws Exception {
		// Gives every data source a 60-second media info, which the shadow player needs before it
		// can play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		start();
		Field f = SheepDash.class.getDeclaredField("_player");
		f.setAccessible(true);
		MediaPlayer player = (MediaPlayer) f.get(controller.get());
		assertTrue(player.isPlaying());
		// The point (435, 25) toggles the music. After it is turned off, a pause and resume keeps
		// it off; with music on, pause stops it and resume restarts it.
		tap(435, 25);
		assertFalse(player.isPlaying());
		controller.pause().resume();
		assertFalse(player.isPlaying());
		tap(435, 25);
		assertTrue(player.isPlaying());
		controller.pause();
		assertFalse(player.isPlaying());
		controller.resume();
		assertTrue(player.isPlaying());
	}
}
