/*
 * Entry screen that installs the Android logger into LoggerFactory, creates the preference
 * manager, initializes ads and wires the start and about buttons. It may also show a tip dialog
 * until the user declines it for good. The start button opens SheepDash, where the game runs.
 */
package com.galmera.ds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galmera.ds.ad.AdMgr;
import com.galmera.ds.preference.PreferenceMgr;
import com.galmera.logger.AndroidLogger;
import com.galmera.logger.LoggerFactory;
import com.galmera.util.DialogAction;
import com.galmera.util.DialogHelper;
import com.galmera.util.preference.DefaultPreferenceUtil;

public class MainPage extends Activity {
	
	/**
	 * Preference key: when it is true, the tip dialog is no longer shown.
	 */
	private static final String SECURITY_TIPS = "security_tips";
	private Button _startButton;
	private Button _aboutButton;
	PreferenceMgr _preferenceMgr = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Set here, before anything logs through LoggerFactory.logger, including the game view's
        // music-button and results logging.
        LoggerFactory.setLogger(new AndroidLogger());
        _preferenceMgr = new PreferenceMgr(this);
        // ad init
        AdMgr.initOnce(this);
        AdMgr.init(this);
		// buttons
        initButtons();
        // security ad tips
        popupAdTips();
	}

	private void popupAdTips() {
        // The flag defaults to false, so the dialog appears on every onCreate until the never-ask
        // choice sets it. Choosing download leaves the flag unset.
        if(!DefaultPreferenceUtil.getBoolean(this, SECURITY_TIPS, false)){
        	DialogHelper.showButtonDialog(MainPage.this, getString(R.string.security_tips_msg), R.string.security_tips_title,
        					 R.string.download, R.string.nerver_ask_me_again, new DialogAction(){
						@Override
						public void doAction() {
							// A market: URI search by package name. Opening it needs an app that
							// handles this scheme; with none, the failure is only logged.
							Uri uri = Uri.parse("market://search?q=pname:com.galmera.security");
							Intent it = new Intent(Intent.ACTION_VIEW, uri);
							try {
								startActivity(it);
							} catch (ActivityNotFoundException e) {
								LoggerFactory.logger.error(MainPage.class, e.toString());
							}
						}
        		 	 }, new DialogAction() {
						@Override
						public void doAction() {
							// Stores the flag under SECURITY_TIPS, which popupAdTips checks before
							// showing the dialog.
							DefaultPreferenceUtil.setBoolean(MainPage.this, SECURITY_TIPS, true);
						}
        		 	 }, R.drawable.security);
        }
	}

	private void initButtons(){
		_startButton = (Button)findViewById(R.id.start);
		_startButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				start();
			}
		});
		_aboutButton = (Button)findViewById(R.id.about);
		_aboutButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				about();
			}
		});
	}
	
	private void start(){
		Intent i = new Intent(this, SheepDash.class);
		startActivity(i);
	}
	
	private void about(){
		// Builds the team string on one line, then the app name and version separated by a space.
		StringBuilder about = new StringBuilder()
								.append(this.getString(R.string.team)).append("\n")
								.append(this.getString(R.string.app_name))
								.append(" ").append(this.getString(R.string.version));
		DialogHelper.showButtonDialog(this, about.toString(), R.string.about, R.string.ok, null, R.drawable.sheep_head);
	}
}
