/*
 * Runs the enemy side of a level: a fixed pool of enemy docs, one boss and a shared pool of enemy
 * bullets, all scheduled by a single tick counter. LoadMission empties the doc pool, resets the
 * counter and fills slots with scripted copies of a template doc, each with its own start tick.
 * Prepair advances the counter, switches docs and the boss on at their start tick and moves them.
 * PrepairZD reads that counter to fire and move bullets, while PrepairMyBlash and PrepairMyEnemy
 * test the player's fighter against bullets and bodies. Paint draws everything, steps explosion
 * frames and switches off whatever has left the view.
 */
package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Owns every enemy-side object; in Docs and _ZiDan a null or disabled entry marks a free slot, and
 * _TimeCount drives all scheduling.
 */
public class EnemyControl {
	
	/**
	 * Size of the Docs pool; once all 500 slots are filled, AddDoc drops further docs.
	 */
	public static final int ENEMY_MAX=500;
	/**
	 * Number of enemy images; Paint draws only docs whose Type is 0 to 12.
	 */
	public static final int ENEMY_TYPE_COUNT=13;
	/**
	 * Number of bullet images; a bullet whose Type is at or above this is neither drawn nor tested
	 * for hits.
	 */
	public static final int ENEMY_ZD_TYPE_COUNT=3;
	/**
	 * Size of the shared bullet pool; when the search for a free slot reaches the end, no bullet
	 * is fired.
	 */
	public static final int ENEMY_ZD_LENGTH=100;
	public EnemyDoc []Docs=new EnemyDoc[ENEMY_MAX];
	GameView _gv;
	public Boss boss;
	/**
	 * Index chosen by LoadMission after clamping.
	 */
	public int Mission=0;
	/**
	 * Deadline tick: LoadMission sets it to the boss start plus 1000, and Prepair pulls it to 50
	 * ticks ahead of the counter when the boss path leaves the view.
	 */
	public int MissionTime=0;
	/**
	 * Incremented by Prepair and reset to 0 by LoadMission, so every StartTime is counted from
	 * mission load.
	 */
	int _TimeCount=0;
	 /**
	  * _Imgs[k] holds drawable enemy(k+1); Paint indexes it directly with a doc's Type.
	  */
	 Bitmap []_Imgs=new Bitmap[ENEMY_TYPE_COUNT];
	 /**
	  * Shared by all docs and the boss; a new shot takes the first slot that is null or not
	  * IsEnabled.
	  */
	 ZiDan _ZiDan[]=new ZiDan[ENEMY_ZD_LENGTH];
	 Bitmap []_ImgZDs=new Bitmap[ENEMY_ZD_TYPE_COUNT];
	 
	public EnemyControl(GameView gv)
	{
		// The bitmaps are decoded once here and reused by every mission.
		_gv=gv;
		boss=new Boss(gv);
		
		// Order matters: the position in _Imgs is the Type value the mission scripts use, so
		// enemy1 is Type 0 and enemy13 is Type 12.
		_Imgs[0]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy1);
		_Imgs[1]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy2);
		_Imgs[2]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy3);
		_Imgs[3]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy4);
		_Imgs[4]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy5);
		_Imgs[5]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy6);
		_Imgs[6]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy7);
		_Imgs[7]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy8);
		_Imgs[8]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy9);
		_Imgs[9]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy10);
		_Imgs[10]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy11);
		_Imgs[11]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy12);
		_Imgs[12]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.enemy13);
		
		// Bullet Type 0 to 2 maps to zd1 to zd3.
		_ImgZDs[0]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.zd1);
		_ImgZDs[1]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.zd2);
		_ImgZDs[2]=BitmapFactory.decodeResource(gv.getResources(),R.drawable.zd3);
	}
	/**
	 * Empties both pools by dropping references; the tick counter, Mission and the boss are left
	 * unchanged.
	 */
	public void Init()
	{
		for(int i=0;i<Docs.length;i++)
		{
			EnemyDoc doc=Docs[i];
			if(doc!=null)
			{
				Docs[i]=null;
			}
		}
		for(int i=0;i<_ZiDan.length;i++)
		{
			ZiDan zd=_ZiDan[i];
			if(zd!=null)
			{
				_ZiDan[i]=null;
			}
		}
	}
	
	/**
	 * Per-tick movement: advances the counter, switches docs and the boss on at their exact start
	 * tick, and moves each live, non-exploding one.
	 */
	public void Prepair()
	{
		// Incremented before the checks, so the first call sees tick 1 and a doc with StartTime 0
		// never matches.
		_TimeCount++;
		
		for(int i=0;i<Docs.length;i++)
		{
			EnemyDoc doc=Docs[i];
			if(doc==null) continue;
			if(!doc.Enable)
			{
				// Activation needs an exact match, so a doc switched off later (off screen or
				// after its explosion) stays off once the counter has passed its StartTime.
				if(doc.StartTime!=_TimeCount) continue;
				doc.Enable=true;
				
			}
			
			// An exploding doc stays where it is until Paint has finished its frames.
			if(!doc.IsBlast)
			{
			
			
				// MoveType 0 is straight motion by the per-tick offsets with no bounds check here;
				// Paint switches the doc off once it is fully outside the view. Example: Pos.y 1,
				// OffSetY 10 and StartTime 50 give y 11 on tick 50 and 21 on tick 51.
				if(doc.MoveType==0)
				{
					// LastPos keeps the previous position so the hit tests can sweep the path
					// covered between ticks.
					doc.LastPos.x=doc.Pos.x;
					doc.LastPos.y=doc.Pos.y;
					doc.Pos.x+=doc.OffSetX;
					doc.Pos.y+=doc.OffSetY;
				}
				else
				{
					// Other move types take their position from GetPoint at the doc's age in
					// ticks; a point on or beyond any view edge switches the doc off without
					// moving it.
					Point pt=doc.GetPoint(_TimeCount-doc.StartTime);
					if(pt.x>0 && pt.y>0 && pt.x<_gv._rect.width() && pt.y< _gv._rect.height() )
					{
						doc.LastPos.x=doc.Pos.x;
						doc.LastPos.y=doc.Pos.y;
						doc.Pos.x=pt.x;
						doc.Pos.y=pt.y;
					}else
					{
						doc.Enable=false;
					}
				}
			}
		}
		// The boss appears only on the tick equal to its StartTime.
		if(!boss.Enable && boss.StartTime==_TimeCount)
		{//判断boss是否出场
			boss.Enable=true;
		}
		if(boss.Enable && !boss.IsBlast)
		{//boss的移动
			// LastPos is set before the bounds test, so when the path exits, LastPos and Pos both
			// hold the last on-screen point.
			boss.LastPos.x=boss.Pos.x;
			boss.LastPos.y=boss.Pos.y;
			Point pt=boss.GetPoint(_TimeCount-boss.StartTime);
			if(pt.x>0 && pt.y>0 && pt.x<_gv._rect.width() && pt.y< _gv._rect.height() )
			{
				boss.Pos.x=pt.x;
				boss.Pos.y=pt.y;
			}
			else
			{
				// Allows 50 more ticks after the boss leaves the view.
				boss.Enable=false;
				MissionTime=_TimeCount+50;
			}
		}
	}

	/**
	 * Fires new enemy bullets for this tick and moves the live ones, walking the bullet slots with
	 * the single index described below.
	 */
	public void PrepairZD(Rect rect,MyFighter mf)
	{
		// one running index over the bullet slots: bullets passed while looking for a free slot are moved once
		int index=0;
		for(int i=0;i<Docs.length;i++)
		{
			EnemyDoc doc=Docs[i];
			if(doc!=null && doc.Enable && !doc.IsBlast)
			{
				
				// A ZiDanInterval of 0 or less means shots at scripted ages: every ZiDanTime entry
				// equal to the doc's age fires one bullet with the matching SendType, and the list
				// stops at the first entry of 0 or less.
				if(doc.ZiDanInterval<=0)
				{

					for(int j=0;j<doc.ZiDanTime.length;j++)
					{
						int ztime=doc.ZiDanTime[j];
						if(ztime<=0) break;
						if(ztime==_TimeCount-doc.StartTime)
						{
							// The search resumes from the shared index: a null slot gets a new
							// ZiDan, a disabled one is restarted, and an enabled one is moved and
							// passed over.
							for(;index<ENEMY_ZD_LENGTH;index++)
							{
								ZiDan zd=_ZiDan[index];	
								if(zd==null)
								{
									zd=new ZiDan();
									zd.Type=doc.ZiDanType;
									zd.Start(doc,mf,doc.SendType[j]);
									_ZiDan[index]=zd;
									break;
								}
								else if(!zd.IsEnabled)
								{
									zd.Type=doc.ZiDanType;
									zd.Start(doc,mf,doc.SendType[j]);
									break;
								}
								else
								{
									MoveZD(zd,rect);
								}
							}
						}
						
					}
					
				}
				else if(_TimeCount>0 && _TimeCount%doc.ZiDanInterval==0)
				{//发射子弹
					// Periodic shots use the global counter, not the doc's age, so every live doc
					// with interval 100 fires on the same ticks, 100, 200, 300 and so on, each
					// with SendType[0].
					for(;index<_ZiDan.length;index++)
					{
						ZiDan zd=_ZiDan[index];	
						if(zd==null)
						{
							zd=new ZiDan();
							zd.Start(doc,mf,doc.SendType[0]);
							_ZiDan[index]=zd;
							break;
						}
						else if(!zd.IsEnabled)
						{
							zd.Start(doc,mf,doc.SendType[0]);
							break;
						}else
						{
							MoveZD(zd,rect);
						}
					}
				}	
			}
		}
		if(boss.Enable)
		{
			// A non-null result from GetZd at the boss's age only triggers the shot; the bullet
			// started in the pool comes from the boss with send type 0.
			ZiDan bosszd=boss.GetZd(_TimeCount-boss.StartTime);
			if(bosszd!=null)
			{
				for(;index<_ZiDan.length;index++)
				{
					ZiDan zd=_ZiDan[index];	
					if(zd==null)
					{
						zd=new ZiDan();
						zd.Start(boss,mf,0);
						_ZiDan[index]=zd;
						break;
					}
					else if(!zd.IsEnabled)
					{
						zd.Start(boss,mf,0);
						break;
					}else
					{
						MoveZD(zd,rect);
					}
				}
			}
			
		}
		// Slots from index onward were not passed by any search, so the enabled ones are moved
		// here and bullets passed earlier are not moved twice. Example: slots 0 and 1 busy and 2
		// free: one shot moves 0 and 1, starts slot 2 and leaves index at 2, so this loop moves
		// from slot 2 on.
		for(int j=index;j<_ZiDan.length;j++)
		{
			ZiDan zd=_ZiDan[j];	
			if(zd!=null && zd.IsEnabled)
			{
				MoveZD(zd,rect);
			}
		}
		
	}

	/**
	 * Draws live docs, then bullets, then the boss, and switches off anything drawn fully outside
	 * the view.
	 */
	public void Paint(Canvas cvs,Rect rect,Blash blash)
	{
		for(int i=0;i<Docs.length;i++)
		{
			EnemyDoc doc=Docs[i];
			if(doc==null) continue;
			// A doc whose Type is outside 0 to 12 is skipped entirely: it is neither drawn nor
			// switched off here.
			if(doc.Type>=0 && doc.Type<ENEMY_TYPE_COUNT && doc.Enable)
			{
				
				if(doc.IsBlast)
				{
					// The explosion lasts seven calls, BlashTime 0 to 6, showing frames 0 to 3
					// (BlashTime/2); after that IsBlast is cleared and the doc is switched off for
					// good.
					if(doc.BlashTime<7)
					{
						blash.DrawSmall(cvs,doc.Pos.x,doc.Pos.y,doc.BlashTime/2);
						doc.BlashTime++;
					}
					if(doc.BlashTime>=7)
					{
						doc.IsBlast=false;
						doc.BlashTime=0;
						doc.Enable=false;
					}
					
				}
				else
				{
					Bitmap img=_Imgs[doc.Type];
					int w=img.getWidth();
					int h=img.getHeight();
					int x=doc.Pos.x;
					int y=doc.Pos.y;
					// Drawn while its centre stays within half the image size of the view; for
					// example, a 40-pixel-wide image on a view whose right edge is 480 is drawn
					// for x from -20 to 500. Beyond that the doc is switched off, which ends
					// MoveType 0 flight.
					if(x>=-w/2 && x<= rect.right + w/2 && y>=-h/2 && y<= rect.bottom+h/2)
					{
						// Pos is the centre; convert it to the top-left corner that drawBitmap
						// needs.
						x-=w/2;
						y-=h/2;
						cvs.drawBitmap(img,x,y, null);
					}
					else
					{
						doc.Enable=false;
					}
				}
				
			}
		}
		//绘制各个子弹
		for(int i=0;i<_ZiDan.length;i++)
		{
			ZiDan zd=_ZiDan[i];
			// Only the upper bound of the bullet Type is checked.
			if(zd!=null && zd.IsEnabled && zd.Type<ENEMY_ZD_TYPE_COUNT)
			{
				Bitmap img=_ImgZDs[zd.Type];
				int w=img.getWidth();
				int h=img.getHeight();
				int x= (int)zd.X;
				int y=(int)zd.Y;
				if(x>=-w/2 && x<= rect.right + w/2 && y>=-h/2 && y<= rect.bottom+h/2)
				{
					x-=w/2;
					y-=h/2;
					cvs.drawBitmap(img,x,y, null);
				}
				else
				{
					// A bullet that leaves the view frees its slot for the next shot.
					zd.IsEnabled=false;
				}
			}
		}
		//绘制boss
		boss.Paint(cvs,blash);
	}
	
	/**
	 * Width of the image for Type; a Type of ENEMY_MAX or more returns 0.
	 */
	public int GetWidth(int Type)
	{
		if(Type>=ENEMY_MAX)
		{
			return 0;
		}
		return _Imgs[Type].getWidth();
	}
	
	/**
	 * Height counterpart of GetWidth, with the same ENEMY_MAX guard.
	 */
	public int GetHeight(int Type)
	{
		if(Type>=ENEMY_MAX)
		{
			return 0;
		}
		return _Imgs[Type].getHeight();
	}
	/**
	 * Tests enemy bullets against the fighter; nothing is tested while isZhuoBi is set on the view
	 * or the fighter is already exploding.
	 */
	public void PrepairMyBlash(MyFighter mf)
	{
		if(!_gv.isZhuoBi)
		{
			if(!mf.IsBlast)
			{
			
				Rect myrect=new Rect();
				Rect erect=new Rect();
				// The fighter's box spans both its last and current positions plus half its size,
				// so a fast move cannot jump over a bullet between ticks. Example: y going from
				// 300 to 280 with height 60 gives top 250 and bottom 330.
				myrect.left = Math.min(mf.LastX, mf.GetX())-mf.GetWidth()/2;
				myrect.top = Math.min(mf.LastY, mf.GetY())-mf.GetHeight()/2;
				myrect.right = Math.max(mf.LastX, mf.GetX())+mf.GetWidth()/2;
				myrect.bottom = Math.max(mf.LastY, mf.GetY())+mf.GetHeight()/2;
				//先判断敌机攻击我方子弹
				for(int i=0;i<ENEMY_ZD_LENGTH;i++)
				{
					ZiDan zd=_ZiDan[i];
					if(zd ==null || !zd.IsEnabled || zd.Type>=ENEMY_ZD_TYPE_COUNT) continue;
					Bitmap img=_ImgZDs[zd.Type];
					// The bullet's box is swept the same way, from LastX/LastY to X/Y, padded by
					// half its image.
					erect.left = (int)(Math.min(zd.LastX, zd.X)-img.getWidth()/2);
					erect.top = (int)(Math.min(zd.LastY, zd.Y)-img.getHeight()/2);
					erect.right = (int)(Math.max(zd.LastX, zd.X)+img.getWidth()/2);
					erect.bottom = (int)(Math.max(zd.LastY, zd.Y)+img.getHeight()/2);
					Boolean iscross=Utility.IsCross(myrect, erect);
					if(iscross)
					{
						// A bullet that hits is always used up; only a fighter without IsWuDi is
						// set exploding, and then the scan stops, so any later bullets in the pool
						// stay live.
						zd.IsEnabled=false;
						if(!mf.IsWuDi)
						{
							mf.IsBlast=true;
							mf.BlastTime=0;
							break;
						}
					}
				}
			}
		}
	}
	/**
	 * Body collision: returns the first doc hit in slot order, otherwise the boss if it is hit,
	 * otherwise null, so there is at most one hit per call.
	 */
	public EnemyDoc PrepairMyEnemy(MyFighter mf)
	{
		//导弹无敌无法攻击
		//无碰撞也无法攻击
		//无法攻击
		if(mf.IsBlast || mf.IsWuDi || _gv.isZhuoBi) return null;
	
		Rect myrect=new Rect();
		Rect erect=new Rect();
		myrect.left = Math.min(mf.LastX, mf.GetX())-mf.GetWidth()/2;
		myrect.top = Math.min(mf.LastY, mf.GetY())-mf.GetHeight()/2;
		myrect.right = Math.max(mf.LastX, mf.GetX())+mf.GetWidth()/2;
		myrect.bottom = Math.max(mf.LastY, mf.GetY())+mf.GetHeight()/2;
		//判断我方攻击敌机
		EnemyDoc doc;
		for(int i=0;i<Docs.length;i++)
		{
			doc=Docs[i];
			if(doc==null) continue;
			if(!doc.Enable) continue;
			if(doc.IsBlast) continue;
			// GetImage clamps Type, so a doc with an out-of-range Type still gets a box here even
			// though Paint skips it.
			Bitmap img=GetImage(doc.Type);
			
			erect.left = Math.min(doc.Pos.x, doc.LastPos.x)-img.getWidth()/2;
			erect.top = Math.min(doc.Pos.y, doc.LastPos.y)-img.getHeight()/2;
			erect.right = Math.max(doc.Pos.x, doc.LastPos.x)+img.getWidth()/2;
			erect.bottom = Math.max(doc.Pos.y, doc.LastPos.y)+img.getHeight()/2;
			Boolean iscross=Utility.IsCross(myrect, erect);
			if(iscross)
			{
			
				// Each collision costs 10 life; scripted docs have Life 1 to 3, so one collision
				// destroys them and adds their Fen to the fighter.
				doc.Life-=10;
				if(doc.Life<=0)
				{
					doc.IsBlast=true;
					doc.BlashTime=0;
					mf.Fen+=doc.Fen;
				}
				
				// The fighter explodes on any body collision, whether or not the enemy survives.
				mf.IsBlast=true;
				mf.BlastTime=0;
				return doc;
			}
		}
		//剩余boss
		if(boss.Enable && !boss.IsBlast)
		{

			// Boss life is 40 to 100 in the scripts, so 4 to 10 collisions are needed; returning
			// boss as an EnemyDoc means Boss is a subtype of it.
			Bitmap img=boss.GetImage();
			erect.left = Math.min(boss.Pos.x, boss.LastPos.x)-img.getWidth()/2;
			erect.top = Math.min(boss.Pos.y, boss.LastPos.y)-img.getHeight()/2;
			erect.right = Math.max(boss.Pos.x, boss.LastPos.x)+img.getWidth()/2;
			erect.bottom = Math.max(boss.Pos.y, boss.LastPos.y)+img.getHeight()/2;
			Boolean iscross=Utility.IsCross(myrect, erect);
			if(iscross)
			{
				boss.Life-=10;
				if(boss.Life<=0)
				{
					boss.IsBlast=true;
					boss.BlashTime=0;
					mf.Fen+=boss.Fen;
				}
				mf.IsBlast=true;
				mf.BlastTime=0;
				return boss;
			}
		}
		return null;
	}

	/**
	 * Clamps the index into 0 to 12, so -3 gives the first image and 20 the last.
	 */
	public Bitmap GetImage(int index)
	{
		if(index<0)
		{
			index=0;
		}
		if(index>=ENEMY_TYPE_COUNT)
		{
			index=ENEMY_TYPE_COUNT-1;
		}
		return _Imgs[index];
	}
	/***
	 * 加载关卡
	 * @param index
	 */
	public void LoadMission(int index)
	{
		//重置
		
		_TimeCount=0;
		// Only the doc pool and the counter are reset; bullets stay in their slots, and the boss
		// fields are overwritten by the chosen script.
		for(int i=0;i<Docs.length;i++)
		{
			EnemyDoc doc=Docs[i];
			if(doc!=null)
			{
				Docs[i]=null;
			}
		}
		
		//加载关卡
		if(index<0) index=0;
		// The index is clamped to 0 to 10, but only 0 to 6 have a case, so 7 to 10 add no docs and
		// leave the boss as it was last set.
		if(index>10) index=10;
		Mission=index;
		switch(index)
		{
			case 0:
			{//第一关

				LoadMission0();
				break;
			}
			case 1:
			{
				LoadMission1();
				break;
			}
			case 2:
			{
				LoadMission2();
				break;
			}
			case 3:
			{
				LoadMission3();
				break;
			}
			case 4:
			{
				LoadMission4();
				break;
			}
			case 5:
			{
				LoadMission5();
				break;
			}
			case 6:
			{
				LoadMission6();
				break;	
			}
		}
		
		// Replaces the MissionTime the script set: mission 1's boss at tick 3000 gives 4000.
		MissionTime=boss.StartTime+1000;
		
	}


	/***
	 * 移动子弹
	 * @param zd
	 */
	void MoveZD(ZiDan zd,Rect rect)
	{
		// Records the pre-move position as whole pixels, then adds the per-tick offset; the hit
		// test sweeps from LastX/LastY to the new X/Y.
		zd.LastX=(int)zd.X;
		zd.LastY=(int)zd.Y;
		
		zd.X+=zd.OffsetX;
		zd.Y+=zd.OffsetY;
	}
	/**
	 * Fills the lowest null slot, so Docs keeps insertion order; when all 500 are taken, the doc
	 * is dropped without notice.
	 */
	void AddDoc(EnemyDoc doc)
	{
		for(int i=0;i< Docs.length;i++)
		{
			EnemyDoc thedoc=Docs[i];
			if(thedoc==null)
			{
				Docs[i]=doc;
				break;
			}
		}
	}
	/**
	 * Index 0 plays the same waves and boss as index 4.
	 */
	void LoadMission0()
	{
		LoadMission4();
	}
	
	/**
	 * Builds each wave by editing one template doc and adding copies made with CopyDoc; the
	 * template itself is never added. Copy i starts 20·i ticks after its group's start, and w is a
	 * fifth of the view width (right edge 480 gives w 96). Fields not changed between groups carry
	 * over from the previous group. In all, 160 docs are added.
	 */
	void LoadMission1()
	{
		 
		Rect rt=_gv._rect;
		int w=rt.right/5;
		//设置Boss
		MissionTime=6000;
		boss.Type=0;
		boss.StartTime=3000;
		boss.MoveType=0;
		boss.Life=40;
		boss.Fen=1000;
		//设置第一排战机
		EnemyDoc doc=new EnemyDoc(_gv);
		doc.Type=8;
		doc.StartTime=50;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetX=0;
		doc.OffSetY=10;
		doc.ZiDanInterval=0;
		doc.SendType[0]=0;
		doc.ZiDanType=1;
		doc.Life=1;
		doc.Power=false;
		doc.Fen=100;
		doc.MoveType=0;
		EnemyDoc del=null;
		
		// Only the first copy of each such column has Power set.
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=350;
		doc.Pos.x=rt.right-w;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		//第一排飞机自动发射子弹
		doc.ZiDanInterval=100;
		doc.StartTime=600;
		doc.Pos.x=w;
		// Five rows of four at x w, 2w, 3w and 4w, with rows 40 ticks apart: for w 96, x runs from
		// 96 to 384 and the rows start at 600, 640 and so on up to 760.
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<4;j++)
			{
				del=new EnemyDoc(_gv);
				del.CopyDoc(doc);
				del.Pos.x=doc.Pos.x+w*j;
				del.StartTime=doc.StartTime+i*40;
				
				this.AddDoc(del);
			}
		}
		//导弹发射器
		doc.StartTime=850;
		doc.Pos.x=w;
		// OffSetX 2 makes these drift right while falling 10 per tick; the next group mirrors it
		// from the right with -2.
		doc.OffSetX=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		doc.StartTime=1100;
		doc.Pos.x=rt.right-w;
		doc.OffSetX=-2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		//剩余导弹发射器
		doc.StartTime=1350;
		doc.Pos.x=w;
		doc.OffSetX=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		doc.Pos.x=w*2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		
		doc.StartTime=1600;
		doc.Pos.x=rt.right-w;
		doc.OffSetX=-2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		doc.Pos.x=w*2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		//第一排发射子弹
		doc.StartTime=1850;
		doc.Pos.x=w;
		doc.OffSetX=0;
		for(int i=0;i<20;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			// x steps by w/10 per copy: for w 96 that is 9, so the 20 copies run from x 96 to 267.
			del.Pos.x=doc.Pos.x+(w/10)*i;
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		//最后发射子弹
		doc.StartTime=2300;
		// Mirrors the previous line, stepping left from 100 pixels inside the right edge.
		doc.Pos.x=rt.right-100;
		for(int i=0;i<20;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.Pos.x=doc.Pos.x-(w/10)*i;
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		
		//在发射壁机
		doc.StartTime=2750;
		doc.Pos.x=w;
		doc.Type=0;
		doc.Fen=200;
		doc.Life=2;
		// With MoveType 1 and 2 the position comes from GetPoint, so the leftover offsets no
		// longer move these docs; the second ten differ from the first only in MoveType and in
		// having no Power copy.
		doc.MoveType=1;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
				del.Power=true;
		
			this.AddDoc(del);
		}
		doc.MoveType=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
	}
	/**
	 * Same template scheme as mission 1, with boss type 1 at tick 3550 and docs that fire
	 * periodically from the first group on.
	 */
	void LoadMission2()
	{
		Rect rt=_gv._rect;
		int w=rt.right/5;
		//设置Boss
		MissionTime=6000;
		boss.Type=1;
		boss.StartTime=3550;
		boss.MoveType=0;
		boss.Life=50;
		boss.Fen=2000;
		//设置第一排战机
		EnemyDoc doc=new EnemyDoc(_gv);
		doc.Type=8;
		doc.StartTime=50;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetX=0;
		doc.OffSetY=10;
		doc.ZiDanInterval=0;
		doc.SendType[0]=0;
		doc.ZiDanType=1;
		doc.Life=1;
		doc.Power=false;
		doc.Fen=150;
		doc.MoveType=0;
		// Overrides the 0 set just above, so every copy in this mission fires every 50 global
		// ticks until the interval is changed to 100 further down.
		doc.ZiDanInterval=50;
		EnemyDoc del=null;
		
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=350;
		doc.Pos.x=rt.right-w;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=600;
		doc.Pos.x=w;
		for(int i=0;i<20;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			
			del.StartTime=doc.StartTime+i*20;
			del.Pos.x=doc.Pos.x+(w/10)*i;
			this.AddDoc(del);
		}

		doc.StartTime=1050;
		doc.Pos.x=rt.right-w;
		for(int i=0;i<20;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			
			del.StartTime=doc.StartTime+i*20;
			del.Pos.x=doc.Pos.x-(w/10)*i;
			this.AddDoc(del);
		}
		
		//导弹发射器
		doc.StartTime=1500;
		doc.Pos.x=w;
		doc.OffSetX=5;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		doc.StartTime=1750;
		doc.Pos.x=rt.right-w;
		doc.OffSetX=-5;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		doc.StartTime=2000;
		doc.OffSetX=0;
		doc.Type=9;
		doc.Life=2;
		doc.Fen=200;
		doc.Pos.x=w*2;
		// From here copies are type 9 with 2 life and fire every 100 ticks.
		doc.ZiDanInterval=100;
		//第一排
		for(int i=0;i<20;i++)
		{
			// Skipping i = 10 leaves a 40-tick gap, giving 19 copies: 2000 to 2180, then 2220 to
			// 2380.
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Pos.x=rt.right-w;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}

		doc.StartTime=2450;
		doc.Pos.x=w;
		doc.OffSetX=5;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Pos.x=w*2;
		
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
	
		doc.StartTime=2900;
		doc.Pos.x=rt.right-w;
		doc.OffSetX=-5;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Pos.x=w*3;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		//在发射壁机
		doc.StartTime=3350;
		doc.Pos.x=w;
		doc.Type=1;
		doc.Fen=300;
		doc.Life=2;
		doc.MoveType=1;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
				del.Power=true;
		
			this.AddDoc(del);
		}
		doc.MoveType=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
	}
	
	/**
	 * Adds docs that rise from the bottom edge, in groups between falling columns; the boss is
	 * type 2 at tick 2850 with 60 life.
	 */
	void LoadMission3()
	{
		Rect rt=_gv._rect;
		int w=rt.right/5;
		//设置Boss
		MissionTime=5000;
		boss.Type=2;
		boss.StartTime=2850;
		boss.MoveType=0;
		boss.Life=60;
		boss.Fen=3000;
		
		//设置第一排战机
		EnemyDoc doc=new EnemyDoc(_gv);
		doc.Type=8;
		doc.StartTime=50;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetX=0;
		doc.OffSetY=10;
		doc.ZiDanInterval=0;
		doc.SendType[0]=0;
		doc.ZiDanType=1;
		doc.Life=1;
		doc.Power=false;
		doc.Fen=150;
		doc.MoveType=0;
		doc.ZiDanInterval=50;
		EnemyDoc del=null;
		
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=350;
		doc.Pos.x=rt.right-w;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=600;
		doc.Pos.x=20;
		// Starts one pixel above the bottom and climbs 7 per tick while drifting 3 right from x
		// 20.
		doc.Pos.y=rt.bottom-1;
		doc.OffSetY=-7;
		doc.OffSetX=3;
		doc.Type=10;
		doc.Fen=150;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.StartTime=850;
		doc.Pos.x=rt.right-20;
		doc.OffSetX=-3;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1100;
		doc.Pos.x=w;
		// Pos.y and the offsets are reset because the previous groups started at the bottom.
		doc.Pos.y=1;
		doc.Type=9;
		doc.OffSetY=10;
		doc.OffSetX=0;
		doc.Fen=200;
		doc.Life=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1350;
		doc.Pos.x=rt.right-w;
		
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1650;
		doc.Pos.x=20;
		doc.Pos.y=rt.bottom-1;
		doc.OffSetY=-7;
		doc.OffSetX=3;
		doc.Type=10;
		doc.Fen=150;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1900;
		doc.Pos.x=rt.right-20;
		doc.OffSetX=-3;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=2150;
		doc.Pos.x=20;
		doc.Pos.y=rt.bottom-1;
		doc.OffSetX=3;
		doc.OffSetY=-7;
		doc.Life=2;
		doc.Fen=200;
		doc.OffSetX=3;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			// Copies after the gap start at the right edge and fly to the left.
			if(i>10)
			{
				del.Pos.x=rt.right-20;
				del.OffSetX=-3;
			}
			this.AddDoc(del);
		}
		
		doc.StartTime=2600;
		doc.Pos.x=w;
		doc.Pos.y=1;
		// Pos.y is reset, but OffSetX and OffSetY keep their rising values; with MoveType 1 and 2
		// they are not used for movement.
		doc.Type=2;
		doc.Fen=300;
		doc.Life=3;
		doc.MoveType=1;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
				del.Power=true;
		
			this.AddDoc(del);
		}
		doc.MoveType=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
		
	}
	/**
	 * Also the script for mission 0; the boss is type 3 at tick 2650 with 70 life.
	 */
	void LoadMission4()
	{
		Rect rt=_gv._rect;
		int w=rt.right/5;
		//设置Boss
		MissionTime=6000;
		boss.Type=3;
		boss.StartTime=2650;
		boss.MoveType=0;
		boss.Life=70;
		boss.Fen=4000;
		
		//设置第一排战机
		EnemyDoc doc=new EnemyDoc(_gv);
		doc.Type=8;
		doc.StartTime=50;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetX=0;
		doc.OffSetY=10;
		doc.ZiDanInterval=0;
		doc.SendType[0]=0;
		doc.ZiDanType=1;
		doc.Life=1;
		doc.Power=false;
		doc.Fen=150;
		doc.MoveType=0;
		doc.ZiDanInterval=50;
		EnemyDoc del=null;
		
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=350;
		doc.Pos.x=rt.right-w;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=600;
		doc.Pos.x=20;
		doc.Pos.y=rt.bottom-1;
		doc.OffSetY=-7;
		doc.OffSetX=3;
		doc.Type=10;
		doc.Fen=150;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.StartTime=850;
		doc.Pos.x=rt.right-20;
		doc.OffSetX=-3;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1050;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetY=10;
		doc.OffSetX=0;
		doc.Type=9;
		doc.Life=2;
		doc.Fen=200;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		// A second falling column at 2w, with the same start ticks as the column at w.
		doc.Pos.x=w*2;			
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1300;
		// This falling column runs 20 pixels inside the right edge, paired with the next one at
		// rt.right - w.
		doc.Pos.x=rt.right-20;				
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.Pos.x=rt.right-w;				
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1550;
		doc.Pos.x=20;
		doc.Pos.y=rt.bottom-1;
		doc.OffSetY=-7;
		doc.OffSetX=3;
		doc.Type=10;
		doc.Fen=150;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		// A second rising column 50 pixels right of the first, with the same timing and the same
		// 40-tick gap.
		doc.Pos.x=70;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=2000;
		doc.Pos.x=rt.right-20;
		doc.Pos.y=rt.bottom-1;
		doc.OffSetY=-7;
		doc.OffSetX=-3;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.Pos.x=rt.right-w;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=2450;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.Type=3;
		doc.Fen=400;
		doc.Life=3;
		doc.MoveType=1;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
				del.Power=true;
		
			this.AddDoc(del);
		}
		doc.MoveType=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
	}
	/**
	 * Adds horizontal flyers, type 11 from the left and type 12 from the right, mixed with falling
	 * columns; the boss is type 4 at tick 3000 with 80 life.
	 */
	void LoadMission5()
	{
		Rect rt=_gv._rect;
		int w=rt.right/5;
		//设置Boss
		MissionTime=6000;
		boss.Type=4;
		boss.StartTime=3000;
		boss.MoveType=0;
		boss.Life=80;
		boss.Fen=5000;
		
		//设置第一排战机
		EnemyDoc doc=new EnemyDoc(_gv);
		doc.Type=8;
		doc.StartTime=50;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetX=0;
		doc.OffSetY=10;
		doc.ZiDanInterval=0;
		doc.SendType[0]=0;
		doc.ZiDanType=1;
		doc.Life=1;
		doc.Power=false;
		doc.Fen=150;
		doc.MoveType=0;
		doc.ZiDanInterval=50;
		EnemyDoc del=null;
		
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=350;
		doc.Pos.x=rt.right-w;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		
		doc.StartTime=600;
		doc.Pos.x=1;
		// Type 11 enters at the left edge at height w and flies right 10 per tick.
		doc.Pos.y=w;
		doc.OffSetY=0;
		doc.OffSetX=10;
		doc.Type=11;
		doc.Fen=200;
		doc.Life=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=850;
		// Type 12 enters at the right edge and flies left 10 per tick at the height left by the
		// previous group.
		doc.Pos.x=rt.right -1;
		doc.OffSetX=-10;
		doc.OffSetY=0;
		doc.Type=12;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1100;
		doc.Pos.x=1;
		doc.Pos.y=50;
		doc.OffSetX=10;
		doc.OffSetY=0;
		doc.Type=11;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Pos.x=rt.right-1;
		doc.OffSetX=-10;
		doc.OffSetY=0;
		doc.Type=12;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1350;
		doc.Pos.x=1;
		doc.Pos.y=50;
		doc.OffSetX=10;
		doc.OffSetY=0;
		doc.Type=11;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		// Same start tick, 1350, as the left-entering group above, so a falling column arrives
		// alongside it.
		doc.Type=9;
		doc.Pos.x=rt.right-w;
		doc.Pos.y=1;
		doc.OffSetY=10;
		doc.OffSetX=0;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1600;
		doc.Type=12;
		doc.Pos.x=rt.right-1;
		doc.Pos.y=50;
		doc.OffSetX=-10;
		doc.OffSetY=0;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Type=9;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetY=10;
		doc.OffSetX=0;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.StartTime=1850;
		doc.Type=11;
		doc.Pos.x=1;
		doc.Pos.y=50;
		doc.OffSetX=10;
		doc.OffSetY=0;
		for(int i=0;i<20;i++)
		{
			// Skipping i = 0 gives 19 copies, the first starting 20 ticks after StartTime: 1870 to
			// 2230.
			if(i==0) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		// A second lane at height 2w on the same ticks.
		doc.Pos.y=w*2;
		
		for(int i=0;i<20;i++)
		{
			if(i==0) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=2350;
		doc.Type=12;
		doc.Pos.x=rt.right-1;
		doc.Pos.y=50;
		doc.OffSetX=-10;
		doc.OffSetY=0;
		for(int i=0;i<20;i++)
		{
			if(i==0) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.Pos.y=150;
		
		for(int i=0;i<20;i++)
		{
			if(i==0) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}

		doc.StartTime=2800;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.Type=4;
		doc.Fen=400;
		doc.Life=3;
		doc.MoveType=1;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
				del.Power=true;
		
			this.AddDoc(del);
		}
		doc.MoveType=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
	}
	
	/**
	 * The only script whose boss uses MoveType 2; the boss is type 5 at tick 2650 with 100 life.
	 */
	void LoadMission6()
	{
		Rect rt=_gv._rect;
		int w=rt.right/5;
		//设置Boss
		MissionTime=6000;
		boss.Type=5;
		boss.StartTime=2650;
		boss.MoveType=2;
		boss.Life=100;
		boss.Fen=6000;
		
		//设置第一排战机
		EnemyDoc doc=new EnemyDoc(_gv);
		doc.Type=8;
		doc.StartTime=50;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.OffSetX=0;
		doc.OffSetY=10;
		doc.ZiDanInterval=0;
		doc.SendType[0]=0;
		doc.ZiDanType=1;
		doc.Life=1;
		doc.Power=false;
		doc.Fen=150;
		doc.MoveType=0;
		doc.ZiDanInterval=50;
		EnemyDoc del=null;
		
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		doc.StartTime=350;
		doc.Pos.x=rt.right-w;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
			{
				del.Power=true;
			}
			this.AddDoc(del);
		}
		
		doc.StartTime=600;
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.Type=9;
		doc.OffSetY=10;
		doc.OffSetX=0;
		doc.Fen=300;
		doc.Life=3;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			// Copies after the gap start at the right, mirroring the file beside it.
			if(i>10) del.Pos.x=rt.right - w;
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		// A rising type 10 group on the same ticks as the falling type 9 group: before the gap it
		// uses x rt.right - w and after it x w, the reverse of its partner.
		doc.Pos.x=rt.right - w;
		doc.Pos.y=rt.bottom-1;
		doc.Type=10;
		doc.OffSetY=-7;
		doc.OffSetX=0;
		doc.Fen=300;
		doc.Life=2;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			if(i>10) del.Pos.x=w;
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1050;
		doc.Pos.x=w*2;
		doc.Pos.y=1;
		doc.Type=9;
		doc.OffSetY=10;
		doc.OffSetX=0;
		doc.Fen=300;
		doc.Life=3;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Pos.x=w*3; 
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.StartTime=1300;
		doc.Pos.x=1;
		doc.Pos.y=50;
		doc.OffSetY=0;
		doc.OffSetX=10;
		doc.Type=11;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		// A second left-entering lane at height 150 on the same ticks.
		doc.Pos.y=150;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1550;
		doc.Type=12;
		doc.Pos.x=rt.right - 1;
		doc.Pos.y=50;
		doc.OffSetY=0;
		doc.OffSetX=-10;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.Pos.y=150;
		
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=1800;
		doc.Type=11;
		doc.Pos.x=1;
		doc.Pos.y=50;
		doc.OffSetX=10;
		doc.OffSetY=0;
		for(int i=0;i<10;i++)
		{
		
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Type=12;
		doc.Pos.x=rt.right-1;
		doc.Pos.y=50;
		doc.OffSetX=-10;
		doc.OffSetY=0;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.StartTime=2050;
		// This column's x is a fixed 150 pixels rather than a multiple of w.
		doc.Pos.x=150;
		doc.Pos.y=1;
		doc.Type=9;
		doc.OffSetY=10;
		doc.OffSetX=0;
		doc.Fen=300;
		doc.Life=3;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Pos.x=w*3;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		doc.Pos.x=w*4;
		for(int i=0;i<20;i++)
		{
			if(i==10) continue;
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			this.AddDoc(del);
		}
		
		doc.StartTime=2500;
		// Last group before the boss: type 5 with 500 score, split into MoveType 1 and MoveType 2
		// tens that start on the same ticks.
		doc.Pos.x=w;
		doc.Pos.y=1;
		doc.Type=5;
		doc.Fen=500;
		doc.Life=3;
		doc.MoveType=1;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
			if(i==0)
				del.Power=true;
		
			this.AddDoc(del);
		}
		doc.MoveType=2;
		for(int i=0;i<10;i++)
		{
			del=new EnemyDoc(_gv);
			del.CopyDoc(doc);
			del.StartTime=doc.StartTime+i*20;
		
			this.AddDoc(del);
		}
	}
}
