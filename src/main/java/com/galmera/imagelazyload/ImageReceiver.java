package com.galmera.imagelazyload;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galmera.logger.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads an image from a URL on its own thread, caching drawables by URL.
 */
public class ImageReceiver extends Thread {

	/**
	 * Shared cache keyed by URL with no size limit; entries are never evicted, so every loaded
	 * drawable stays in memory. Receivers write it from their own threads, so it is synchronized.
	 */
	protected static Map<String, Drawable> DRAW_MAP = Collections.synchronizedMap(new HashMap<String, Drawable>());
	
	protected String _url;
	protected ImageReceivedCallback _callback;
	protected ImageView _imageView;

	public ImageReceiver(String url, ImageReceivedCallback callback,
			ImageView imageView) {
		_url = url;
		_callback = callback;
		_imageView = imageView;
		// A cached URL is delivered immediately on the caller's thread and no thread is started.
		if( DRAW_MAP.containsKey(_url)){
			Drawable d = DRAW_MAP.get(_url);
			ImageDisplayer displayer = new ImageDisplayer(_imageView, d);
			_callback.onImageReceived(displayer);
		} else {
			_callback.onDownloading(_imageView);
			
			// Starting the thread in the constructor means run() may execute before a subclass
			// constructor finishes.
			this.start();
		}
	}

	@Override
	public void run() {

		try {
			final URL url = new URL(_url);
			// The cast below assumes getContent() yields an InputStream; any other content type
			// throws ClassCastException, which is not caught here.
			final Object content = url.getContent();
			final InputStream is = (InputStream) content;
			final Drawable d = Drawable.createFromStream(is, "src");
			is.close();
			
			// Stored before the callback so later receivers for the same URL hit the cache; a null
			// from createFromStream is not cached, so a later receiver tries again.
			if (d != null) {
				DRAW_MAP.put(_url, d);
			}
			
			final ImageDisplayer displayer = new ImageDisplayer(_imageView, d);
			
			_callback.onImageReceived(displayer);
		} catch (MalformedURLException e) {
			LoggerFactory.logger.error(getClass(),"MalformedURLException");
		} catch (IOException e) {
			LoggerFactory.logger.error(getClass(),"IOException");
		} catch (NullPointerException e) {
			LoggerFactory.logger.error(getClass(),"NullPointerException");
		}
	}
}
