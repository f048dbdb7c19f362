/*
 * Manages the enemies of a shooting stage. It spawns enemies above the field, splits large hit
 * enemies into four smaller fragments, moves and culls both groups, and keeps a list of shrinking
 * circle effects for hits. The enemy, fragment and effect lists are static, so every instance
 * shares them and each new instance replaces them. Spawning (setEnemys), movement and culling
 * (enemyMove), effect aging (update) and painting (drawEnemy) are separate calls. Hit handling
 * (hitAction, hitAction2) only adds to the lists, and getEnemys and getEnemys2 return the live
 * lists themselves.
 */
package com.games.shootObject2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.games.gameObject.PolygonGameObject;

import java.util.ArrayList;
import java.util.Iterator;

public class Enemys01 extends PolygonGameObject {
    /**
     * Corners of a rectangle from (0,0) to (w+1,h+1), one unit past the display size, truncated to
     * int.
     */
    private Point[] points = new Point[4];
    private static final int MAX_IN_FRAME_ENEMYS = 40;
    private static final int MAX_IN_FRAME_PLAYERS = 1;
    private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
    private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;

    /**
     * Spawned enemies; only this list's size counts toward the spawn cap in setEnemys.
     */
    private static ArrayList<Enemy> enemys;
    /**
     * Fragments created by hitAction; moved, culled and drawn like enemies but not counted against
     * the spawn cap.
     */
    private static ArrayList<Enemy> enemys2;
    private static ArrayList<EffectCircleObject> effects;
    /**
     * One iterator field is reassigned by every loop in this class, so these loops must not run
     * nested.
     */
    private Iterator it;

    /**
     * Current cap on spawned enemies; starts at 10 (40 / 4) until setEnemys recomputes it.
     */
    private int in_frame_enemys;

    public Enemys01(float disp_x, float disp_y, float disp_w, float disp_h) {
        super(disp_x, disp_y, disp_w, disp_h);
        float right = disp_w + 1;
        float bottom = disp_h + 1;
        points[0] = new Point(0, 0);
        points[1] = new Point(0, (int) bottom);
        points[2] = new Point((int) right, (int) bottom);
        points[3] = new Point((int) right, 0);

        enemys = new ArrayList<Enemy>();
        enemys2 = new ArrayList<Enemy>();
        effects = new ArrayList<EffectCircleObject>();

        in_frame_enemys = MAX_IN_FRAME_ENEMYS / 4;
    }

    public void setEnemys(int count, int hit_count) {
        // The cap grows with count: count/20 + 2, so count 100 gives 7, and count 800 gives 42,
        // which the next check lowers to 40.
        in_frame_enemys = count / 20 + MAX_IN_FRAME_ENEMYS / 20;
        if (in_frame_enemys > MAX_IN_FRAME_ENEMYS) {
            in_frame_enemys = MAX_IN_FRAME_ENEMYS;
        }
        // Spawns only while live enemies plus hit_count stay below the cap, and then only on about
        // 10% of calls, so enemies trickle in even when there is room.
        if (enemys.size() + hit_count < in_frame_enemys) {
            if (Math.random() * 100 < 10) {
                // The new enemy is a square getWidthPer(12) on a side, placed its own height above
                // y = 0 so it enters from the top; x is random in [0, (int) getWidthPer(1) + 0.5).
                enemys.add(new Enemy((float) (Math.random() * ((int) getWidthPer(1) + 0.5)), -1 * getWidthPer(12), getWidthPer(12), getWidthPer(12), count));
            }
        }
    }

    public void hitAction(Enemy enemy, int count) {
        // Only enemies wider than twice the spawn size split; any other hit just gets the effect
        // added below.
        if (enemy.getw() > getWidthPer(12) * 2) {
            // Random extras: xdif in [1,4), ydif in [1,3), wdif in [1,6). They are added to the
            // parent's speeds to spread the fragments apart.
            float xdif1 = 1 + (float) (Math.random() * 300) / 100.0f;
            float xdif2 = 1 + (float) (Math.random() * 300) / 100.0f;
            float ydif1 = 1 + (float) (Math.random() * 200) / 100.0f;
            float ydif2 = 1 + (float) (Math.random() * 200) / 100.0f;
            float wdif1 = 1 + (float) (Math.random() * 500) / 100.0f;
            float wdif2 = 1 + (float) (Math.random() * 500) / 100.0f;
            float hdif1 = 1 + (float) (Math.random() * 400) / 100.0f;
            float hdif2 = 1 + (float) (Math.random() * 400) / 100.0f;
            // Each fragment is 1/5 of the parent's width and height, offset by w/5 and h/5. A
            // parent at (100,100) of size 50 gives this upper-left fragment at (90,90), size 10,
            // with extra up and left speed.
            Enemy enemy2 = new Enemy(enemy.getx() - enemy.getw() / 5.0f, enemy.gety() - enemy.geth() / 5.0f, enemy.getw() / 5.0f, enemy.geth() / 5.0f, count);
            enemy2.setSpeed(enemy.getUpSpeed() + ydif1, enemy.getDownSpeed(), enemy.getRightSpeed(), enemy.getLeftSpeed() + xdif1);
            enemys2.add(enemy2);
            // Lower-left fragment: only its left speed gets an extra.
            Enemy enemy3 = new Enemy(enemy.getx() - enemy.getw() / 5.0f, enemy.gety() + enemy.geth() / 5.0f, enemy.getw() / 5.0f, enemy.geth() / 5.0f, count);
            enemy3.setSpeed(enemy.getUpSpeed(), enemy.getDownSpeed(), enemy.getRightSpeed(), enemy.getLeftSpeed() + wdif1);
            enemys2.add(enemy3);
            // Upper-right fragment: extra up and right speed.
            Enemy enemy4 = new Enemy(enemy.getx() + enemy.getw() / 5.0f, enemy.gety() - enemy.geth() / 5.0f, enemy.getw() / 5.0f, enemy.geth() / 5.0f, count);
            enemy4.setSpeed(enemy.getUpSpeed() + ydif2, enemy.getDownSpeed(), enemy.getRightSpeed() + xdif2, enemy.getLeftSpeed());
            enemys2.add(enemy4);
            // Lower-right fragment: only its right speed gets an extra.
            Enemy enemy5 = new Enemy(enemy.getx() + enemy.getw() / 5.0f, enemy.gety() + enemy.geth() / 5.0f, enemy.getw() / 5.0f, enemy.geth() / 5.0f, count);
            enemy5.setSpeed(enemy.getUpSpeed(), enemy.getDownSpeed(), enemy.getRightSpeed() + wdif2, enemy.getLeftSpeed());
            enemys2.add(enemy5);
        }
        // An effect is added for every hit, split or not, at the enemy's position and size; the 20
        // matches the divisor used in update.
        effects.add(new EffectCircleObject((int) enemy.getx(), (int) enemy.gety(), (int) enemy.getw(), (int) enemy.geth(), 20));
    }

    public void hitAction2(Enemy enemy, int count) {
        // Adds the same effect as hitAction but never splits the enemy.
        effects.add(new EffectCircleObject((int) enemy.getx(), (int) enemy.gety(), (int) enemy.getw(), (int) enemy.geth(), 20));
    }

    public void update(int count) {
        // Each call lowers life by 1, then rescales the current w and h by life/20, so the shrink
        // compounds: w 100 becomes 95 at life 19, then 85.5 at life 18. Width reaches 0 when life
        // hits 0, and only width decides removal.
        for (it = effects.iterator(); it.hasNext(); ) {
            EffectCircleObject effect = (EffectCircleObject) it.next();
            effect.subLife(1);
            effect.seth(effect.geth() / 20.0f * effect.getLife());
            effect.setw(effect.getw() / 20.0f * effect.getLife());
            if (effect.getw() <= 0) {
                it.remove();
            }
        }
    }

    public void enemyMove(int count) {
        for (it = enemys.iterator(); it.hasNext(); ) {
            // 敵をたで移動さす
            Enemy enemy = (Enemy) it.next();
            // Moves with the down, right and left flags, not up. The enemy is removed past the
            // bottom, right or left edge; the top is not tested, so enemies starting above the
            // field are kept.
            enemy.move(false, true, true, true, count);
            // 画面外判定をする
            if (enemy.isOutBottomLine(this) || enemy.isOutRightLine(this) || enemy.isOutLeftLine(this)) {
                // 画面外の敵は除去する
                it.remove();
            }
        }
        // Fragments follow the same move and removal rules as spawned enemies.
        for (it = enemys2.iterator(); it.hasNext(); ) {
            // 敵をたで移動さす
            Enemy enemy = (Enemy) it.next();
            enemy.move(false, true, true, true, count);
            // 画面外判定をする
            if (enemy.isOutBottomLine(this) || enemy.isOutRightLine(this) || enemy.isOutLeftLine(this)) {
                // 画面外の敵は除去する
                it.remove();
            }
        }
    }

    public void enemyAction() {
    }

    /**
     * Returns the live list, so removing an element here removes that enemy from play.
     */
    public ArrayList<Enemy> getEnemys() {
        return enemys;
    }

    public ArrayList<Enemy> getEnemys2() {
        return enemys2;
    }

    public int getEnemyNumber() {
        return enemys.size();
    }

    public void drawEnemy(Graphics graphics, int image_id) {
        // Effects are drawn first, then enemies, then fragments, so later ones paint over earlier
        // ones; every sprite uses EXTRA02.
        for (it = effects.iterator(); it.hasNext(); ) {
            EffectCircleObject effect = (EffectCircleObject) it.next();
            effect.draw(graphics, ImageRegister.EXTRA02);
        }
        for (it = enemys.iterator(); it.hasNext(); ) {
            Enemy enemy = (Enemy) it.next();
            enemy.draw(graphics, ImageRegister.EXTRA02);
            // The meter is drawn right after its enemy so it sits on top of it.
            enemy.meter01.draw(graphics);
        }
        for (it = enemys2.iterator(); it.hasNext(); ) {
            Enemy enemy = (Enemy) it.next();
            enemy.draw(graphics, ImageRegister.EXTRA02);
            enemy.meter01.draw(graphics);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        // Canvas.drawRect takes left, top, right, bottom, so getImagew and getImageh act as the
        // right and bottom edges here.
        canvas.drawRect(getImagex(), getImagey(), getImagew(), getImageh(), paint);
    }
}
