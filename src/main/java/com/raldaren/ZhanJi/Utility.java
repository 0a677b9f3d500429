package com.raldaren.ZhanJi;

import android.graphics.Rect;

public class Utility {

	/**
	 * Two rectangles count as crossing when any corner of either lies inside the other, or when they
	 * cross like a plus sign. Edges are inclusive, so touching rectangles cross.
	 */
	public static Boolean IsCross(Rect rect1, Rect rect2)
	{		
		if(IsCross(rect1.left,rect1.top,rect2))
		{
			return true;
		}
		else if (IsCross(rect1.left,rect1.bottom,rect2))
		{
			return true;
		}
		else if(IsCross(rect1.right,rect1.top,rect2))
		{
			return true;
		}
		else if(IsCross(rect1.right,rect1.bottom,rect2))
		{
			return true;
		}
		
		if(IsCross(rect2.left,rect2.top,rect1))
		{
			return true;
		}
		else if (IsCross(rect2.left,rect2.bottom,rect1))
		{
			return true;
		}
		else if(IsCross(rect2.right,rect2.top,rect1))
		{
			return true;
		}
		else if(IsCross(rect2.right,rect2.bottom,rect1))
		{
			return true;
		}
		// No corner lies inside the other when the two cross like a plus sign.
		return rect1.left <= rect2.right && rect2.left <= rect1.right && rect1.top <= rect2.bottom
				&& rect2.top <= rect1.bottom;
	}
	/**
	 * True when the point lies within the rect, edges included; expects left <= right and top <=
	 * bottom.
	 */
	public static Boolean IsCross(int x, int y, Rect rect2)
	{
		if(x >= rect2.left)
		{
			if(x <= rect2.right)
			{
				if(y >= rect2.top)
				{
					if(y <= rect2.bottom)
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
