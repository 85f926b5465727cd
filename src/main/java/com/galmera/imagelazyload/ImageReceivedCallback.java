/*
 * Receiver callbacks: onDownloading before a fetch, onImageReceived with a ready displayer.
 */
package com.galmera.imagelazyload;

import android.widget.ImageView;

public interface ImageReceivedCallback {

	public void onImageReceived(ImageDisplayer displayer);

	public void onDownloading(ImageView iv);

}
