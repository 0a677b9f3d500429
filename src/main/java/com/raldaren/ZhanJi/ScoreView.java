package com.raldaren.ZhanJi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * Draws the background bitmap once, when the surface is created; nothing redraws it on resize or
 * later.
 */
public class ScoreView extends SurfaceView implements SurfaceHolder.Callback{

	ZhanJi _parent;
	public ScoreView(Context context) {
		super(context);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		_parent = (ZhanJi) context;
	}

	public void doDraw() {
		SurfaceHolder holder = getHolder();
		// lockCanvas can return null when the surface is not ready, so every use of the canvas is
		// guarded.
		Canvas cvs = holder.lockCanvas(null);

		WindowManager mWM =  _parent.getWindowManager();
		Display mDisplay = mWM.getDefaultDisplay();
		Rect re = new Rect();
		re.top = 0;
		re.left = 0;
		re.right = mDisplay.getWidth();
		re.bottom = mDisplay.getHeight();
		
		Bitmap bg = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg);		
        Rect re1 = new Rect();        
		re1.top = 0;
		re1.left = 0;
		re1.right = bg.getWidth();
		re1.bottom = bg.getHeight();
		if(cvs!= null)
		{
			// The bitmap is drawn at its own size from the corner; the screen and bitmap
			// rectangles built above are not used.
			cvs.drawBitmap(bg, 0, 0, null);
		}
				
		
		if(cvs != null)
		{
			holder.unlockCanvasAndPost(cvs);
		}		
						
		
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
	public void surfaceCreated(SurfaceHolder holder) {
		doDraw();

	}
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}

}
