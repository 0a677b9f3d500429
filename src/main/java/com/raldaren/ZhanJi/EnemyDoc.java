/*
 * Holds the state of one enemy — position, type, life, score value, explosion and firing
 * bookkeeping — and turns a tick count into a position on one of two fixed paths across the view's
 * _rect. Boss extends it with its own path, drawing and firing. CopyDoc copies another record's
 * fields into this one's own Point and array objects, so the two records share no mutable state.
 */
package com.raldaren.ZhanJi;

import android.graphics.Point;
import android.graphics.Rect;

public class EnemyDoc {
    public Point Pos = new Point();
    public Point LastPos = new Point();
    public int Type = 0;
    public int OffSetX = 0;
    public int OffSetY = 0;
    /**
     * Enable, IsBlast and Power are boxed Booleans; comparisons such as Enable == false unbox
     * them.
     */
    public Boolean Enable = false;
    public int StartTime = 0;
    
    /**
     * Length of ZiDanTime and SendType; Boss writes only SendType[0].
     */
    public static final int ZI_DAN_TIME_LENTH = 10;
    
    public int[] ZiDanTime = new int[ZI_DAN_TIME_LENTH];
    public int ZiDanInterval = 0;
    public int ZiDanType = 0;
    public int[] SendType = new int[ZI_DAN_TIME_LENTH];
    public Boolean IsBlast = false;
    public int BlashTime = 0;
    public int Life = 1;
    public Boolean Power = false;
    public int Fen = 0;
    public int MoveType = 0;
    
    protected GameView _gv;
    
    public EnemyDoc(GameView gv)
    {
        int i;
        _gv = gv;
        Pos.y = 0;
        Pos.x = 0;
        LastPos.y = 0;
        LastPos.x = 0;
        for (i = 0; i < ZI_DAN_TIME_LENTH; i++)
        {
            ZiDanTime[i] = 0;
            SendType[i] = 0;
        }
    }
    
    public Point GetPoint(int Time)
    {
        Point pt;
        // MoveType 1 and 2 pick a path; any other value, including the default 0, places the enemy
        // at (0, 0).
        switch (this.MoveType)
        {
            case 1:
                pt = GetPoint1(Time);
                break;
            case 2:
                pt = GetPoint2(Time);
                break;
            default:
                pt = new Point();
                pt.x = 0;
                pt.y = 0;
                break;
        }
        return pt;
    }
    
    public void CopyDoc(EnemyDoc docFrom)
    {
        int i;
        this.Pos.x = docFrom.Pos.x;
        this.Pos.y = docFrom.Pos.y;
        this.Type = docFrom.Type;
        this.OffSetX = docFrom.OffSetX;
        this.OffSetY = docFrom.OffSetY;
        this.Enable = docFrom.Enable;
        this.StartTime = docFrom.StartTime;
        this.ZiDanInterval = docFrom.ZiDanInterval;
        this.ZiDanType = docFrom.ZiDanType;
        this.IsBlast = docFrom.IsBlast;
        this.BlashTime = docFrom.BlashTime;
        this.Life = docFrom.Life;
        this.Power = docFrom.Power;
        this.Fen = docFrom.Fen;
        this.MoveType = docFrom.MoveType;
        // LastPos takes the newly copied Pos rather than docFrom.LastPos, so the previous position
        // starts equal to the current one.
        this.LastPos.x = this.Pos.x;
        this.LastPos.y = this.Pos.y;
        for (i = 0; i < ZI_DAN_TIME_LENTH; i++)
        {
            this.ZiDanTime[i] = docFrom.ZiDanTime[i];
            this.SendType[i] = docFrom.SendType[i];
        }
    }
    
    protected Point GetPoint1(int Time)
    {
        Point pt;
        Rect rt;
        int t;
        
        rt = _gv._rect;
        
        pt = new Point();
        pt.x = 0; pt.y = 0;
        pt.x = rt.right / 5;
        // The path moves down at x = right/5 by 10 px per tick to mid-height, then right along y =
        // bottom/2 to x = 4/5 of the width, then up. For a 320x480 rect, t = 24. Time 10 gives
        // (64, 101) and Time 30 gives (124, 240). Time 50 gives (256, 170), since 50 - 24 - 19 =
        // 7. From Time 67 on, the point falls back to (64, 0).
        t = rt.bottom / 2 / 10;
        if (Time < t)
        {
            pt.x = rt.right / 5;
            pt.y = Time * 10 + 1;
        }
        else if (Time < (rt.bottom / 2 + rt.right * 3 / 5) / 10)
        {
            pt.x = (Time - (rt.bottom / 2 / 10)) * 10 + rt.right / 5;
            pt.y = rt.bottom / 2;
        }
        else if (Time < (rt.bottom + rt.right * 3 / 5) / 10)
        {
            t = Time - (rt.bottom / 2 / 10) - (rt.right * 3 / 5 / 10);
            pt.x = rt.right * 4 / 5;
            pt.y = rt.bottom / 2 - t * 10;
        }
        
        return pt;
    }
    /**
     * Mirror of GetPoint1 with the same phase boundaries. It descends at 4/5 of the width, moves
     * left along mid-height, and climbs at 1/5 of the width. After the last phase it also returns
     * (right/5, 0).
     */
    protected Point GetPoint2(int Time)
    {
        Point pt;
        Rect rt;
        int t;
        rt = _gv._rect;
        pt = new Point();
        pt.x = 0; pt.y = 0;
        pt.x = rt.right / 5;
        t = rt.bottom / 2 / 10;
        if (Time < t)
        {
            pt.x = rt.right * 4 / 5;
            pt.y = Time * 10 + 1;
        }
        else if (Time < (rt.bottom / 2 + rt.right * 3 / 5) / 10)
        {
            t = Time - (rt.bottom / 2 / 10);
            pt.x = rt.right * 4 / 5 - t * 10;
            pt.y = rt.bottom / 2;
        }
        else if (Time < (rt.bottom + rt.right * 3 / 5) / 10)
        {
            t = Time - (rt.bottom / 2 / 10) - (rt.right * 3 / 5 / 10);
            pt.x = rt.right / 5;
            pt.y = rt.bottom / 2 - t * 10;
        }
        return pt;
    }
    
    
}
