/*
 * Paints the bg drawable once, at its own size from the top-left corner, when the surface is first
 * created; later size changes and destruction do nothing.
 */
package com.raldaren.ZhanJi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ScoreView extends SurfaceView implements SurfaceHolder.Callback{

	ZhanJi _parent;
	public ScoreView(Context context) {
		super(context);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// The hosting context must be a ZhanJi, or this cast throws ClassCastException.
		_parent = (ZhanJi) context;
	}

	public void doDraw() {
		SurfaceHolder holder = getHolder();
		// lockCanvas gives null while the surface is unavailable, so the draw and the unlock both
		// check for it; the bitmap is still decoded on every call.
		Canvas cvs = holder.lockCanvas(null);

		Bitmap bg = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg);		
		if(cvs!= null)
		{
			// The bitmap is drawn at its own size from the corner.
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
