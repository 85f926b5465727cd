package com.galmera.util;

/**
 * What a dialog button does when it is pressed.
 */
public interface DialogAction {

	/**
	 * Runs from the dialog's click listener on the UI thread; AlertDialog closes itself after the
	 * click.
	 */
	public void doAction();

}
