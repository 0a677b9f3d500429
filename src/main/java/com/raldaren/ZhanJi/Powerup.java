/*
 * Manages one pickup at a time. GameView sets ShowPower and PowerPos when an enemy drops it, Move
 * lets it fall 5 px a frame until it leaves the screen, and HitTest checks it against the
 * fighter's swept box. Collecting it raises Power by one up to POWER_MAX. At the cap it gives 1000
 * points instead and switches to ShowText, which Paint shows before hiding the pickup.
 */
package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

public class Powerup
{
	final public int POWER_MAX = 7; 
	Bitmap ImgPower;//子弹属性图片
	Boolean ShowPower = false;
	Boolean ShowText = false;
	Point PowerPos;
	GameView _gv;
	int TextTime = 0;
	
	public Powerup(GameView gv)
	{
		_gv = gv;
		ImgPower = BitmapFactory.decodeResource(gv.getResources(),R.drawable.missile);
		PowerPos = new Point();
	}

	void Move(Rect rect)
	{
		// The pickup stays still while its bonus text shows.
		if(ShowPower && ! ShowText)
		{
			PowerPos.y += 5;
			if(PowerPos.y > rect.bottom)
			{
				ShowPower = false;
			}
		}
	}
	
	void Paint(Canvas cvs)
	{
		if(ShowPower )
		{
			if(ShowText)
			{
				Paint p = new Paint();
				p.setColor(0xFFFFCC66);
				p.setTextSize(18);
				p.setAntiAlias(true);
				cvs.drawText("+" + 1000, PowerPos.x - 10, PowerPos.y - 20, p);
				
				TextTime++;
				// TextTime starts at 0, so the text is drawn on 21 frames before the pickup is
				// hidden.
				if(TextTime > 20) 
				{
					ShowText = false;
					ShowPower = false;
				}
			}
			else
			{
				int w = ImgPower.getWidth();
				int h = ImgPower.getHeight();
				int x = PowerPos.x;
				int y = PowerPos.y;
				x -= w / 2; 
				y -= h / 2;
				cvs.drawBitmap(ImgPower, x, y, null);
			}
		}
	}
	
	
	void HitTest(MyFighter mf)
	{
		// Skipped while the text shows, so the bonus is paid once, and skipped while the fighter
		// explodes.
		if(! ShowPower || ShowText || mf.IsBlast) return;
		
		Boolean iscross = false;
		Rect myrect = new Rect();
		Rect prect = new Rect();
		myrect.left = Math.min(mf.LastX, mf.GetX()) - mf.GetWidth() /2;
		myrect.top = Math.min(mf.LastY, mf.GetY()) - mf.GetHeight() / 2;
		myrect.right = Math.max(mf.LastX, mf.GetX()) + mf.GetWidth() / 2;
		myrect.bottom = Math.max(mf.LastY, mf.GetY()) + mf.GetHeight() / 2;
	   
		prect.left = PowerPos.x - ImgPower.getWidth() / 2;
		prect.top = PowerPos.y - ImgPower.getHeight() / 2;
		prect.right = PowerPos.x + ImgPower.getWidth() / 2;
		prect.bottom = PowerPos.y + ImgPower.getHeight() /2;
		iscross = Utility.IsCross(myrect, prect);
		if (iscross)
		{
			// Power 6 becomes 7 and the pickup vanishes; at 7 the pickup stays as text and pays
			// 1000.
			if(mf.Power < POWER_MAX )
			{
				mf.Power++;
				ShowPower = false;
			}
			else
			{
				ShowText = true;
				mf.Fen += 1000;
				TextTime = 0;
			}
		}
	}
}
