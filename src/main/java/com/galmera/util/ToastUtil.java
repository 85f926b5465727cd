/*
 * Shows the text as a long-duration toast in the given context.
 */
package com.galmera.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void alertLong(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

}
