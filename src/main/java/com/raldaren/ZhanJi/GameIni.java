/*
 * Keeps the level and a top-ten score table in the activity's private SharedPreferences, with Read
 * loading the keys (defaulting to 0) and Write saving them. Fen has eleven slots: ten stored
 * scores plus scratch slot 10. AddFen puts a new score in slot 10, SortFen sorts it into place and
 * clears that slot, and Write then saves slots 0 to 9 together with Level.
 */
package com.raldaren.ZhanJi;

import android.content.Context;
import android.content.SharedPreferences;

public class GameIni {
    private SharedPreferences sp;
    private ZhanJi _parent;
    
    public int[] Fen;
    public int Level;
    
    public GameIni(ZhanJi zj)
    {
        int i;
        _parent = zj;
        // getPreferences returns the activity's own preference file, so these keys belong to that
        // activity.
        sp = _parent.getPreferences(Context.MODE_PRIVATE);
        Fen = new int[11];
        Level = 0;
        for (i = 0; i < Fen.length; i ++)
        {
            Fen[i] = 0;
        }
    }
    
    public void Read()
    {
        Level = sp.getInt("Level", 0);
        Fen[0] = sp.getInt("F0", 0);
        Fen[1] = sp.getInt("F1", 0);
        Fen[2] = sp.getInt("F2", 0);
        Fen[3] = sp.getInt("F3", 0);
        Fen[4] = sp.getInt("F4", 0);
        Fen[5] = sp.getInt("F5", 0);
        Fen[6] = sp.getInt("F6", 0);
        Fen[7] = sp.getInt("F7", 0);
        Fen[8] = sp.getInt("F8", 0);
        Fen[9] = sp.getInt("F9", 0);
    }
    
    public void Write()
    {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Level", Level);
        editor.putInt("F0", Fen[0]);
        editor.putInt("F1", Fen[1]);
        editor.putInt("F2", Fen[2]);
        editor.putInt("F3", Fen[3]);
        editor.putInt("F4", Fen[4]);
        editor.putInt("F5", Fen[5]);
        editor.putInt("F6", Fen[6]);
        editor.putInt("F7", Fen[7]);
        editor.putInt("F8", Fen[8]);
        editor.putInt("F9", Fen[9]);
        // commit writes the edits synchronously before returning.
        editor.commit();
    }
    
    /**
     * Example: with stored scores 100, 90, ..., 10, AddFen(85) yields 100, 90, 85, 80, ..., 20.
     * The 10 is pushed into slot 10 and cleared, so it is dropped.
     */
    public void AddFen(int Fen)
    {
        this.Fen[10] = Fen;
        SortFen();
        Write();
    }
    
    public void SortFen()
    {
        int i, j, t;
        // Bubble sort: each pass walks from slot 10 down and swaps larger values toward index 0,
        // so the table ends in descending order.
        for (i = 0; i < Fen.length; i++)
        {
            for (j = 10; j > i; j--)
            {
                if (Fen[j - 1] < Fen[j])
                {
                    t = Fen[j];
                    Fen[j] = Fen[j - 1];
                    Fen[j - 1] = t;
                }
            }
        }
        Fen[10] = 0;
    }
}
