/*
 * Holds the player's fighter: its position and target point, lives, score, bullet level, and the
 * explosion and invulnerability state that GameView drives. Positions change through SetX and
 * SetY, which clamp to the screen Rect given to Init and keep the previous coordinate in LastX and
 * LastY for swept hit boxes. Two bitmaps are kept, and index 1 is shown while IsWuDi is on. The
 * invulnerability timer counts down inside Draw, and Init must run before SetX or SetY, which read
 * _rect.
 */
package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

public class MyFighter
{
	public int Power = 1;//我方子弹发射模式
	/**
	 * Target point set by touch or tilt; GameView steps the fighter toward it.
	 */
	public Point NextPos = new Point();
	public boolean IsBlast = false;//如果失败，标记爆炸中
	public int BlastTime = 0;//爆炸时间
	
	public boolean IsWuDi = false;//我方的无敌属性
	public int WuDiTime = 0;//无敌时间

	//移动时某帧位置
	public int LastX = 0;
	public int LastY = 0;

	//我方生命
	public int Life = 0;
	//我方分数
	public int Fen = 0;

	int _X,_Y;//我的坐标
	Rect _rect;//画布区域。
	Bitmap[] _ImgMy = new Bitmap[2];//我方飞机图片

	
	GameView gv;
	
	public MyFighter(GameView gv)
	{
		this.gv = gv;
	    NextPos.x = 0;
	    NextPos.y = 0;
		//加载图片资源
		_ImgMy[0] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.my);
		_ImgMy[1] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.my1);
	}
	//-------------------------------判断主飞机状态所用的图片------------------------------------------
	Bitmap GetImage()
	{
		int index = 0;
		if(IsWuDi) index = 1;
		return GetImage(index);
	}
	/**
	 * Out-of-range indexes are clamped to 0 or 1.
	 */
	Bitmap GetImage(int index)
	{
		if(index < 0)
			index = 0;
		if(index > 1)
			index = 1;
		return _ImgMy[index];
	}
	//-------------------------------我方飞机属性初始化------------------------------------------
	public void Init(Rect rect)
	{
		_rect=rect;//画布区域
		_X=_rect.right / 2;
		_Y=_rect.bottom / 2 + 100;
		//初始化我方坐标位置
		NextPos.x = _X;
		NextPos.y = _Y;
		LastX = _X;
		LastY = _Y;
		//初始化我方无敌属性
		IsWuDi = true;
		// Counted down by each Draw call, so it lasts 100 draws.
		WuDiTime = 10 * 10;
	}
	//-------------------------------设置或得到 我方飞机坐标 ------------------------------------------
	public void SetX(int val)
	{
		if(IsBlast) return;
		
		int NewX = val;
		int w = GetImage().getWidth();
		//判断画布边际
		if(NewX < w / 2) NewX = w / 2;
		if(NewX > _rect.right - w / 2) NewX = _rect.right - w / 2;
		// LastX keeps the previous X, so hit boxes can sweep the move.
		LastX = _X;
		_X = NewX;
	}
	public void SetY(int val)
	{
		if(IsBlast) return;
		
		int NewY = val;

		int h = GetImage().getHeight();
		//判断画布边际
		if(NewY < h / 2) NewY = h / 2;
		if(NewY > _rect.bottom - h / 2) NewY = _rect.bottom - h / 2;
		LastY = _Y;
		_Y = NewY;
	}
	public int GetX()
	{
		return _X;
	}
	public int GetY()
	{
		return _Y;
	}
	public int GetWidth()
	{
		return GetImage().getWidth();
	}
	public int GetHeight()
	{
		return GetImage().getHeight();
	}
	//-------------------------------------绘制我方飞机-----------------------------------------
	public void Draw(Canvas canvas)
	{
		int index;
		index =  (IsWuDi ? 1 :0);
		Draw(canvas, _X, _Y, index);
	}
	public void Draw(Canvas canvas,int _X,int _Y,int index)
	{
		// Runs in both Draw overloads, so every drawn image, icons included, counts down WuDiTime.
		if(IsWuDi)
		{
			WuDiTime--;
			if(WuDiTime <= 0)
			{
				IsWuDi = false;
			}
		}
		// Set after the countdown, so invulnerability never lapses while isZhuoBi is on.
		if(gv.isZhuoBi) IsWuDi = true;
		
		Bitmap img = GetImage(index);
		int w = img.getWidth();
		int h = img.getHeight();
		int drawX = _X - w / 2;
		int drawY = _Y - h / 2;

		canvas.drawBitmap(img, drawX, drawY, null);
	}
}
