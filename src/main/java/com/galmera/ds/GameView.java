/*
 * Runs a reaction-time game on a SurfaceView, where a background thread redraws the scene at most
 * once every FRAME_TIME milliseconds and each frame also advances the game. onTouchEvent only
 * records raw touch coordinates in _x and _y. The drawing thread reads them, acts on the dart and
 * music buttons, and resets them to 0. Each round creates up to MAX_SHEEP_COUNT sheep one at a
 * time, waits a random delay before each one runs, and stores a time per sheep in _results through
 * the sheep's listener. The hosting SheepDash activity calls start, restart and continueTest, and
 * it receives result and punishment messages from the view.
 */
package com.galmera.ds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galmera.logger.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameView extends SurfaceView implements
		SurfaceHolder.Callback {
	
	private static final Random _rand = new Random();
	/**
	 * The constructor overwrites these with the display's pixel size. Because they are static,
	 * every instance sees the values set by the last view constructed.
	 */
	public static int SCREEN_WIDTH = 480;
	public static int SCREEN_HEIGHT = 320;
	
	/** 最多的测试羊的数量 */
	private static int MAX_SHEEP_COUNT = 5;
	private static int SHEEP_INTERVAL = 3000; // 时间间隔需要随机因素
	private static int SHEEP_INTERVAL_START = 1500; // 最少时间间隔
	private static long FRAME_TIME = 50; 
	private Bitmap _sheepCountImage;
	private Bitmap _sheepRunImage1;
	private Bitmap _sheepRunImage2;
	private Bitmap _sheepDiedImage;
	private Bitmap _backgroundImage;
	private Bitmap _dartButtonImage1;
	private Bitmap _dartButtonImage2;
	private Bitmap _musicOnButton;
	private Bitmap _musicOffButton;
	private List<Sprite> _sprites;
	private Paint _textPaint;
	private long _lastFrameTime;
	private volatile boolean _isRunning = true;
	private Thread _thread;
	private Sheep _sheep = null;
	private ArrayList<Sheep> _diedsheeps = new ArrayList<Sheep>();
	private boolean _isGameStarted = false;
	private boolean _isMusicEnable = true;
	
	/**
	 * One slot per sheep, filled in creation order at index MAX_SHEEP_COUNT - _sheepCount - 1. The
	 * count has already been decremented by then, so the first sheep writes index 0 and the fifth
	 * writes index 4.
	 */
	private long[] _results = new long[MAX_SHEEP_COUNT];
	private long _startTimeStamp = 0;
	/**
	 * Counts the sheep still to be created. generateNextSheep decrements it for each new sheep and
	 * ends the round when it reaches 0.
	 */
	private int _sheepCount = MAX_SHEEP_COUNT;
	public static final int GAME_STATUS_STOP = 1;
	public static final int GAME_STATUS_RUNNING = 2;

	/**
	 * Holds the last touch-down position in raw screen coordinates. The UI thread writes it and
	 * the drawing thread consumes it; 0,0 means no press is pending.
	 */
	private float _x = 0;
	private float _y = 0;
	private int _frameIndex = 0;
	private int _status = GAME_STATUS_STOP;
	private SheepDash _activity;
	private Vibrator _vibrator;
	private SurfaceHolder _holder;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be the SheepDash activity, or this cast fails.
		_activity = (SheepDash)context; 
		_holder = getHolder();
		_holder.addCallback(this);
		_vibrator = (Vibrator)_activity.getSystemService(Context.VIBRATOR_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
		// Screens wider than 480 pixels get the larger background image.
		if(SCREEN_WIDTH > 480) {
			_backgroundImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_droid);
		} else {
			_backgroundImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg);
		}
		initBackGroundAnimation();
		initSheepImage();
		initSheepCountImage();
		initDartButtonImage();
		initMusicButtonImage();
		initTextPainter();
	}

	private void initBackGroundAnimation() {
		AnimationInitializer initializer = new AnimationInitializer(this.getResources());
		_sprites = initializer.getAnimationList();
	}

	private void initTextPainter() {
		_textPaint = new Paint();
		_textPaint.setARGB(200, 255, 255, 255);
		_textPaint.setTextSize(25);
		_textPaint.setAntiAlias(true);
		_textPaint.setFakeBoldText(true);
	}
	
	private void initSheepImage() {
		_sheepRunImage1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.run1);
		_sheepRunImage2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.run2);
		_sheepDiedImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.sheep_died);
	}
	
	private void initDartButtonImage() {
		_dartButtonImage1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.dart_button);
		_dartButtonImage2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.dart_button_pressed);
	}
	
	private void initMusicButtonImage() {
		_musicOnButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.music_on);
		_musicOffButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.music_off);
	}
	
	private void initSheepCountImage() {
		_sheepCountImage = BitmapFactory.decodeResource(this.getResources(), R.drawable.sheep_count);
	}
	
	class GameThread implements Runnable {

		public void run() {
			while (_isRunning) {
				Canvas c = null;
				try {
					long now = System.currentTimeMillis();
					// Paces the frames: if the last frame was 30 ms ago, the thread sleeps the
					// remaining 20 ms. A frame that already took FRAME_TIME or longer skips the
					// sleep.
					if(now - _lastFrameTime < FRAME_TIME){
						Thread.sleep(FRAME_TIME - (now - _lastFrameTime));
						_lastFrameTime = System.currentTimeMillis();
					}else{
						_lastFrameTime = now;
					}
					// lockCanvas can return null, so both doDraw and the finally block check for
					// it.
					c = _holder.lockCanvas();
					synchronized (_holder) {
						doDraw(c);
					}
					// The frame counter picks the animation frame for the sprites and for the
					// running sheep.
					_frameIndex++;
				} catch (InterruptedException e) {
					// Ignore
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						_holder.unlockCanvasAndPost(c);
					}
				}

			}

		}

		private void doDraw(Canvas canvas) {
			if (canvas != null) {
				// The call order sets the layering, with the background at the bottom and the
				// counter on top. The buttons are handled before the sheep logic, so a dart press
				// changes this frame's sheep.
				drawBackground(canvas);
				drawAnimation(canvas);
				drawDartButton(canvas);
				drawMusicButton(canvas);
				drawDiedSheeps(canvas);
				// The first sheep of a round is created here, once start has set the running
				// status. Later sheep come from drawSheep.
				if(!_isGameStarted && _status == GAME_STATUS_RUNNING){
					generateNextSheep();
					_isGameStarted = true;
				}
				if(_status == GAME_STATUS_RUNNING){
					drawSheep(canvas);
				}
				drawSheepCount(canvas);
			}
		}
		
		private void drawAnimation(Canvas canvas) {
			for(Sprite sprite: _sprites){
				Bitmap image = sprite.getCurrentFrame(_frameIndex);
				canvas.drawBitmap(image, sprite.getX(), sprite.getY(), null);
			}
		}

		private void drawBackground(Canvas canvas) {
			canvas.drawBitmap(_backgroundImage, 0, 0, null);
		}
		
		private void drawSheepCount(Canvas canvas) {
			canvas.drawBitmap(_sheepCountImage, 200, 10, null);
			// Shows how many sheep remain, counting the one on screen. With 5 in total,
			// _sheepCount is 4 after the first sheep is created and 5 is shown; after the last
			// sheep it is 0 and 1 is shown.
			int sheepCount = _sheepCount == MAX_SHEEP_COUNT ? MAX_SHEEP_COUNT : _sheepCount+1;
			drawString(canvas, sheepCount+"", 240, 32);
		}
		
		private void drawSheep(Canvas canvas) {
			if(_sheep != null){
				// STATUS_GONE and STATUS_DIED both end the current sheep, so the next one is generated.
				// When _sheepCount reaches 0, generateNextSheep reports the result and clears _sheep.
				if(_sheep.status == Sheep.STATUS_GONE){
					if(_status == GAME_STATUS_RUNNING){
						generateNextSheep();
					}
				}else if(_sheep.status == Sheep.STATUS_DIED){
					if(_status == GAME_STATUS_RUNNING){
						generateNextSheep();
					}					
				}else if(_sheep.showTime <= System.currentTimeMillis()){
					// 在appear的状态，到期变成run状态
					if(_sheep.status == Sheep.STATUS_APPEAR){
						_sheep.run();
					}
					// drawBitmap的条件：必须是在run状态
					if(_sheep.status == Sheep.STATUS_RUNNING){
						// The sheep is drawn at its current position before running() advances it.
						canvas.drawBitmap(_sheep.getCurrentFrame(_frameIndex), _sheep.getX(), _sheep.getY(), null);
						_sheep.running();
					}
				}
			}
		}
		
		private void drawDiedSheeps(Canvas canvas) {
			for(Sheep sheep : _diedsheeps){
				canvas.drawBitmap(_sheepDiedImage, sheep.getX(), sheep.getY(), null);
			}
		}
		
		public void debugDrawNextShowTime(Canvas canvas){
			drawString(canvas, SCREEN_WIDTH+":"+SCREEN_HEIGHT, 210, 20);
		}
	
		private void drawString(Canvas canvas, String str , int x, int y){
			canvas.drawText(str, x, y, _textPaint);
		}
		
		private void drawDartButton(Canvas canvas) {
			// A press inside the dart button's area fires once: dartSheep runs, the pressed image
			// is drawn for this frame, and the coordinates are cleared so the next frame does not
			// fire again.
			if(!isDartButtonPressed()){
				canvas.drawBitmap(_dartButtonImage1, 200, 235, null);
			}else{
				dartSheep();
				canvas.drawBitmap(_dartButtonImage2, 200, 235, null);
				_x = 0;
				_y = 0;
			}
		}
		
		private void drawMusicButton(Canvas canvas) {
			if(_isMusicEnable){
				canvas.drawBitmap(_musicOnButton, 420, 10, null);
			}else{
				canvas.drawBitmap(_musicOffButton, 420, 10, null);
			}
			// Toggles music through the activity, then clears the coordinates so one touch toggles
			// only once. The flag is flipped after the call, so afterwards it holds the new state.
			if(isMusicButtonPressed()){
				LoggerFactory.logger.error(GameView.class, "music on!");
				if(_isMusicEnable){	_activity.pauseMusic();	}
				else{ _activity.startMusic(); }
				_isMusicEnable = !_isMusicEnable; // 倒置
				_x = 0;
				_y = 0;
			}
		}
		
		/**
		 * Uses a 30 by 30 area at the button's drawing position 420,10, with exclusive edges. The
		 * test compares raw screen coordinates.
		 */
		private boolean isMusicButtonPressed() {
			return _x > 420 && _x < 450
					&& _y > 10 && _y < 40;
		}
		
		/**
		 * Hit area of the dart button drawn at 200,235, 111 by 47 pixels, with exclusive edges.
		 */
		private boolean isDartButtonPressed() {
			return _x > 200 && _x < 311
					&& _y > 235 && _y < 282;
		}
	};

	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	public void surfaceCreated(SurfaceHolder arg0) {
	    // A fresh drawing thread starts each time the surface is created. The loop runs while
	    // _isRunning is true; surfaceDestroyed clears it and waits for the thread to end.
	    _isRunning = true;
	    _thread = new Thread(new GameThread());
	    _thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder arg0) {
	    _isRunning = false;
	    try {
	        // Waits for the loop to end its current frame, so nothing is drawn after the surface
	        // is destroyed.
	        _thread.join();
	    } catch (InterruptedException e) {
	        // Ignore
	    }
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
    	// Only touch-down positions are stored, and lifting the finger clears them. A press is
    	// acted on only if a frame is drawn between down and up.
    	switch(event.getAction()){
    	case MotionEvent.ACTION_DOWN:
    		_x = event.getRawX();
			_y = event.getRawY();
			break;
    	case MotionEvent.ACTION_UP:
			_x = 0;
			_y = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
    	}
    	// Returning true keeps this view receiving the rest of the gesture.
    	return true;
	}

	private long generateTimeInterval(){
		// Gives a delay of 1500 to 4499 ms between creating a sheep and the sheep starting to run.
		return _rand.nextInt(SHEEP_INTERVAL) + SHEEP_INTERVAL_START;
	}
	
	private void printRecords(){
		// Puts a comma after each value, for example "120,3000,95,80,110," for five entries.
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<_results.length; i++){
			sb.append(_results[i]+"").append(",");
		}
		LoggerFactory.logger.error(GameView.class, sb.toString());
	}
	
	private void generateNextSheep(){
		// With no sheep left, the round ends: the activity is asked to show results, and _sheep
		// becomes null so drawSheep has nothing more to draw.
		if(_sheepCount == 0){ // finish the game
			showResult();
			_sheep = null;
		}else{
			_sheep = new Sheep(_sheepRunImage1, _sheepRunImage2);
			_sheep.setX(0);
			// The sheep starts at the left edge, with y between 20 and 194.
			_sheep.setY(_rand.nextInt(175)+20);
			_sheep.showTime = System.currentTimeMillis() + generateTimeInterval(); // 出现的时间间隔是随机的
			_sheep.setSheepListener(new SheepListener(){

				@Override
				public void onSheepDie() {
					// The listener reads the _sheep field, which still refers to this sheep while
					// it is current. runTime counts from the moment onSheepRun recorded.
					long runTime = System.currentTimeMillis() - _startTimeStamp;
					// Adds the part of a step that elapsed since the last whole frame. With speed
					// 10 and runTime 125 ms, 10*125/50 is 25, and 25 % 10 adds 5 pixels.
					int tuning = (int)((float)_sheep.speed*runTime/FRAME_TIME) % _sheep.speed;
					_sheep._x += tuning; // remain the rest distance
					_diedsheeps.add(_sheep);
					_results[MAX_SHEEP_COUNT-_sheepCount-1] = runTime;
				}

				@Override
				public void onSheepGone() {
					// A sheep that leaves unhit records a fixed 3000 ms.
					_results[MAX_SHEEP_COUNT-_sheepCount-1] = 3000;	
				}
				
				@Override
				public void onSheepRun() {
					_startTimeStamp = System.currentTimeMillis();
				}
			});
			// The decrement happens before any listener callback, and the results index inside the
			// callbacks depends on that.
			_sheepCount--;
		}
	}
	
	private void dartSheep() {
		// A dart fired while the sheep is still waiting (STATUS_APPEAR) stops the game and signals
		// the activity with MSG_PUNISHMENT.
		if(_sheep != null && _sheep.status == Sheep.STATUS_APPEAR){
			// darted before the sheep started running
			_status = GAME_STATUS_STOP;
			_sheep.gone();
			dartNoSheep();
		}else if(_sheep != null && _sheep.status == Sheep.STATUS_RUNNING){
			// darted a running sheep
			vibratePhone();
			_sheep.die();
		}
	}
	
	private void vibratePhone(){
		if(_vibrator != null){
			// Vibrates for 50 ms.
			_vibrator.vibrate(50);
		}
	}
	
	private void showResult(){
		_activity.sendMessage(SheepDash.MSG_RESULT);
	}
	
	private void dartNoSheep(){
		_activity.sendMessage(SheepDash.MSG_PUNISHMENT);
	}
	
	public long[] getResults() {
		// Returns the live array, which later sheep keep writing into.
		return _results;
	}

	/**
	 * Resets the round but not _status. The first sheep is created only once start or continueTest
	 * sets the running status.
	 */
	public void restart() {
		_diedsheeps.clear();
		_isGameStarted = false;
		_sheepCount = MAX_SHEEP_COUNT;
	}

	public void start() {
		_status = GAME_STATUS_RUNNING;
		// Also resets the count. If restart has cleared _isGameStarted, doDraw then creates the
		// first sheep.
		_sheepCount = MAX_SHEEP_COUNT;
	}
	
	/**
	 * Resumes without resetting anything, so play continues from the current sheep and the
	 * remaining count.
	 */
	public void continueTest(){
		_status = GAME_STATUS_RUNNING;
	}
	
	public boolean isMusicEnabled(){
		return _isMusicEnable;
	}
}
