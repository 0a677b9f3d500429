/*
 * Draws and steps ZiDan objects with one shared bitmap. Move saves the old position in LastX and
 * LastY, then adds OffsetX and OffsetY; Draw centres the image on X,Y. Both ignore null or
 * disabled entries.
 */
package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class MyZiDan
{
	private GameView _gv;
	private Bitmap _ImgMy = null;//子弹图片
	
	public MyZiDan(GameView gv)
	{
		this._gv = gv;
		//加载图片资源
        _ImgMy=BitmapFactory.decodeResource(_gv.getResources(),R.drawable.myzd);
	}

	
	public void Draw(Canvas canvas,ZiDan zd)
    {
    	//绘制子弹
    	int drawX;
    	int drawY;
    	if(zd != null && zd.IsEnabled)
    	{
    		int h = _ImgMy.getHeight();
    		int w = _ImgMy.getWidth();
    		drawX = (int)(zd.X - w / 2);
    		drawY = (int)(zd.Y - h /2);
    		
    		canvas.drawBitmap(_ImgMy, drawX,drawY ,null);
    	}
    }
   
    public void Move(ZiDan zd)
    {
    	if(zd != null && zd.IsEnabled)
    	{
	    	// The cast drops the fraction of the previous position.
	    	zd.LastX = (int) zd.X;
	    	zd.LastY = (int) zd.Y;
	    	//动态移动子弹
			zd.X += zd.OffsetX;
			zd.Y += zd.OffsetY;
    	}
    }
}
