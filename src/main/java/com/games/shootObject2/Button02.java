/*
 * Draws a single BURST button whose band colours cycle with the frame count. Its three stacked
 * bands are in reddish tones for part of each cycle and grey otherwise. The button is framed by
 * grey and black edge lines, and the label is centered on getx().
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

public class Button02 extends PolygonGameObject {
    private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
    private static final int MAX_IN_FRAME_ENEMYS = 10;
    private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;
    private static final int MAX_IN_FRAME_PLAYERS = 1;
    /**
     * Static list, replaced by each new Button02.
     */
    private static ArrayList<Enemy> enemys;
    private Iterator it;
    private Point points[] = new Point[4];

    public Button02(float disp_x, float disp_y, float disp_w, float disp_h) {
        super(disp_x, disp_y, disp_w, disp_h);

        final float XMAX = disp_w + 1;
        final float YMAX = disp_h + 1;
        points[0] = new Point(0, 0);
        points[1] = new Point(0, (int) YMAX);
        points[2] = new Point((int) XMAX, (int) YMAX);
        points[3] = new Point((int) XMAX, 0);

        enemys = new ArrayList<Enemy>();
    }

    public void draw(Graphics g, boolean on_flag, int count){

        Paint p = new Paint();

//-----background------------------------------------------------------------
        Canvas canvas = g.canvas;

        // blink between red and grey every 30 frames
        if((count%90)<30) {
            // count % 90 below 30 picks red: counts 0 to 29 are red and 30 to 89 are grey, so each
            // 90-frame cycle is one third red. A negative count gives a negative remainder, which
            // also reads as red.
            p.setColor(Color.argb(255, 255, 160, 160));
            // The red tones fade from 160 to 110 in green and blue down the three bands, each band
            // a third of geth() lower.
            canvas.drawRect(getImagex(), getImagey(), getImagew(), (getImageh() - geth() * 2 / 3), p);

            p.setColor(Color.argb(255, 255, 130, 130));
            canvas.drawRect(getImagex(), (getImagey() + geth() / 3), getImagew(), (getImageh() - geth() / 3), p);
            p.setColor(Color.argb(255, 255, 110, 110));
            canvas.drawRect(getImagex(), (getImagey() + geth() * 2 / 3), getImagew(), getImageh(), p);

            // Grey lines go one pixel either side of the left and right edges. The black lines
            // that follow cover the edges themselves.
            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagex() + 1), getImagey(), (getImagex() + 1), getImageh(), p);
            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagew() + 1), getImagey(), (getImagew() + 1), getImageh(), p);
            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagex() - 1), getImagey(), (getImagex() - 1), getImageh(), p);
            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagew() - 1), getImagey(), (getImagew() - 1), getImageh(), p);

            p.setColor(Color.argb(255, 0, 0, 0));
            canvas.drawLine(getImagex(), getImagey(), getImagex(), getImageh(), p);
            p.setColor(Color.argb(255, 0, 0, 0));
            canvas.drawLine(getImagew(), getImagey(), getImagew(), getImageh(), p);

            // Text size is half of geth() and alignment is centered, so the label's middle lands
            // on getx().
            p.setTextSize(geth() * 5 / 10);
            p.setColor(Color.argb(255, 0, 0, 0));

            p.setTextAlign(Paint.Align.CENTER);
        }
        else{
            // Grey tones for the rest of the cycle, from 160 down to 130, with a slight red cast
            // in the bottom band.
            p.setColor(Color.argb(255, 160, 160, 160));
            canvas.drawRect(getImagex(), getImagey(), getImagew(), (getImageh() - geth() * 2 / 3), p);

            p.setColor(Color.argb(255, 130, 130, 130));
            canvas.drawRect(getImagex(), (getImagey() + geth() / 3), getImagew(), (getImageh() - geth() / 3), p);
            p.setColor(Color.argb(255, 130, 110, 110));
            canvas.drawRect(getImagex(), (getImagey() + geth() * 2 / 3), getImagew(), getImageh(), p);

            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagex() + 1), getImagey(), (getImagex() + 1), getImageh(), p);
            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagew() + 1), getImagey(), (getImagew() + 1), getImageh(), p);
            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagex() - 1), getImagey(), (getImagex() - 1), getImageh(), p);
            p.setColor(Color.argb(255, 100, 100, 100));
            canvas.drawLine((getImagew() - 1), getImagey(), (getImagew() - 1), getImageh(), p);

            p.setColor(Color.argb(255, 0, 0, 0));
            canvas.drawLine(getImagex(), getImagey(), getImagex(), getImageh(), p);
            p.setColor(Color.argb(255, 0, 0, 0));
            canvas.drawLine(getImagew(), getImagey(), getImagew(), getImageh(), p);

            p.setTextSize(geth() * 5 / 10);
            p.setColor(Color.argb(255, 0, 0, 0));

            p.setTextAlign(Paint.Align.CENTER);
        }

            // This white is set after both branches and replaces the black they chose, so BURST is
            // always white. Its baseline is 3/11 of geth() above getImageh(), which is 30 for
            // geth() 110.
            p.setColor(Color.argb(255, 255, 255, 255));
            canvas.drawText("BURST", getx(), (getImageh() - (geth() * 3 / 11)), p);
    }
}
