/*
 * List activity acting as image callback: it posts each displayer to the UI thread and clears the
 * view's background before downloads.
 */
package com.galmera.imagelazyload;

import android.app.ListActivity;
import android.widget.ImageView;

public class ListImageActivity extends ListActivity implements
		ImageReceivedCallback {

	public void onImageReceived(ImageDisplayer displayer) {
		runOnUiThread(displayer);
	}

	public void onDownloading(ImageView iv) {
		iv.setBackgroundDrawable(null);
	}

}
