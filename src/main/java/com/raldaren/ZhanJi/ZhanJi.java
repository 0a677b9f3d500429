/*
 * Runs the game's single screen host, swapping among a home menu, a mission-select list, a score
 * list and a freshly built GameView for each mission. The fields _gameview and current are shared
 * by every path: accelerometer readings and finger-lift touches reach the game only while both
 * point at the same live view. Saved progress is read once into ini, and its Level and Fen decide
 * which missions can be picked and which scores are shown. When myHandler receives GAME_OVER or
 * MISSION_END, it rebuilds the menu, closes the game view and shows a dialog.
 */
package com.raldaren.ZhanJi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import net.youmi.android.AdManager;

/**
 * One click listener serves the buttons of every layout and matches them by identity, so each
 * button field only counts while its layout is the one on screen.
 */
public class ZhanJi extends Activity implements View.OnClickListener{
	
	Button btnBack;
	Button btnBack1;
	Button btnStart;
	Button btnContinue;
	Button btnScore;
	Button btnExit;
	Button btnZuoBi;
	ImageButton btnContinue1;
	ImageButton btnContinue2;
	ImageButton btnContinue3;
	ImageButton btnContinue4;
	ImageButton btnContinue5;
	ImageButton btnContinue6;
	/**
	 * Holds the game view while it is the content view and null on every menu screen; sensor and
	 * touch forwarding compare it with _gameview.
	 */
	View current;
	/**
	 * The one game view in use; a new one is built for each mission start, and it is closed and
	 * dropped whenever the menu returns.
	 */
	GameView _gameview = null;
	SensorEventListener lsn;
	
	public GameIni ini;
	
	
	/**
	 * Message codes that myHandler turns into a return to the menu with a game-over or mission-end
	 * dialog.
	 */
	static final int GAME_OVER = 1;
	static final int MISSION_END = 2;

	static {
		// A static initializer, so it runs once when the class loads, before any instance of the
		// activity exists.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false,"1.1");	// 初始化 SDK  
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Window features must be requested before any content view is set, so this has to come
		// before HomeView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		
		WindowManager.LayoutParams.FLAG_FULLSCREEN);  //隐藏状态栏
				
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
		
		
		ini = new GameIni(this);
		// Progress must be loaded before the menu appears, because the continue and score screens
		// read ini.Level and ini.Fen.
		ini.Read();
		

		//加速度传感器
		SensorManager sensorMgr = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		if (sensorMgr != null) {
			Sensor sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (sensor != null) {
				// Registered once for the activity's lifetime and unregistered in onDestroy; readings
				// are dropped unless the game view is the current screen.
				lsn = new SensorEventListener() {
					public void onSensorChanged(SensorEvent e) {
						float x = e.values[SensorManager.DATA_X];
						float y = e.values[SensorManager.DATA_Y];
						float z = e.values[SensorManager.DATA_Z];
						if(_gameview != null && _gameview == current)
							_gameview.onSensorChanged(x,y,z);
					}
					public void onAccuracyChanged(Sensor s, int accuracy) {

					}
				};
				sensorMgr.registerListener(lsn, sensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
		
		HomeView();
		
		// The ad view is looked up in the main layout that HomeView has just set, so this has to
		// come after it; the null check covers a layout without that view.
		AdView adview = (AdView) findViewById(R.id.admob);        
        if (adview != null) {
        	adview.requestFreshAd();
        }
		
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(lsn);
	}
	
	/**
	 * Closes any running game before dropping the reference. It then inflates the main layout
	 * again and rebinds its buttons, because setContentView creates new views and the old button
	 * references no longer match clicks.
	 */
	private void HomeView(){
		
	    if (_gameview != null)
	        _gameview.Close();
		_gameview = null;
		current = null;
		
		setContentView(R.layout.main);

		btnStart = (Button) findViewById(R.id.btnStart);
		btnContinue = (Button) findViewById(R.id.btnContinue);
		btnScore = (Button) findViewById(R.id.btnScore);
		btnExit = (Button) findViewById(R.id.btnExit);
		btnZuoBi = (Button) findViewById(R.id.btnZuoBi);

		btnStart.setOnClickListener(this);
		btnContinue.setOnClickListener(this);
		btnScore.setOnClickListener(this);
		btnExit.setOnClickListener(this);
		btnZuoBi.setOnClickListener(this);

	}
	
	/**
	 * Sets current before the view goes on screen, so sensor and touch input reach the new game as
	 * soon as the mission starts; mission numbers 1 to 6 come from the select buttons.
	 */
	private void Start(int mission)
	{ 
		_gameview = new GameView(this);
		current = _gameview;
		setContentView(_gameview);
		_gameview.StartMission(mission);
		
	}

	public void onClick(View v) {
		
		if(v==this.btnZuoBi){
			// Follows the same path as Start(1), but sets the view's isZhuoBi flag before
			// StartMission runs.
			_gameview = new GameView(this);
			current = _gameview;
			setContentView(_gameview);
			_gameview.isZhuoBi = true;
			_gameview.StartMission(1);
			return;
		}
		
		if(v==this.btnStart)
		{
			Start(1);
			return;
		}
		
		
		// Each mission-select button starts the mission with its own number, 1 to 6.
		if(v==this.btnContinue1)
		{
			Start(1);
			return;
		}
		
		if(v==this.btnContinue2)
		{ 
			Start(2);
			return;
		}
		
		if(v==this.btnContinue3)
		{
			Start(3);
			return;
		}
		
		if(v==this.btnContinue4)
		{
			Start(4);
			return;
		}
		
		if(v==this.btnContinue5)
		{
			Start(5);
			return;
		}
		
		if(v==this.btnContinue6)
		{
			Start(6);
			return;
		}
		

		// Opens the mission-select list and binds its back button and all six mission buttons.
		if(v==this.btnContinue){
			setContentView(R.layout.cont);
			btnBack1 = (Button) findViewById(R.id.btnBack1);
			btnBack1.setOnClickListener(this);
			
			btnContinue1 = (ImageButton) findViewById(R.id.btnContinue1);
			btnContinue2 = (ImageButton) findViewById(R.id.btnContinue2);
			btnContinue3 = (ImageButton) findViewById(R.id.btnContinue3);
			btnContinue4 = (ImageButton) findViewById(R.id.btnContinue4);
			btnContinue5 = (ImageButton) findViewById(R.id.btnContinue5);
			btnContinue6 = (ImageButton) findViewById(R.id.btnContinue6);
			
			btnContinue1.setOnClickListener(this);
			btnContinue2.setOnClickListener(this);
			btnContinue3.setOnClickListener(this);
			btnContinue4.setOnClickListener(this);
			btnContinue5.setOnClickListener(this);
			btnContinue6.setOnClickListener(this);
			
			//未过关，不能显示
			
			if(ini.Level < 6) btnContinue6.setVisibility(View.INVISIBLE);
			// Button n stays visible only when ini.Level is at least n, and button 1 always stays.
			// For example, Level 3 hides buttons 4, 5 and 6. INVISIBLE keeps each hidden button's
			// space in the layout.
			if(ini.Level < 5) btnContinue5.setVisibility(View.INVISIBLE);
			if(ini.Level < 4) btnContinue4.setVisibility(View.INVISIBLE);
			if(ini.Level < 3) btnContinue3.setVisibility(View.INVISIBLE);
			if(ini.Level < 2) btnContinue2.setVisibility(View.INVISIBLE);
			
			return;
		}
		

		
		// Copies Fen[0..9] into txtScore1..10; an entry of zero or less leaves that field with its
		// layout text. There is no return, so the checks below still run, and none of them match
		// this button.
		if(v==this.btnScore){
			setContentView(R.layout.score);
			btnBack = (Button) findViewById(R.id.btnBack);
			btnBack.setOnClickListener(this);
			TextView txtScore1 = (TextView)findViewById(R.id.txtScore1);
			TextView txtScore2 = (TextView)findViewById(R.id.txtScore2);
			TextView txtScore3 = (TextView)findViewById(R.id.txtScore3);
			TextView txtScore4 = (TextView)findViewById(R.id.txtScore4);
			TextView txtScore5 = (TextView)findViewById(R.id.txtScore5);
			TextView txtScore6 = (TextView)findViewById(R.id.txtScore6);
			TextView txtScore7 = (TextView)findViewById(R.id.txtScore7);
			TextView txtScore8 = (TextView)findViewById(R.id.txtScore8);
			TextView txtScore9 = (TextView)findViewById(R.id.txtScore9);
			TextView txtScore10 = (TextView)findViewById(R.id.txtScore10);
			
			if(ini.Fen[0]>0) txtScore1.setText(""+ini.Fen[0]);
			if(ini.Fen[1]>0) txtScore2.setText(""+ini.Fen[1]);
			if(ini.Fen[2]>0) txtScore3.setText(""+ini.Fen[2]);
			if(ini.Fen[3]>0) txtScore4.setText(""+ini.Fen[3]);
			if(ini.Fen[4]>0) txtScore5.setText(""+ini.Fen[4]);
			if(ini.Fen[5]>0) txtScore6.setText(""+ini.Fen[5]);
			if(ini.Fen[6]>0) txtScore7.setText(""+ini.Fen[6]);
			if(ini.Fen[7]>0) txtScore8.setText(""+ini.Fen[7]);
			if(ini.Fen[8]>0) txtScore9.setText(""+ini.Fen[8]);
			if(ini.Fen[9]>0) txtScore10.setText(""+ini.Fen[9]);
			
		}
		
		// Ends the whole process at once instead of finishing the activity.
		if(v==this.btnExit){
			System.exit(0);
		}
		
		// Both back buttons, from the score screen and the mission-select screen, rebuild the home
		// menu.
		if(v==this.btnBack || v==this.btnBack1){
			HomeView();
		}
		
	}

	@Override
    public void onConfigurationChanged(Configuration config) { 
        super.onConfigurationChanged(config);
        
       
        
    }
    
	
    @Override
	public boolean onTouchEvent(MotionEvent event) {
    	int x, y;
    	if (event.getAction() == MotionEvent.ACTION_UP) {
    		x = (int)event.getX();
    		y = (int)event.getY();
    	
    		if(_gameview != null && current == _gameview)
    			_gameview.onTouch(x,y);
    	}
    	return false;
	}
    
    /**
     * The "ok" listener does nothing, so pressing the button only dismisses the dialog.
     */
    public void showAlert(String msg){
    	
    	AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setMessage(msg);
		dlg.setPositiveButton("ok", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
		
			}
		});
		dlg.show();
    	
    }
    
    /**
     * Built with the no-argument constructor during field setup, so messages run on the thread
     * that creates the activity; that lets the cases below swap content views.
     */
    Handler myHandler = new Handler()
    {
		public void handleMessage(Message msg)
		{
		    switch (msg.what)
		    {
		        case GAME_OVER: 
		        {
		        	// Like HomeView, this closes the finished game view, once its loop has left the
		        	// frame that it is drawing under the holder's lock; input no longer reaches it.
		        	setContentView(R.layout.main);
		    		btnStart = (Button) findViewById(R.id.btnStart);
		    		btnContinue = (Button) findViewById(R.id.btnContinue);
		    		btnScore = (Button) findViewById(R.id.btnScore);
		    		btnExit = (Button) findViewById(R.id.btnExit);
		    		btnStart.setOnClickListener(ZhanJi.this);
		    		btnContinue.setOnClickListener(ZhanJi.this);
		    		btnScore.setOnClickListener(ZhanJi.this);
		    		btnExit.setOnClickListener(ZhanJi.this);
		    		btnZuoBi = (Button) findViewById(R.id.btnZuoBi);
		    		btnZuoBi.setOnClickListener(ZhanJi.this);
		    		current = null;
		    		if (_gameview != null)
		    			synchronized (_gameview.getHolder()) { _gameview.Close(); }
		    		_gameview = null;
		    		showDlg(getString(R.string.gameover)); 
		        	
		        	break;
		        } 
		        case MISSION_END: 
		        {
		        	// Does the same teardown as GAME_OVER and differs only in the dialog text.
		        	setContentView(R.layout.main);
		    		btnStart = (Button) findViewById(R.id.btnStart);
		    		btnContinue = (Button) findViewById(R.id.btnContinue);
		    		btnScore = (Button) findViewById(R.id.btnScore);
		    		btnExit = (Button) findViewById(R.id.btnExit);
		    		btnStart.setOnClickListener(ZhanJi.this);
		    		btnContinue.setOnClickListener(ZhanJi.this);
		    		btnScore.setOnClickListener(ZhanJi.this);
		    		btnExit.setOnClickListener(ZhanJi.this);
		    		btnZuoBi = (Button) findViewById(R.id.btnZuoBi);
		    		btnZuoBi.setOnClickListener(ZhanJi.this);
		    		current = null;
		    		if (_gameview != null)
		    			synchronized (_gameview.getHolder()) { _gameview.Close(); }
		    		_gameview = null;
		    		showDlg(getString(R.string.missionend)); 
		        	
		        	break;
		        } 
		    }
		    // Codes other than the two above reach only the base handler.
		    super.handleMessage(msg);
		}
    };
    
	/**
	 * A null button listener means the button just dismisses the dialog; the text of both the
	 * message and the button comes from resources.
	 */
	public void showDlg(String msg) 
	{
		new AlertDialog.Builder(this)
			.setMessage(msg)
			.setPositiveButton(getString(R.string.ok), null)
			.show();
	}

}
