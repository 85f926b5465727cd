package com.galmera.ds;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A positioned animation. Its frame entries play in order and loop, each image staying for its
 * frameSize ticks; one tick lasts as many game frames as the frame rate given to the constructor.
 */
public class Sprite {

	protected int _x;
	protected int _y;
	private int _frameRate;
	private int _totalTicks = 0;
	private List<FrameEntry> _entries = new ArrayList<FrameEntry>();

	public Sprite(int frameRate) {
		_frameRate = frameRate;
	}

	public void addFrameEntry(FrameEntry entry) {
		_entries.add(entry);
		// The total is kept in step with the list, which only grows.
		_totalTicks += entry.frameSize;
	}

	public void addArrayFrameEntry(FrameEntry[] entries) {
		for (FrameEntry entry : entries) {
			addFrameEntry(entry);
		}
	}

	/**
	 * The image shown at the given game frame.
	 */
	public Bitmap getCurrentFrame(int frameIndex) {
		// There must be at least one entry and a nonzero frame rate, or this divides by zero. With
		// rate 2 and sizes 1 and 1, frame 5 gives tick (5/2)%2 = 0, the first image.
		int tick = (frameIndex / _frameRate) % _totalTicks;
		for (FrameEntry entry : _entries) {
			if (tick < entry.frameSize) {
				return entry.image;
			}
			tick -= entry.frameSize;
		}
		// Not reached while frame sizes are positive, since tick stays below their sum.
		return null;
	}

	public int getX() {
		return _x;
	}

	public void setX(int x) {
		_x = x;
	}

	public int getY() {
		return _y;
	}

	public void setY(int y) {
		_y = y;
	}

}
