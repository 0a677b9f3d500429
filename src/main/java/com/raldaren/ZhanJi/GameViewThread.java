/*
 * Drives the frame loop for one GameView. Each pass locks the holder's canvas, calls doDraw while
 * holding the holder's monitor, posts the canvas, and advances the frame counter unless paused. It
 * then copies the count into TimeCount and publishes timing text. flag keeps the loop alive: Stop
 * clears it, and reStart sets it and zeroes the counter.
 */
package com.raldaren.ZhanJi;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

//线程类
public class GameViewThread extends Thread
{
	GameView gv;
	SurfaceHolder surfaceHolder;
	/**
	 * Target milliseconds between passes.
	 */
	final int TIME_OUT = 50;
	boolean flag = false;
	boolean isPause = false;
	/**
	 * Set once when the thread object is made; reStart does not reset it.
	 */
	long start = System.currentTimeMillis();
	int count = 0;
	long _lastTime = 0;
	//构造函数
	public GameViewThread(GameView gv,SurfaceHolder surfaceholder)
	{
		this.gv = gv;
		this.surfaceHolder=surfaceholder;
	}
	
	public void Stop()
	{
		flag  = false;
	}
	/**
	 * Resetting _lastTime makes the first timeSpan cover only the first frame.
	 */
	public void reStart()
	{
		flag  = true;
		this._lastTime = System.currentTimeMillis();
		this.count = 0;
	}
	
	public void OnPause()
	{
		isPause = true;
	}
	public void OnUnPause()
	{
		isPause = false;
	}
	
	@Override
	public void run()
	{
		run(true);
	}
	
	public void run(Boolean IsStart)
	{

		if(IsStart)
		{
			reStart();
		}
		while(flag)
		{
			Canvas canvas=surfaceHolder.lockCanvas(null);
			synchronized(surfaceHolder)
			{
				gv.doDraw(canvas);//绘制
			}
			// lockCanvas may return null, and only a locked canvas may be posted.
			if(canvas!=null)
			{
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
			// Game time stands still while paused; the paused frame is still drawn.
			if(!isPause) count++;
			//游戏屏幕时间，比较绝对时间
			gv.TimeCount = count;

			long tempStamp = System.currentTimeMillis();
			
			long span = tempStamp - start;
			// Milliseconds per frame times 1000, not frames per second; count is 0 only when paused
			// before the first frame.
			long fps = 1000 * span / Math.max(count, 1);
			long timeSpan = tempStamp- _lastTime;
			_lastTime = tempStamp;
			
			String strTemp = "FPS:" + (int)fps;
			strTemp += "\tTimeSpan:" + timeSpan;
			strTemp += "\tFrames:" + count;
			gv.fps = strTemp; 
			// Sleeps the remainder: a span of 30 ms gives a 20 ms sleep; spans of TIME_OUT or more
			// don't sleep.
			if(timeSpan < TIME_OUT)
			{
				try
				{
					Thread.sleep(TIME_OUT-timeSpan);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					AlertDialog dialog= new AlertDialog.Builder(gv.getContext()).create();
					dialog.setMessage("GameViewThread:2:" + ex.toString());
				}
			}
		}
	}
}
