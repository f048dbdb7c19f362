/*
 * Paints a game-over panel over its rectangle: three black bands fill the area, grey and black
 * vertical lines mark its left and right edges, and two lines of text ask whether to play again.
 * All geometry comes from the PolygonGameObject getters, with getImagew() and getImageh() passed
 * to Canvas as the right and bottom coordinates. Constructing a Panel02 also replaces the shared
 * static enemy list.
 */
package com.games.shootObject;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.games.gameObject.PolygonGameObject;
import com.games.shootObject2.Enemy;

import java.util.ArrayList;
import java.util.Iterator;

public class Panel02 extends PolygonGameObject {
    private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
    private static final int MAX_IN_FRAME_ENEMYS = 10;
    private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;
    private static final int MAX_IN_FRAME_PLAYERS = 1;

    private static ArrayList<Enemy> enemys;
    private Iterator it;
    private Point points[] = new Point[4];

    public Panel02(float disp_x, float disp_y, float disp_w, float disp_h) {
        super(disp_x, disp_y, disp_w, disp_h);

        final float XMAX = disp_w +1;
        final float YMAX = disp_h +1 ;
        points[0] = new Point(0, 0);
        points[1] = new Point(0, (int)YMAX);
        points[2] = new Point((int)XMAX, (int)YMAX);
        points[3] = new Point((int)XMAX, 0);

        // The list is static, so each new Panel02 replaces the one that every instance shares.
        enemys = new ArrayList<Enemy>();
    }

    public void draw(Graphics g, Paint pwhite, int count){

        Paint p = new Paint();

//-----background------------------------------------------------------------
        Canvas canvas = g.canvas;

        //画面外を黒に
        p.setColor(Color.argb(255, 0, 0, 0));
        // The three black bands are stacked in steps of a third of geth(). With geth() of 90, the
        // first ends 60 above getImageh(). The second runs from 30 below getImagey() to 30 above
        // getImageh(). The third runs from 60 below getImagey() to getImageh().
        canvas.drawRect(getImagex(), getImagey(), getImagew(), (getImageh()-geth()*2/3), p);

        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawRect(getImagex(), (getImagey()+geth()/3), getImagew(), (getImageh()-geth()/3), p);
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawRect(getImagex(), (getImagey()+geth()*2/3), getImagew(), getImageh(), p);

        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagex()+1), getImagey(), (getImagex()+1), getImageh(), p);
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagew()+1), getImagey(), (getImagew()+1), getImageh(), p);
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagex()-1), getImagey(), (getImagex()-1), getImageh(), p);
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine((getImagew()-1), getImagey(), (getImagew()-1), getImageh(), p);

        // The black lines are drawn last, so they sit exactly on the edges, between the grey lines
        // one pixel either side.
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawLine(getImagex(), getImagey(), getImagex(), getImageh(), p);
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawLine(getImagew(), getImagey(), getImagew(), getImageh(), p);


        //text
        pwhite.setColor(Color.argb(255, 0, 255, 0));
        // pwhite belongs to the caller, and after this call it is left white with a text size of a
        // fifth of geth(). With geth() of 100, the title is 40 high with its baseline 60 above
        // getImageh(), and the question is 20 high with its baseline 20 above.
        pwhite.setTextSize(geth()*4/10);
        canvas.drawText("Game Over", getx(), (getImageh()-geth()*6/10), pwhite);
        pwhite.setColor(Color.argb(255, 255, 255, 255));
        pwhite.setTextSize(geth()*2/10);
        canvas.drawText("More Game ?", getx(), (getImageh()-geth()*2/10), pwhite);
    }
}
