package com.galmera.ds;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galmera.util.DialogAction;
import com.galmera.util.DialogHelper;
import com.midavel.highscore.api.HighScoreManager;

/**
 * The game screen: GameView plays five sheep and reports to this activity, from its drawing
 * thread, through sendMessage.
 */
public class SheepDash extends Activity {

	/** All five sheep are done: show the result. */
	public static final int MSG_RESULT = 1;
	/** A dart was thrown before the sheep ran: the punishment. */
	public static final int MSG_PUNISHMENT = 2;

	/**
	 * Indexed by result position, so it needs at least as many ids as getResults returns.
	 */
	private static final int[] RESULT_IDS = { R.id.result1, R.id.result2, R.id.result3,
			R.id.result4, R.id.result5 };
	/**
	 * One more entry than LEVEL_BOUNDS, because the computed level runs from 0 to 4.
	 */
	private static final int[] YOUR_LEVEL_IDS = { R.id.your_level1, R.id.your_level2,
			R.id.your_level3, R.id.your_level4, R.id.your_level5 };
	/** Upper bounds, in ms, of the mean time of levels 1 to 4, as strings level1-5 name them. */
	private static final long[] LEVEL_BOUNDS = { 250, 350, 450, 600 };

	private GameView _gameView;
	private MediaPlayer _player;

	/**
	 * Bound to the main looper so that messages sent from the drawing thread are handled on the UI
	 * thread, where dialogs may be shown.
	 */
	private final Handler _handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_RESULT) {
				showResult();
			} else if (msg.what == MSG_PUNISHMENT) {
				DialogHelper.showButtonDialog(SheepDash.this, getString(R.string.punishment),
						R.string.app_name, R.string.continue_test, new DialogAction() {
							@Override
							public void doAction() {
								_gameView.continueTest();
							}
						}, R.drawable.sheep_head).setCancelable(false);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sheep_dash);
		_gameView = (GameView) findViewById(R.id.game_view);
		// create() gives null where the music can't be played; the game then has no music.
		_player = MediaPlayer.create(this, R.raw.sheep);
		if (_player != null) {
			_player.setLooping(true);
		}
		DialogHelper.showButtonDialog(this, getString(R.string.game_description), R.string.app_name,
				R.string.start, new DialogAction() {
					@Override
					public void doAction() {
						_gameView.start();
					}
				}, R.drawable.sheep_head).setCancelable(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (_gameView.isMusicEnabled()) {
			startMusic();
		}
	}

	@Override
	protected void onPause() {
		// Music pauses first, before the activity leaves the foreground.
		pauseMusic();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (_player != null) {
			_player.release();
			// Nulled so that startMusic and pauseMusic do nothing after release.
			_player = null;
		}
		super.onDestroy();
	}

	/**
	 * Called from GameView's drawing thread; the message is handled on the UI thread.
	 */
	public void sendMessage(int what) {
		_handler.sendEmptyMessage(what);
	}

	public void startMusic() {
		if (_player != null) {
			_player.start();
		}
	}

	public void pauseMusic() {
		// MediaPlayer accepts pause only in some states, so it is called only while playing.
		if (_player != null && _player.isPlaying()) {
			_player.pause();
		}
	}

	/**
	 * Shows the five times and the rating of their mean over the game, so GameView and its thread
	 * stay as they are.
	 */
	private void showResult() {
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.result);
		dialog.setContentView(R.layout.result);
		dialog.setCancelable(false);
		long[] results = _gameView.getResults();
		long total = 0;
		for (int i = 0; i < results.length; i++) {
			((TextView) dialog.findViewById(RESULT_IDS[i])).setText(results[i] + " ms");
			total += results[i];
		}
		// getResults must hold at least one time; an empty array throws ArithmeticException here.
		// The division truncates: times of 240, 260, 300, 310 and 290 total 1400, which gives a
		// mean of 280.
		final long mean = total / results.length;
		int level = 0;
		// Counts the bounds the mean reaches. A mean of 280 passes 250 but not 350, so it is level
		// 1 and marks your_level2. Any mean of 600 or more is level 4.
		while (level < LEVEL_BOUNDS.length && mean >= LEVEL_BOUNDS[level]) {
			level++;
		}
		TextView rated = (TextView) dialog.findViewById(YOUR_LEVEL_IDS[level]);
		rated.setText(R.string.rated);
		rated.setTextColor(getResources().getColor(R.color.yourlevel));
		dialog.findViewById(R.id.play_again).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				_gameView.restart();
			}
		});
		dialog.findViewById(R.id.submit_result).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The score is the mean cut to an int, and the mean as text goes with it.
				new HighScoreManager(SheepDash.this).submitScore((int) mean, mean + " ms", "");
			}
		});
		dialog.findViewById(R.id.high_score).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new HighScoreManager(SheepDash.this).showBoard();
			}
		});
		dialog.findViewById(R.id.quit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		dialog.show();
	}

}
