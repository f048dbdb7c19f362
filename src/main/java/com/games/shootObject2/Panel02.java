/*
 * Draws a game-over panel. The rectangle is filled black in three horizontal thirds, and each
 * vertical side gets a three-pixel edge. Two lines of centered text are then written, sized from
 * the panel height.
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

public class Panel02 extends PolygonGameObject {
    /**
     * Corners of a rectangle from (0,0) to (w+1,h+1), truncated to int.
     */
    private Point[] points = new Point[4];
    private static final int MAX_IN_FRAME_ENEMYS = 10;
    private static final int MAX_IN_FRAME_PLAYERS = 1;
    private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
    private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;

    private static ArrayList<Enemy> enemys;
    private Iterator it;

    public Panel02(float disp_x, float disp_y, float disp_w, float disp_h) {
        super(disp_x, disp_y, disp_w, disp_h);
        float right = disp_w + 1;
        float bottom = disp_h + 1;
        points[0] = new Point(0, 0);
        points[1] = new Point(0, (int) bottom);
        points[2] = new Point((int) right, (int) bottom);
        points[3] = new Point((int) right, 0);

        enemys = new ArrayList<Enemy>();
    }

    @Override
    public void draw(Graphics graphics, int image_id) {
        Paint p = new Paint();
        Canvas canvas = graphics.canvas;
        // 全体の四角形を描く
        p.setColor(Color.argb(255, 0, 0, 0));
        // Three black fills cover the top third, the middle third (h/3 below the top to h/3 above
        // the bottom) and the bottom third, together filling the panel; getImagew and getImageh
        // serve as right and bottom.
        canvas.drawRect(getImagex(), getImagey(), getImagew(), getImageh() - geth() * 2f / 3f, p);
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawRect(getImagex(), getImagey() + geth() / 3f, getImagew(), getImageh() - geth() / 3f, p);
        // フレームの枠を描く
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawRect(getImagex(), getImagey() + geth() * 2f / 3f, getImagew(), getImageh(), p);
        // Each side gets gray lines one unit inside and one unit outside, then a black line on the
        // exact edge, drawn last.
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine(getImagex() + 1, getImagey(), getImagex() + 1, getImageh(), p);
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine(getImagew() + 1, getImagey(), getImagew() + 1, getImageh(), p);
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine(getImagex() - 1, getImagey(), getImagex() - 1, getImageh(), p);
        p.setColor(Color.argb(255, 100, 100, 100));
        canvas.drawLine(getImagew() - 1, getImagey(), getImagew() - 1, getImageh(), p);
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawLine(getImagex(), getImagey(), getImagex(), getImageh(), p);
        p.setColor(Color.argb(255, 0, 0, 0));
        canvas.drawLine(getImagew(), getImagey(), getImagew(), getImageh(), p);

        p.setColor(Color.argb(255, 0, 255, 0));
        // Text size is 0.4h with its baseline 0.6h above the bottom; Align.CENTER makes getx() the
        // text's horizontal center. For h = 100, 40-unit text sits 60 above the bottom.
        p.setTextSize(geth() * 4f / 10f);
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Game Over", getx(), getImageh() - geth() * 6f / 10f, p);
        p.setColor(Color.argb(255, 255, 255, 255));
        // The second line is half as large, with its baseline 0.2h above the bottom; for h = 100
        // that is 20-unit text 20 above the bottom.
        p.setTextSize(geth() * 2f / 10f);
        canvas.drawText("More Game ?", getx(), getImageh() - geth() * 2f / 10f, p);
    }
}
