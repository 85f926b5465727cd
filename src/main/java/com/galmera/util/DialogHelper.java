package com.galmera.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds and shows alert dialogs with an icon, a title, a message and one or two buttons. A button
 * whose action is null only dismisses the dialog.
 */
public class DialogHelper {

	public static AlertDialog showButtonDialog(Context context, String message, int titleId,
			int positiveId, int negativeId, DialogAction positive, DialogAction negative, int iconId) {
		// show() is called before returning, so callers get a dialog already on screen and can
		// still call setCancelable on it.
		return new AlertDialog.Builder(context).setIcon(iconId).setTitle(titleId).setMessage(message)
				.setPositiveButton(positiveId, listener(positive))
				.setNegativeButton(negativeId, listener(negative)).show();
	}

	public static AlertDialog showButtonDialog(Context context, String message, int titleId,
			int buttonId, DialogAction action, int iconId) {
		return new AlertDialog.Builder(context).setIcon(iconId).setTitle(titleId).setMessage(message)
				.setPositiveButton(buttonId, listener(action)).show();
	}

	/**
	 * A null action still gets a listener, so the button appears and only closes the dialog.
	 */
	private static DialogInterface.OnClickListener listener(final DialogAction action) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (action != null) {
					action.doAction();
				}
			}
		};
	}

}
