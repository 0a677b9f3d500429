/*
 * Loads two sets of fifteen explosion frames from drawable resources and draws one frame centred
 * on a point. The constructor decodes every bitmap once through the view's resources, so each draw
 * call only picks an image and blits it. Callers pass a frame index that both draw methods clamp
 * into 0..BLAST_COUNT-1. An animation counter can therefore run past either end without an
 * out-of-range access.
 */
package com.raldaren.ZhanJi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class Blash {
    /**
     * ImgSmall holds frames blast_1..blast_15 for DrawSmall, and Img holds blast_f01..blast_f15
     * for Draw. Both are sized from BLAST_COUNT, a compile-time constant that is already set when
     * these initialisers run.
     */
    private Bitmap[] ImgSmall = new Bitmap[BLAST_COUNT];
    private Bitmap[] Img = new Bitmap[BLAST_COUNT];
    /**
     * Frame count per set; Boss spends 4 * BLAST_COUNT paint calls on a blast, so each frame shows
     * for four calls.
     */
    public static final int BLAST_COUNT = 15;
    
    public Blash(GameView gv)
    {
        // Slot k receives resource blast_(k+1), so the on-screen frame order follows these
        // indices.
        ImgSmall[0] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_1);
        ImgSmall[1] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_2);
        ImgSmall[2] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_3);
        ImgSmall[3] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_4);
        ImgSmall[4] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_5);
        ImgSmall[5] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_6);
        ImgSmall[6] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_7);
        ImgSmall[7] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_8);
        ImgSmall[8] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_9);
        ImgSmall[9] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_10);
        ImgSmall[10] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_11);
        ImgSmall[11] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_12);
        ImgSmall[12] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_13);
        ImgSmall[13] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_14);
        ImgSmall[14] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_15);
        Img[0] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f01);
        Img[1] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f02);
        Img[2] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f03);
        Img[3] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f04);
        Img[4] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f05);
        Img[5] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f06);
        Img[6] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f07);
        Img[7] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f08);
        Img[8] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f09);
        Img[9] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f10);
        Img[10] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f11);
        Img[11] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f12);
        Img[12] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f13);
        Img[13] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f14);
        Img[14] = BitmapFactory.decodeResource(gv.getResources(), R.drawable.blast_f15);
    }
    
    public void DrawSmall(Canvas cvs, int x, int y, int index)
    {
        int i;
        i = index;
        // Clamp: index -3 draws frame 0 and index 20 draws frame 14, so the last frame holds while
        // a counter keeps growing.
        if (i < 0) i = 0;
        if (i >= BLAST_COUNT) i = BLAST_COUNT - 1;
        
        Bitmap img = ImgSmall[i];
        int h = img.getHeight();
        int w = img.getWidth();
        // Subtracting half the width and height puts the bitmap's centre at (x, y). A 64x48 frame
        // drawn at (100, 200) has its top-left at (68, 176). The null paint draws with default
        // settings.
        cvs.drawBitmap(img, x - w / 2, y - h / 2, null);
    }
    
    /**
     * Same clamping and centring as DrawSmall, but taken from the Img set.
     */
    public void Draw(Canvas cvs, int x, int y, int index)
    {
        int i;
        i = index;
        if (i < 0) i = 0;
        if (i >= BLAST_COUNT) i = BLAST_COUNT - 1;
        
        Bitmap img = Img[i];
        int h = img.getHeight();
        int w = img.getWidth();
        cvs.drawBitmap(img, x - w / 2, y - h / 2, null);
    }
}
