package com.galmera.ds;

import android.graphics.Bitmap;

/**
 * The sheep the player darts: it waits to appear (status 3), runs across the field (1) and ends
 * hit (4) or gone (2), each change told to its listener.
 */
public class Sheep extends Sprite {

	public static final int STATUS_RUNNING = 1;
	public static final int STATUS_GONE = 2;
	public static final int STATUS_APPEAR = 3;
	public static final int STATUS_DIED = 4;

	/** Pixels a frame: about three seconds across a 480 pixel screen at 20 frames a second. */
	public int speed = 8;
	public int status = STATUS_APPEAR;
	/** When the sheep starts to run, in System.currentTimeMillis() time. */
	public long showTime;
	private SheepListener _listener;

	public Sheep(Bitmap run1, Bitmap run2) {
		// A frame rate of 2 with one tick per image shows each image for two game frames: frames
		// 0-1 run1, frames 2-3 run2, then repeat.
		super(2);
		addArrayFrameEntry(new FrameEntry[] { new FrameEntry(run1, 1), new FrameEntry(run2, 1) });
	}

	public void setSheepListener(SheepListener listener) {
		_listener = listener;
	}

	public void run() {
		status = STATUS_RUNNING;
		// setSheepListener must be called before run, die or gone, because with no listener these
		// throw NullPointerException.
		_listener.onSheepRun();
	}

	/**
	 * One frame's step; past the screen's right edge the sheep is gone.
	 */
	public void running() {
		_x += speed;
		// Strictly greater, so at exactly SCREEN_WIDTH the sheep still runs one more frame.
		if (_x > GameView.SCREEN_WIDTH) {
			gone();
		}
	}

	public void die() {
		status = STATUS_DIED;
		_listener.onSheepDie();
	}

	public void gone() {
		status = STATUS_GONE;
		_listener.onSheepGone();
	}

}
