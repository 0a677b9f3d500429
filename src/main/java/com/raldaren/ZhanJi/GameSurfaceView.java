/*
 * A SurfaceView that draws a test frame on a worker thread: a black rectangle and a circle whose
 * colour depends on _count. surfaceCreated sets _isLoop and starts a thread on run, and
 * surfaceDestroyed clears the flag. Draw locks the holder's canvas, paints and posts it, all while
 * run holds the holder's monitor.
 */
package com.raldaren.ZhanJi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameSurfaceView extends SurfaceView implements Runnable, SurfaceHolder.Callback{
    SurfaceHolder _holder = null;
    boolean _isLoop = false;
    int _count = 0;
    
    public GameSurfaceView(Context context)
    {
        super(context);
        _holder = getHolder();
        _holder.addCallback(this);
        setFocusable(true);
        _isLoop = true;
    }
    
    public void run()
    {
        // The flag is checked once, so each thread sleeps 200 ms, draws a single frame, and ends.
        if (_isLoop)
        {
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            
            synchronized (_holder){
                Draw();
            }
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }
    
    public void surfaceCreated(SurfaceHolder holder) {  
        // Set again here, since surfaceDestroyed clears it before a surface can be made again.
        _isLoop = true;
        new Thread(this).start();
    }  
    
    public void surfaceDestroyed(SurfaceHolder holder) {  
        _isLoop = false;
    }  
    
    public void Draw()
    {
        Canvas canvas = _holder.lockCanvas();
        // lockCanvas returns null when no surface is available, so the frame is skipped.
        if (_holder == null || canvas == null) return;
        
        Paint mPaint;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // draw black background
        mPaint.setColor(Color.BLACK);
        // Fills a fixed 320x480 area from the top-left corner, whatever the view's actual size.
        canvas.drawRect(0, 0, 320, 480, mPaint);
        
        // _count modulo 4 picks blue, green, red or yellow, so _count 0 gives blue. A negative
        // _count gives a negative remainder and reaches white.
        switch(_count % 4)
        {
        case 0:
            mPaint.setColor(Color.BLUE);
            break;
        case 1:
            mPaint.setColor(Color.GREEN);
            break;
        case 2:
            mPaint.setColor(Color.RED);
            break;
        case 3:
            mPaint.setColor(Color.YELLOW);
            break;
        default:
            mPaint.setColor(Color.WHITE);
        }
        canvas.drawCircle(147, 100, 50, mPaint);
        
        // Pairs with lockCanvas above; this shows the frame and releases the surface.
        _holder.unlockCanvasAndPost(canvas);
    }
}
