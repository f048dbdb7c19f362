/*
 * Draws a two-part control bar. Each half is three stacked bands, grey when idle or bluish when
 * its flag is set, with dividers at the left edge, at getx() and at the right edge, and a centered
 * label in each half. downFlg2 tints the left half and downFlg tints the right; draw only reads
 * these flags, so the caller sets them before drawing. end_flag swaps the labels from Left and
 * Right to New and Back.
 */
package com.games.shootObject2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.games.gameObject.PolygonGameObject;

import java.util.ArrayList;
import java.util.Iterator;

public class Button01 extends PolygonGameObject {
    private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
    private static final int MAX_IN_FRAME_ENEMYS = 10;
    private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;
    private static final int MAX_IN_FRAME_PLAYERS = 1;
    /**
     * Static, so each new Button01 replaces the list shared by all instances.
     */
    private static ArrayList<Enemy> enemys;
    private Iterator it;
    private Point points[] = new Point[4];

    /**
     * Pressed state of the right half. downFlg2 is the pressed state of the left half.
     */
    public boolean downFlg = false;
    public boolean downFlg2 = false;

    public Button01(float disp_x, float disp_y, float disp_w, float disp_h) {
        super(disp_x, disp_y, disp_w, disp_h);

        final float XMAX = disp_w + 1;
        final float YMAX = disp_h + 1;
        points[0] = new Point(0, 0);
        points[1] = new Point(0, (int) YMAX);
        points[2] = new Point((int) XMAX, (int) YMAX);
        points[3] = new Point((int) XMAX, 0);

        enemys = new ArrayList<Enemy>();
    }

    public void draw(Graphics g, boolean end_flag) {

        Paint p = new Paint();

//-----background------------------------------------------------------------
        Canvas canvas = g.canvas;
//LEFT----------------------------

        if(!downFlg2) {
            // Idle look: the bands darken downward, from grey 200 at the top to 150 at the bottom.
            // The left half spans getImagex() to getImagew() / 2.
            p.setColor(Color.argb(255, 200, 200, 200));
            canvas.drawRect(getImagex(), getImagey(), getImagew() / 2, (getImageh() - geth() * 2 / 3), p);

            p.setColor(Color.argb(255, 170, 170, 170));
            canvas.drawRect(getImagex(), (getImagey() + geth() / 3), getImagew() / 2, (getImageh() - geth() / 3), p);
            p.setColor(Color.argb(255, 150, 150, 150));
            canvas.drawRect(getImagex(), (getImagey() + geth() * 2 / 3), getImagew() / 2, getImageh(), p);

        }
        else{
            // The pressed look keeps full blue and lowers red and green from 180 to 130, top to
            // bottom, so the half turns bluish.
            p.setColor(Color.argb(255, 180, 180, 255));
            canvas.drawRect(getImagex(), getImagey(), getImagew() / 2, (getImageh() - geth() * 2 / 3), p);

            p.setColor(Color.argb(255, 150, 150, 255));
            canvas.drawRect(getImagex(), (getImagey() + geth() / 3), getImagew() / 2, (getImageh() - geth() / 3), p);
            p.setColor(Color.argb(255, 130, 130, 255));
            canvas.drawRect(getImagex(), (getImagey() + geth() * 2 / 3), getImagew() / 2, getImageh(), p);

        }

        //RIGHT------------------------------------
        if(!downFlg) {
            p.setColor(Color.argb(255, 200, 200, 200));
            // The right half starts at getImagew() / 2, the same point where the left half ends.
            canvas.drawRect(getImagew() / 2, getImagey(), getImagew(), (getImageh() - geth() * 2 / 3), p);

            p.setColor(Color.argb(255, 170, 170, 170));
            canvas.drawRect(getImagew() / 2, (getImagey() + geth() / 3), getImagew(), (getImageh() - geth() / 3), p);
            p.setColor(Color.argb(255, 150, 150, 150));
            canvas.drawRect(getImagew() / 2, (getImagey() + geth() * 2 / 3), getImagew(), getImageh(), p);
        }
        else{
            p.setColor(Color.argb(255, 180, 180, 255));
            canvas.drawRect(getImagew() / 2, getImagey(), getImagew(), (getImageh() - geth() * 2 / 3), p);

            p.setColor(Color.argb(255, 150, 150, 255));
            canvas.drawRect(getImagew() / 2, (getImagey() + geth() / 3), getImagew(), (getImageh() - geth() / 3), p);
            p.setColor(Color.argb(255, 130, 130, 255));
            canvas.drawRect(getImagew() / 2, (getImagey() + geth() * 2 / 3), getImagew(), getImageh(), p);

        }

        // Grey lines go one pixel either side of each of the three dividers. Black lines then go
        // on the dividers themselves, drawn last so the black sits on top.
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagex() + 1), getImagey(), (getImagex() + 1), getImageh(), p);

        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getx() + 1), getImagey(), (getx() + 1), getImageh(), p);

        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagew() + 1), getImagey(), (getImagew() + 1), getImageh(), p);

        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagex() - 1), getImagey(), (getImagex() - 1), getImageh(), p);

        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getx() - 1), getImagey(), (getx() - 1), getImageh(), p);

        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagew() - 1), getImagey(), (getImagew() - 1), getImageh(), p);

        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawLine(getImagex(), getImagey(), getImagex(), getImageh(), p);
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawLine(getx(), getImagey(), getx(), getImageh(), p);
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawLine(getImagew(), getImagey(), getImagew(), getImageh(), p);

        // Text is half of geth() high and centered on each label's x.
        p.setTextSize(geth() * 5 / 10);
        p.setColor(Color.argb(255, 0, 0, 0));

        p.setTextAlign(Paint.Align.CENTER);

        if(!end_flag) {
            // Labels sit a quarter of getw() either side of getx(), with the baseline 3/11 of
            // geth() above getImageh(). With getx() 200, getw() 400 and geth() 110, they center at
            // 100 and 300, 30 above the bottom, at size 55.
            canvas.drawText("Left", (getx() - (getw()/4)), (getImageh() - (geth()*3/11)), p);
            canvas.drawText("Right", (getx() + getw()/4), (getImageh() - (geth()*3/11)), p);
        }
        else{
            canvas.drawText("New", (getx() - (getw()/4)), (getImageh() - (geth()*3/11)), p);
            canvas.drawText("Back", (getx() + getw()/4), (getImageh() - (geth()*3/11)), p);
        }
    }
}
