/*
 * Runs one round of a vertical shooter on a SurfaceView. The constructor loads bitmaps and builds
 * the fighter, bullet mover, enemy controller, effects and sound, and GameViewThread then calls
 * doDraw once per frame. Each unpaused frame first runs Prepair, which scrolls the background,
 * steps the fighter toward its touch target, moves enemies and player bullets, tests hits and
 * fires a volley every tenth frame. When TimeCount reaches Enemy.MissionTime, Prepair ends the
 * mission instead, and doDraw then paints everything. TimeCount is written by the thread, and
 * pause is held both in isPause here and in the thread's own flag, which onTouch keeps in step.
 */
package com.raldaren.ZhanJi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

//操作类
public class GameView extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Overwritten by GameViewThread after each frame with its timing text.
	 */
	String fps = "FPS:N/A";
	ZhanJi _parent;
	GameViewThread gvt;
	Bitmap _ImgBG;
	Boolean _IsGaming;//游戏进行状态
	/**
	 * Scroll offset: lowered by 2 each frame and wrapped back to _rect.bottom once it reaches 0.
	 */
	int _BGIndex;
	MyFighter _mf;
	MyZiDan _MyZiDan;
	EnemyControl Enemy;
	Blash blash;//爆炸效果类
	Powerup powerup;
	Sound sound;
	Stars _star;
	Bitmap imgPause;
	Bitmap imgUnPause;
	/**
	 * Frames counted by the thread since the last reStart. Prepair compares it with
	 * Enemy.MissionTime and fires when TimeCount-1 is a multiple of 10.
	 */
	public int TimeCount;
	
	/**
	 * Largest move per axis per frame; see the clamping in Prepair.
	 */
	final int MY_STEP = 10;
	/**
	 * An explosion lasts BLAST_COUNT * 3 = 45 frames and is drawn in 15 stages.
	 */
	final int BLAST_COUNT = 15;
	/**
	 * Size of the player bullet pool; disabled slots are reused when firing.
	 */
	final int MY_ZD_LENGTH = 100;
	
	//画布区域
	public Rect _rect = new Rect();
	
	/**
	 * Slots start null and are filled lazily by the firing code in Prepair.
	 */
	ZiDan[] ZiDan_MY = new ZiDan[MY_ZD_LENGTH]; //我方子弹
	
	/**
	 * When true, MyFighter.Draw keeps IsWuDi on, and GameStart gives mission 1 Power 5 with Life
	 * 1.
	 */
	public Boolean isZhuoBi = false;
	
	//===============================================================
	public GameView(Context context)
	{
		super(context);
		getHolder().addCallback(this); 
		// The context must be a ZhanJi, or this cast throws; InitGameView and the end-of-game code
		// use _parent.
		_parent=(ZhanJi)context;
		Log.d("GameView","GameView");
		
		//初始化背景
    	_ImgBG = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg1);
    	
    	imgPause = BitmapFactory.decodeResource(this.getResources(), R.drawable.pause);
    	imgUnPause = BitmapFactory.decodeResource(this.getResources(), R.drawable.unpause);
    	
    	// Runs after _parent is set, because it reads the window manager through it.
    	InitGameView();
    	
    	//创建GameView线程
        gvt= new GameViewThread(this,this.getHolder());
	}
	//=====================================重载函数===============================
	@Override
	public void surfaceChanged(SurfaceHolder holder,int format,int width,int height)
	{
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// A surface made again after surfaceDestroyed ended the loop gets a new loop, which goes on
		// from the frame and the pause where the old one stopped instead of restarting the count.
		if(gvt == null)
		{
			// run(false) skips reStart, so flag must be set here, or the loop would exit at once.
			gvt = new GameViewThread(this, holder) { @Override public void run() { run(false); } };
			gvt.flag = true;
			gvt.count = TimeCount;
			gvt.isPause = isPause;
		}
        // The first surface starts the thread made in the constructor, whose run() calls reStart
        // before looping.
        if(!gvt.isAlive())
     	{
     		gvt.start();//线程启动
     	}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// The loop ends after its current frame; clearing gvt makes the next surfaceCreated build
		// a new thread.
		gvt.flag=false;
		gvt = null;
	}
	

	/**
	 * Drops the thread and game objects; no frame can be run or drawn after this.
	 */
	public void Close()
	{
		gvt = null;
		_ImgBG = null;
		_mf = null;
		_MyZiDan = null;
		_rect = null;
		ZiDan_MY = null;
		Enemy = null;
		blash = null;
		powerup = null;
		sound = null;
		_star = null;
	}
	//=====================================自定义函数===============================
	
	private void InitGameView()
	{
		//设置画布为全屏
    	WindowManager wm = this._parent.getWindowManager();
    	Display display = wm.getDefaultDisplay();
    	int ww = display.getWidth();
    	int wh = display.getHeight();
    	//设置类成员 画布边缘
    	_rect.set(0,0,ww,wh);
    	//初始化类成员 时间计数器
    	TimeCount = 0;
    	//初始化类成员 背景图索引值
    	_BGIndex = _rect.bottom + 1;

    	Log.d("InitGameView2","GameView");
    	//初始化类成员，我的飞机对象
    	_mf = new MyFighter(this);
    	// Init centres the fighter horizontally, 100 px below mid-height, and makes it
    	// invulnerable.
    	_mf.Init(_rect);
    	// One life is the fighter on screen; doDraw shows the other Life - 1 as icons.
    	_mf.Life = 5;
    	_mf.Fen = 0;
    	//初始化类成员，我的子弹类
    	_MyZiDan = new MyZiDan(this);
    	//1. 初始化 敌人控制类对象
    	Enemy = new EnemyControl(this);
    	Enemy.Init();
    	
    	blash = new Blash(this);
    	powerup = new Powerup(this);
    	sound = new Sound(this);
    	_star = new Stars(this);

    	Log.d("InitGameView3","GameView");
    	
    	//初始化类成员，我方子弹
      	for(int i=0;i<MY_ZD_LENGTH;i++)
    	{
    		//3. 初始化每刚子弹为失效状态
    		if(ZiDan_MY[i] != null)
    		{
    			ZiDan_MY[i] = null;
    		}
    	}
	}
	
	/**
	 * The only path here that starts the music; GameStart alone is used between missions.
	 */
	public void StartMission(int Mission)
	{
		sound.PlayBGM();//播放bgm
		GameStart(Mission);
	}
	
	void GameStart(int Mission)
	{
		Log.d("GameView","GameStart" + Mission);
		// Zeroes the thread's counter and sets its flag, so the MissionTime comparison starts
		// afresh each mission.
		gvt.reStart();
		TimeCount = 0;
		_IsGaming = true;
		// Other missions keep the Life, Power and Fen carried over, since MissionEnd calls this
		// for the next one.
		if(Mission == 0)
		{
			_mf.Power = 5;
		}
		if(Mission == 1 && isZhuoBi)
		{
			_mf.Power = 5;
			_mf.Life = 1;
		}
		Enemy.LoadMission(Mission);
	}
	
	//数据预处理
	void Prepair()
	{
		Log.d("Prepair","GameView");

		// Once TimeCount reaches MissionTime, the rest is skipped, and MissionEnd starts the next
		// mission or ends the game.
		if (Enemy.MissionTime  > TimeCount)
		{
			//3.0 背景向下移动预处理
			_BGIndex -= 2;
			if (_BGIndex <= 0)
			{
				_BGIndex = _rect.bottom;
			}

			//1.1 我方对象移动预处理
			int OldX = _mf.GetX();
			int OldY = _mf.GetY();
			int NewX = _mf.NextPos.x;
			int NewY = _mf.NextPos.y;
			// Moves exactly MY_STEP toward the target, or not at all when within MY_STEP. From
			// x=100, a target of 130 gives 110, but a target of 105 leaves it at 100.
			if (NewX - OldX > MY_STEP)
			{
				NewX = OldX + MY_STEP;
			}
			else if (OldX - NewX > MY_STEP)
			{
				NewX = OldX - MY_STEP;
			}
			else
			{
				NewX = OldX;
			}
			if (NewY - OldY > MY_STEP)
			{
				NewY = OldY + MY_STEP;
			}
			else if (OldY - NewY > MY_STEP)
			{
				NewY = OldY - MY_STEP;
			}
			else
			{
				NewY = OldY;
			}
			// SetX and SetY clamp to the screen and ignore the value while the fighter is
			// exploding.
			_mf.SetX(NewX);
			_mf.SetY(NewY);
			
			//1.2 敌方对象移动预处理
			Enemy.Prepair();
			//1.3 敌方与我方相关的预处理
			Enemy.PrepairMyBlash(_mf);
			EnemyDoc enmDoc = Enemy.PrepairMyEnemy(_mf);
			// A drop from this call and one from a bullet kill share the single Powerup, so a new
			// drop moves any pickup still on screen.
			if(enmDoc != null && enmDoc.Power)
			{
				//处理掉落powerup
				powerup.ShowPower = true;
				powerup.PowerPos.x = enmDoc.Pos.x;
				powerup.PowerPos.y = enmDoc.Pos.y;
				
			}
			//1.4 敌方子弹移动预处理
			Enemy.PrepairZD(_rect,_mf);
			
			
			//2.1 我方子弹移动预处理
			int i = 0,j=0;
			ZiDan zd;
			Rect ZdRect,EnemyRect;//子弹碰撞检测区 敌人碰撞检测区
			EnemyDoc doc;
			for (i = 0; i < ZiDan_MY.length; i++)
			{
				zd = ZiDan_MY[i];

				// Unused slots are null; disabled ones are skipped until reused by firing.
				if (zd != null && zd.IsEnabled)
				{
					_MyZiDan.Move(zd);
					zd.Test(_rect);
					
					// Checked again because Test may have disabled it.
					if (zd.IsEnabled)
					{
						ZdRect = new Rect();
						EnemyRect = new Rect();
						//2.2 我方子弹命中敌方检测
						ZdRect.left = (int)(Math.min(zd.LastX, zd.X) - 2.0f);
						ZdRect.right = (int)(Math.max(zd.LastX, zd.X) + 2.0f);
						ZdRect.top = (int)(Math.min(zd.LastY, zd.Y) - 6.0f);
						ZdRect.bottom = (int)(Math.max(zd.LastY, zd.Y) + 6.0f);
						//2.2.1 我方子弹与Boss碰撞检测
						Boss boss = Enemy.boss;
						if(boss != null && boss.Enable && ! boss.IsBlast)
						{
							Bitmap ImgEnemy = boss.GetImage();
							// The boss box also sweeps from LastPos to Pos, padded by half the
							// image size.
							EnemyRect.left = Math.min(boss.Pos.x,boss.LastPos.x) - ImgEnemy.getWidth() / 2;
							EnemyRect.right = Math.max(boss.Pos.x,boss.LastPos.x) + ImgEnemy.getWidth() / 2;
							EnemyRect.top = Math.min(boss.Pos.y,boss.LastPos.y) - ImgEnemy.getHeight() / 2;
							EnemyRect.bottom = Math.max(boss.Pos.y,boss.LastPos.y) + ImgEnemy.getHeight() / 2;
							Boolean iscross = Utility.IsCross(ZdRect,EnemyRect);
							if (iscross)
							{
								boss.Life--;
								if (boss.Life <= 0)
								{
									boss.IsBlast = true;
									boss.BlashTime = 0;
									_mf.Fen += boss.Fen;
									// The mission ends 70 frames after the boss dies.
									Enemy.MissionTime = TimeCount + 70;
								}
								//子弹碰到敌方则失效
								zd.IsEnabled = false;
								// Skips the regular enemies, so one bullet hits only one target.
								continue;
							}
						}
						
						//2.2.2 我方子弹与敌方碰撞检测
						for(j=0;j<Enemy.Docs.length;j++)
						{
							doc = Enemy.Docs[j];
							if(doc != null && doc.Enable && !doc.IsBlast)
							{
								Bitmap ImgEnemy = Enemy.GetImage(doc.Type);
								EnemyRect.left = Math.min(doc.Pos.x, doc.LastPos.x) - ImgEnemy.getWidth() / 2;
								EnemyRect.right = Math.max(doc.Pos.x, doc.LastPos.x) + ImgEnemy.getWidth() / 2;
								EnemyRect.top = Math.min(doc.Pos.y, doc.LastPos.y) - ImgEnemy.getHeight() / 2;
								EnemyRect.bottom = Math.max(doc.Pos.y, doc.LastPos.y) + ImgEnemy.getHeight() / 2;
								Boolean iscross = Utility.IsCross(ZdRect, EnemyRect);
								if (iscross)
								{
									//1.5 子弹击中敌方后生命减1
									doc.Life--;
									if (doc.Life <= 0)
									{
										doc.IsBlast = true;
										doc.BlashTime = 0;//处理爆炸逻辑
										//1.6 子弹击中敌方后增加分数
										_mf.Fen += doc.Fen;
										if(doc.Power)
										{
											//处理掉落powerup
											powerup.ShowPower = true;
											powerup.PowerPos.x = doc.Pos.x;
											powerup.PowerPos.y = doc.Pos.y;
										}
									}
									//子弹碰到敌方则失效
									zd.IsEnabled = false;
									// Same rule for regular enemies: the first hit used up the
									// bullet.
									break;
								}
							}
						}
					}
				}
			}
			
			//3.1 powerup 移动
			powerup.Move(_rect);
			//3.2 检测powerup 是否碰撞我方
			powerup.HitTest(_mf);
			//3.3 我方发射子弹处理
			if ((TimeCount-1) % 10 == 0 && !_mf.IsBlast)
			{
				sound.PlayZiDan();//播放我方发射子弹音效
				
				int Power = _mf.Power;//子弹属性
				int n = 0;
				double OffsetX = 0.0;
				for(i=0;i<ZiDan_MY.length;i++)
				{
					if(n == Power) break;
					
					// Even Power spreads n = 0, 1, 2, 3 to 0, -1, 1, -2, scaled by 3/4 to 0,
					// -0.75, 0.75, -1.5. Odd Power keeps n = 0 straight and fans the rest to -1,
					// 1, -2, 2 unscaled.
					if (_mf.Power % 2 == 0)
					{
						if (n % 2 == 1)
						{
							OffsetX = -(n + 1) / 2;
						}
						else
						{
							OffsetX = n / 2;
						}
						OffsetX = 3 * OffsetX / 4.0;
					}
					else if (_mf.Power % 2 == 1)
					{
						if (n > 0)
						{
							if (n % 2 == 1)
							{
								OffsetX = -(n + 1) / 2;
							}
							else
							{
								OffsetX = n / 2;
							}
						}
					}
					
					zd = ZiDan_MY[i];
					// Enabled slots are passed over, so a volley is shorter than Power when fewer
					// free slots remain.
					if (zd == null)
					{
						zd = new ZiDan();
						Log.d(i + " ", "zidan i");
						ZiDan_MY[i] = zd;
						zd.X = _mf.GetX();
						// Spawns 10 px above the fighter and climbs 10 px per frame.
						zd.Y = _mf.GetY() - 10;
						zd.OffsetY = -10.0f;
						zd.OffsetX = (float) OffsetX;
						zd.IsMy = true;
						zd.IsEnabled = true;
						n++;
					}
					else if (zd.IsEnabled == false)
					{
						zd.X = _mf.GetX();
						zd.Y = _mf.GetY() - 10;
						zd.OffsetY = -10.0f;
						zd.OffsetX = (float) OffsetX;
						zd.IsMy = true;
						zd.IsEnabled = true;
						n++;
					}
				}
			}
			
			//8.0 播放我方爆炸音效
			if (_mf.IsBlast && _mf.BlastTime == 0)
			{
				sound.PlayBaoZha1();
			}
			
			//8.1 播放敌方爆炸音效
			if(Enemy.boss != null && Enemy.boss.Enable && Enemy.boss.IsBlast && Enemy.boss.BlashTime  == 0)
			{
				sound.PlayBaoZha2();//播放爆炸大音效
			}
		}
		else
		{
			MissionEnd();
		}
	}
	
	//画图处理
	public void doDraw(Canvas cvs)
	{
		// Paused frames skip Prepair, so nothing moves; only the background and the resume icon
		// are drawn.
		if(isPause)
		{
			//画背景
			_star.Draw(cvs,0);
			cvs.drawBitmap(imgUnPause,10,10,null);
		}
		else
		{
			Prepair();
			
			//画背景
			_star.Draw(cvs,2);

			//画敌方
			Enemy.Paint(cvs,_rect,blash);
	    	
			//画我方
			boolean IsDrawMy = true;
			if (_mf.IsBlast)
			{
				// After 45 frames the fighter loses a life, respawns invulnerable through Init and
				// drops one Power level, never below 1.
				if (_mf.BlastTime >= BLAST_COUNT * 3)
				{
					_mf.IsBlast = false;
					_mf.Life--;
					_mf.Init(_rect);
					if(_mf.Power > 1) _mf.Power--;
				}
				else
				{
					// BlastTime / 3 picks the explosion stage, 0 to 14.
					blash.DrawSmall(cvs,_mf.GetX(), _mf.GetY(), _mf.BlastTime /3);
					_mf.BlastTime++;
					IsDrawMy = false;
				}
			}
			if (_mf.Life > 0)
			{
				if(IsDrawMy)
				{
					_mf.Draw(cvs);
				}
				
				// With Life 3, two icons are drawn at x = 30 and 80, 50 px above the bottom.
				for (int i = 0; i < _mf.Life - 1; i++)
				{
					_mf.Draw(cvs,30 + i * 50, _rect.bottom - 50, 0);
				}
				

				//画我方子弹
				for(int i=0;i<MY_ZD_LENGTH;i++)
				{
					ZiDan zd = ZiDan_MY[i];
					_MyZiDan.Draw(cvs,zd);
				}
				
				//画powerup
				powerup.Paint(cvs);
				
				// Same 10,10 corner that onTouch treats as the pause button.
				cvs.drawBitmap(imgPause,10,10,null);
				
				//画分数
				Paint p = new Paint();
				p.setColor(0xFFEFE0E0);
				p.setTextSize(18);
				p.setAntiAlias(true);

				cvs.drawText(_mf.Fen + "", 100, 50, p);
				cvs.drawText("Level " + Enemy.Mission,200,50,p);
			}
			else
			{
				// Reached once a respawn has taken the last life.
				GameOver();
			}
		}
		
	}
	//---------------------------------------------------------------
	private void MissionEnd()
	{
		// Missions run up to 6; finishing mission 6 stops the loop and reports MISSION_END to the
		// handler.
		if(Enemy.Mission < 6)
		{
			// The next mission starts at once in the same frame, keeping score, lives and Power.
			GameStart(Enemy.Mission + 1);
		}
		else
		{
			gvt.Stop();
			//通关了，记录玩家分数。之后等入玩家姓名
			if(Enemy.Mission > _parent.ini.Level)
			{
				_parent.ini.Level = Enemy.Mission;
			}
			_parent.ini.AddFen(_mf.Fen);
			_parent.myHandler.sendEmptyMessage(ZhanJi.MISSION_END);
		}
	}
	private void GameOver()
	{
		// Stops the loop, keeps the highest mission reached, and reports GAME_OVER to the handler.
		gvt.Stop();
		//游戏结束，记录玩家分数。之后等入玩家姓名
		if(Enemy.Mission > _parent.ini.Level)
		{
			_parent.ini.Level = Enemy.Mission;
		}
		_parent.ini.AddFen(_mf.Fen);
		_parent.myHandler.sendEmptyMessage(ZhanJi.GAME_OVER);
	}
	//------------------------------------------------------------------
	public void onTouch(int NewX, int NewY)
	{
		// A touch in the 10..60 square at the top left toggles pause; any other touch becomes the
		// fighter's target.
		if(NewX >= 10 && NewX <= 60 && NewY > 10 && NewY <=60)
		{
			if(isPause)
			{
				OnUnPause();
				isPause = false;
			}
			else 
			{
				OnPause();
				isPause =  true;
			}
		}
		else
		{
		_mf.NextPos.x = NewX;
		_mf.NextPos.y = NewY;
		}
	}
	
	public void onSensorChanged(float x,float y,float z)
	{
		// The sensor's y drives the horizontal target and x the vertical. The compound assignment
		// truncates to int, so a reading of 0.8 moves nothing.
		_mf.NextPos.x += y;
		_mf.NextPos.y += x;
	}
	
	Boolean isPause = false;
	
	/**
	 * Sets only the thread and sound states; callers set isPause themselves, as onTouch does.
	 */
	public void OnPause()
	{
		gvt.OnPause();//游戏暂停
		sound.Pause();//背景音乐暂停
	}
	
	public void OnUnPause()
	{
		gvt.OnUnPause();
		sound.UnPause();
	}
}
