/*
 * Runnable that puts one drawable into one image view, so the callback can run it on the UI
 * thread.
 */
package com.galmera.imagelazyload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageDisplayer implements Runnable {

	protected ImageView _view;

	protected Drawable _drawable;

	public ImageDisplayer(ImageView iv, Drawable d) {
		_view = iv;
		_drawable = d;
	}

	@Override
	public void run() {
		// A null drawable clears the view's image.
		_view.setImageDrawable(_drawable);
	}
}
