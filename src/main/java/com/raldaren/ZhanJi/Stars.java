/*
 * Builds a starfield of random positions inside the game view's rect and scrolls it downward by
 * setp pixels per Draw. Each array row holds kind, x and y; kind picks one of s1 to s5, and kind 0
 * marks an empty row.
 */
package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Random;

public class Stars {
	GameView _gv;
	Bitmap s1,s2,s3,s4,s5;
	/**
	 * Rows stay zero-filled, and so are skipped, until the constructor fills them.
	 */
	int[][] array = new int[22][3];
	public Stars(GameView gv)
	{
		_gv = gv;
		s1 = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.s1);
		s2 = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.s2);
		s3 = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.s3);
		s4 = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.s4);
		s5 = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.s5);
		
		Random ran = new Random();
		int index = 0;
		
		// Counts give 15 + 5 + 2 = 22 rows, exactly filling the array; kinds 4 and 5 get none, and
		// the index check stops any overflow.
		for(int i=1;i<=5;i++)
		{			
			int jcount = 0;
			if(i==1)
			{
				jcount = 15;
			}
			if(i==2)
			{
				jcount = 5;
			}
			if(i==3)
			{
				jcount = 2;
			}
			if(i==4)
			{
				jcount = 0;
			}
			if(i==5)
			{
				jcount = 0;
			}
			
			for(int j=0;j<jcount;j++)
			{				
				// nextInt(right - 1) yields 0 to right - 2, so _rect must already be set with
				// right and bottom above 1.
				int x = ran.nextInt(_gv._rect.right-1);
				int y = ran.nextInt(_gv._rect.bottom-1);
				if(index < array.length)
				{
					array[index][0] = i;
					array[index][1] = x;
					array[index][2] = y;
					index++;
				}
				
			}
		}

	}	
	private int _index=0;
	public void Draw(Canvas cvs,int setp)
	{
		cvs.drawColor(Color.BLACK);
		for(int i=0;i< array.length;i++)
		{
			Bitmap img = s1;
			if(array[i][0] == 0)
			{
				continue;
			}
			if(array[i][0] == 2)
			{
				img = s2;
			}
			if(array[i][0] == 3)
			{
				img = s3;
			}
			if(array[i][0] == 4)
			{
				img = s4;
			}
			if(array[i][0] == 5)
			{
				img = s5;
			}
			
			int x = array[i][1];
			int y = array[i][2];
			// Stars wrap at the bottom edge: with bottom 480, stored y 300 and offset 250, y
			// becomes 550 and then 70.
			y = y + _index;
			if(y > _gv._rect.bottom)
			{
				y = y % _gv._rect.bottom;
			}
			cvs.drawBitmap(img, x, y, null);
		}
		// The offset accumulates across calls, moving every star setp pixels per frame.
		_index = _index+setp;
		
	}
}
