/*
 * Checks frame timing in Sprite and the Sheep status transitions with their listener calls, using
 * 1x1 bitmaps compared by identity.
 */
package com.galmera.ds;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpriteTest {

	private static Bitmap image() {
		return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void framesPlayInOrderEachForItsTicksAndLoop() {
		Bitmap a = image(), b = image(), c = image();
		Sprite sprite = new Sprite(2);
		sprite.addFrameEntry(new FrameEntry(a, 2));
		sprite.addArrayFrameEntry(new FrameEntry[] { new FrameEntry(b, 1), new FrameEntry(c, 3) });
		// Each entry lasts its tick count times the constructor's 2 frames, so a shows for 4, b
		// for 2 and c for 6. The 12-frame cycle then restarts with a at frame 12.
		Bitmap[] want = { a, a, a, a, b, b, c, c, c, c, c, c, a, a, a, a, b };
		for (int f = 0; f < want.length; f++) {
			assertSame("frame " + f, want[f], sprite.getCurrentFrame(f));
		}
		Bitmap run1 = image(), run2 = image();
		Sheep sheep = new Sheep(run1, run2);
		// A sheep alternates its two run images from frame to frame.
		assertSame(run1, sheep.getCurrentFrame(1));
		assertSame(run2, sheep.getCurrentFrame(2));
		assertSame(run1, sheep.getCurrentFrame(4));
	}

	@Test
	public void sheepStatusChangesFireTheListener() {
		StringBuilder calls = new StringBuilder();
		SheepListener listener = new SheepListener() {
			public void onSheepDie() {
				calls.append("die ");
			}

			public void onSheepGone() {
				calls.append("gone ");
			}

			public void onSheepRun() {
				calls.append("run ");
			}
		};
		Sheep sheep = new Sheep(image(), image());
		sheep.setSheepListener(listener);
		assertEquals(3, sheep.status);
		sheep.run();
		assertEquals(1, sheep.status);
		// One step before the right edge, running lands exactly on SCREEN_WIDTH and keeps running;
		// the next step ends it as gone, status 2.
		sheep.setX(GameView.SCREEN_WIDTH - sheep.speed);
		sheep.running();
		assertEquals(GameView.SCREEN_WIDTH, sheep.getX());
		assertEquals(1, sheep.status);
		sheep.running();
		assertEquals(2, sheep.status);
		sheep = new Sheep(image(), image());
		sheep.setSheepListener(listener);
		sheep.die();
		assertEquals(4, sheep.status);
		sheep.gone();
		assertEquals(2, sheep.status);
		// Dying calls the listener and a later gone calls it again, so each transition reports
		// once, in order.
		assertEquals("run gone die gone ", calls.toString());
	}
}
