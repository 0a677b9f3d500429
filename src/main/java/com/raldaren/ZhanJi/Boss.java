/*
 * An enemy boss that picks one of six images by Type, follows a vertical enter-and-hold path, and
 * emits fire orders on a tick schedule. Paint draws the boss bitmap centred on Pos. Once IsBlast
 * is set, it instead steps through the Blash explosion one frame every four calls and then
 * disables the boss. GetZd is called with the current tick; when it returns a ZiDan, it also
 * writes SendType[0] and ZiDanType on the boss, so the shot's direction and kind live in both
 * places. GetPoint maps a tick to a screen position from the view's _rect.
 */
package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

public class Boss extends EnemyDoc {
    private Bitmap[] ImgBoss;
    /**
     * Number of boss bitmaps; GetImage clamps Type to 0..5 to match.
     */
    final int BOSS_TYPE = 6;
    public Boss(GameView gv) {
        super(gv);
        ImgBoss = new Bitmap[BOSS_TYPE];
        ImgBoss[0] = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.boss1);
        ImgBoss[1] = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.boss2);
        ImgBoss[2] = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.boss3);
        ImgBoss[3] = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.boss4);
        ImgBoss[4] = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.boss5);
        ImgBoss[5] = BitmapFactory.decodeResource(_gv.getResources(), R.drawable.boss6);
    }
    
    public void Paint(Canvas cvs, Blash blash)
    {
        // A disabled boss draws nothing, and its explosion counter does not advance.
        if (this.Enable == false) return;
        
        Bitmap img;
        img = this.GetImage();
        if (this.IsBlast)
        {
            // BlashTime counts paint calls during the explosion. Dividing by four holds each of
            // the 15 frames for four calls, so the blast covers BlashTime 0..59.
            if (BlashTime < 4 * Blash.BLAST_COUNT)
            {
                blash.Draw(cvs, this.Pos.x, this.Pos.y, this.BlashTime / 4);
                this.BlashTime++;
            }
            // After frame 14 is drawn at BlashTime 59, the increment makes it 60, so this branch
            // runs in the same call. It resets the counter for the next blast and disables the
            // boss.
            if (this.BlashTime >= 4 * Blash.BLAST_COUNT)
            {
                this.IsBlast = false;
                this.BlashTime = 0;
                this.Enable = false;
            }
            
            return;
        }
        
        int w, h, x, y;
        w = img.getWidth();
        h = img.getHeight();
        x = this.Pos.x;
        y = Pos.y;
        // Shift by half the image so Pos is the bitmap's centre, as Blash does for the explosion.
        x = x - w / 2;
        y = y - h / 2;
        cvs.drawBitmap(img, x, y, null);
    }
    
    public Point GetPoint(int Time)
    {
        Point pt;
        // MoveType 0 and 1 take GetPoint1; any other value goes to GetPoint2, which returns the
        // same path.
        if (this.MoveType <= 1)
        {
            pt = GetPoint1(Time);
        }
        else
        {
            pt = GetPoint2(Time);
        }
        return pt;
    }
    
    public ZiDan GetZd(int Time)
    {
        // No shots are fired while the boss is disabled or exploding.
        if (this.Enable == false)
        {
            return null;
        }
        
        if (this.IsBlast)
        {
            return null;
        }
        
        ZiDan zd;
        zd = new ZiDan();
        
        // Type selects the firing schedule, and each case tests Time modulo a period. For types 1,
        // 2 and 4, a tick that matches nothing breaks out of the inner switch and falls into the
        // next case's schedule. For example, type 1 at Time 40 misses the 30-tick lists of types 1
        // and 2 (40 % 30 = 10), then hits type 3's tick 0 (40 % 20 = 0) and returns a ZiDanType 1
        // shot.
        switch(this.Type)
        {
        case 0:
            // Type 0 fires twice per 30 ticks. At tick 0 it fires a ZiDanType 1 shot. At tick 15
            // it fires a ZiDanType 0 shot, with SendType[0] set to 2 while the returned zd keeps
            // SendType 0.
            switch (Time % 30)
            {
            case 0:
                zd.SendType = 0;
                this.SendType[0] = 0;
                this.ZiDanType = 1;
                return zd;
            case 15:
                zd.SendType = 0;
                this.SendType[0] = 2;
                this.ZiDanType = 0;
                return zd;
            default:
                return null;
            }
        case 1:
            switch(Time % 30)
            {
            // Ticks 1 to 3 fire three ZiDanType 2 shots on consecutive ticks, with directions 1, 2
            // and 3.
            case 1:
                zd.SendType = 1;
                this.SendType[0] = 1;
                this.ZiDanType = 2;
                return zd;
            case 2:
                zd.SendType = 2;
                this.SendType[0] = 2;
                this.ZiDanType = 2;
                return zd;
            case 3:
                zd.SendType = 3;
                this.SendType[0] = 3;
                this.ZiDanType = 2;
                return zd;
            case 15:
                zd.SendType = 0;
                this.SendType[0] = 0;
                this.ZiDanType = 0;
                return zd;
            default:
                break;
            }
            // falls through to the pattern of type 2
        case 2:
            switch(Time % 30)
            {
            case 0:
            case 3:
            case 6:
            case 9:
                zd.SendType = 0;
                this.SendType[0] = 0;
                this.ZiDanType = 2;
                return zd;
            default:
                break;
            }
            // falls through to the pattern of type 3
        case 3:
            // 20-tick schedule, reached directly for type 3 and by fall-through from types 1 and
            // 2.
            switch (Time % 20)
            {
            case 0:
                zd.SendType = 0;
                this.SendType[0] = 0;
                this.ZiDanType = 1;
                return zd;
            case 10:
                zd.SendType = 0;
                this.SendType[0] = 2;
                this.ZiDanType = 0;
                return zd;
            default:
                return null;
            }
        case 4:
            switch(Time % 20)
            {
            case 1:
                zd.SendType = 1;
                this.SendType[0] = 1;
                this.ZiDanType = 2;
                return zd;
            case 2:
                zd.SendType = 2;
                this.SendType[0] = 2;
                this.ZiDanType = 2;
                return zd;
            case 3:
                zd.SendType = 3;
                this.SendType[0] = 3;
                this.ZiDanType = 2;
                return zd;
            case 10:
                zd.SendType = 0;
                this.SendType[0] = 0;
                this.ZiDanType = 0;
                return zd;
            default:
                break;
            }
            // falls through to the pattern of type 5
        case 5:
            // Type 5 fires eight ZiDanType 1 shots on ticks 1 to 9 except 5, then a ZiDanType 2
            // shot at tick 20.
            switch(Time % 30)
            {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                // The case's value is the keypad direction of the shot.
                zd.SendType = Time % 30;
                this.SendType[0] = Time % 30;
                this.ZiDanType = 1;
                return zd;
            case 20:
                zd.SendType = 0;
                this.SendType[0] = 0;
                this.ZiDanType = 2;
                return zd;
            default:
                return null;
            }
        }
        // Reached only when Type is outside 0..5.
        return null;
    }
    
    /**
     * Clamped like the blast frames: Type -1 shows boss1 and Type 9 shows boss6.
     */
    public Bitmap GetImage()
    {
        int index;
        index = this.Type;
        if (index < 0) { index = 0; }
        if (index > 5) index = 5;
        return ImgBoss[index];
    }
    
    protected Point GetPoint1(int Time)
    {
        Point pt;
        Rect rt;
        // Max is the last explosion tick, 4 * 15 - 1 = 59.
        final int Max = 4 * Blash.BLAST_COUNT - 1;
        int t;
        
        rt = _gv._rect;
        
        // Ticks between Max and Max + 400 are pinned to Max, freezing the point for 400 ticks.
        // Later ticks are shifted back by 400 so the path resumes. Time 300 becomes 59 and Time
        // 500 becomes 100.
        if (Time > Max)
        {
            if (Time < Max + 400)
            {
                Time = Max;
            }
            else
            {
                Time = Time - 400;
            }
        }
        pt = new Point();
        pt.x = rt.right / 2;
        // t is the number of ticks needed to descend a third of the screen at 5 px per tick. With
        // rt.bottom 480, t = 32, and y runs 1, 6, ..., 156 over ticks 0..31.
        t = (rt.bottom / 3) / 5;
        if (Time < t)
        {
            pt.y = Time * 5 + 1;
            if (pt.y > rt.bottom / 3)
            {
                pt.y = rt.bottom / 3;
            }
        }
        else if (Time > (120 - t))
        {
            pt.y = (120 - Time) * 5 + 1;
            if (pt.y > rt.bottom / 3)
            {
                pt.y = rt.bottom / 3;
            }
        }
        else if (Time > 120)
        {
            pt.y = 0;
            pt.x = 0;
        }
        else
        {
            // Between the two ramps the boss holds at y = t * 5 + 1, which is 161 for rt.bottom
            // 480.
            pt.y = t * 5 + 1;
        }
        return pt;
    }
    protected Point GetPoint2(int Time)
    {
        return GetPoint1(Time);
    }
}
