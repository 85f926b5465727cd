package com.galmera.ds;

/**
 * Told when the running sheep changes its status.
 */
public interface SheepListener {

	/**
	 * Sheep sets its new status before each call, so a listener already reads the new status.
	 */
	public void onSheepDie();

	public void onSheepGone();

	public void onSheepRun();

}
