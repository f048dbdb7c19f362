/*
 * Runs a boss wave. It spawns enemies into one list, splits large hit enemies into four faster
 * fragments kept in a second list, and keeps a list of shrinking circle effects for hits. A frame
 * loop passes the frame count to setEnemys, enemyMove and update, calls hitAction or hitAction2 on
 * collisions, and calls drawEnemy to render. The three lists are static, so every instance shares
 * them, and each constructor call replaces them with empty ones.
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

public class Bosses01 extends PolygonGameObject {
    private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
    private static final int MAX_IN_FRAME_ENEMYS = 40;
    private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;
    private static final int MAX_IN_FRAME_PLAYERS = 1;
    private static ArrayList<EffectCircleObject> effects;

    /**
     * This list is public and static. getEnemys hands out the live list, so a reference taken
     * before a later constructor call no longer matches the one in use.
     */
    public static ArrayList<Enemy> enemys;
    private static ArrayList<Enemy> enemys2;
    private Iterator it;
    private Point points[] = new Point[4];

    /**
     * The largest number of enemies allowed in enemys at once. The constructor sets it to 1.
     */
    private int in_frame_enemys = 0;

    public Bosses01(float disp_x, float disp_y, float disp_w, float disp_h) {
        super(disp_x, disp_y, disp_w, disp_h);

        final float XMAX = disp_w +1;
        final float YMAX = disp_h +1 ;
        points[0] = new Point(0, 0);
        points[1] = new Point(0, (int)YMAX);
        points[2] = new Point((int)XMAX, (int)YMAX);
        points[3] = new Point((int)XMAX, 0);

        enemys = new ArrayList<Enemy>();
        enemys2 = new ArrayList<Enemy>();
        effects = new ArrayList<EffectCircleObject>();

        this.in_frame_enemys=1;
        aa = 0;
    }
    private static int aa = 0;


    public void setEnemys(int count){
                // With in_frame_enemys at 1, this spawns only when enemys is empty and count is
                // 90, 270, 450 and so on, so there is at most one spawn every 180 frames.
                if( (this.in_frame_enemys > enemys.size() && count%180==90)){
                    // x is random in [0, (int)getWidthPer(1) + 0.5). y is minus the height, so the
                    // enemy starts just above the top edge.
                    enemys.add(new Enemy(  (float) (Math.random()*((int) getWidthPer(1) + 0.5))
                            , -1 * getWidthPer(12), getWidthPer(12), getWidthPer(12) , count));


                    // A spawn only happens into an empty list, so this loop touches just the new
                    // enemy: it sets life 2, a new size, a slow fall and halved sideways speeds.
                    it = enemys.iterator();

                    while (it.hasNext()){
                        Enemy enemy = (Enemy) it.next();
                        enemy.setLife(2);
                        enemy.setw(getWidthPer(4)*2);
                        enemy.seth(getWidthPer(3)*2);
                        enemy.setDownSpeed(0.02f);
                        enemy.setRightSpeed(enemy.getRightSpeed() / 2);
                        enemy.setLeftSpeed(enemy.getLeftSpeed() / 2);
                    }
                }
    }

    public void hitAction(Enemy e, int count){

            // large enemies split into four smaller ones
            if(e.getw() > getWidthPer(12)*2
                    ){
                // Random speed boosts: xdif is in [1, 4), ydif is in [1, 3) and wdif is in [1, 6).
                float xdif1 = 1 + (float) Math.random()*300/100;
                float xdif2 = 1 + (float) Math.random()*300/100;
                float ydif1 = 1 + (float) Math.random()*200/100;
                float ydif2 = 1 + (float) Math.random()*200/100;

                float wdif1 = 1 + (float) Math.random()*500/100;
                float wdif2 = 1 + (float) Math.random()*500/100;
                float fdif1 = 1 + (float) Math.random()*400/100;
                float fdif2 = 1 + (float) Math.random()*400/100;


                // Each fragment is a fifth of the parent's size and is placed a fifth of its width
                // and height to the upper-left, lower-left, upper-right or lower-right. It keeps
                // the parent's speeds plus a boost toward its side. setSpeed takes up, down, right
                // and left speeds, in the order of the getters passed.
                enemys2.add(new Enemy(e.getx() - e.getw()/5, e.gety() - e.geth()/5, e.getw()/5, e.geth()/5, count));
                enemys2.get(enemys2.size()-1).setSpeed(
                        e.getUpSpeed()+ydif1
                        ,e.getDownSpeed()
                        ,e.getRightSpeed()
                        ,e.getLeftSpeed()+xdif1
                );
                enemys2.add(new Enemy(e.getx() - e.getw()/5, e.gety() + e.geth()/5, e.getw()/5, e.geth()/5, count));
                enemys2.get(enemys2.size()-1).setSpeed(
                        e.getUpSpeed()
                        ,e.getDownSpeed()
                        ,e.getRightSpeed()
                        ,e.getLeftSpeed()+wdif1
                );
                enemys2.add(new Enemy(e.getx() + e.getw()/5, e.gety() - e.geth()/5, e.getw()/5, e.geth()/5, count));
                enemys2.get(enemys2.size()-1).setSpeed(
                        e.getUpSpeed()+ydif2
                        ,e.getDownSpeed()
                        ,e.getRightSpeed()+xdif2
                        ,e.getLeftSpeed()
                );
                enemys2.add(new Enemy(e.getx() + e.getw()/5, e.gety() + e.geth()/5, e.getw()/5, e.geth()/5, count));
                enemys2.get(enemys2.size()-1).setSpeed(
                        e.getUpSpeed()
                        ,e.getDownSpeed()
                        ,e.getRightSpeed()+wdif2
                        ,e.getLeftSpeed()
                );
            }

        // Every hit, split or not, adds an effect the size of the enemy with life 20.
        effects.add(new EffectCircleObject((int)e.getx(), (int)e.gety(), (int)e.getw(), (int)e.geth(), 20));
    }

    public void hitAction2(Enemy e, int count){
        // Adds a smaller effect, a sixth of the enemy's size, at the enemy's position.
        effects.add(new EffectCircleObject((int)e.getx(), (int)e.gety(), (int)e.getw()/6, (int)e.geth()/6, 20));
    }

    public void hitAction2(Enemy e, int count, PlayerBullet01 playerBullet01){
        // The effect is placed and sized by the bullet rather than by the enemy.
        effects.add(new EffectCircleObject((int)playerBullet01.getx(), (int)playerBullet01.gety(), (int)playerBullet01.getw(), (int)playerBullet01.geth(), 20));
    }


    public void update(int count){

        it = effects.iterator();
        while (it.hasNext()){
            EffectCircleObject e3 = (EffectCircleObject) it.next();

            // Each call takes one life and rescales from the current size, so the shrink
            // compounds. A 60-wide effect with life 20 becomes 57 wide after one call (60/20*19)
            // and 51.3 wide after two (57/20*18).
            e3.subLife(1);

            // shrink the effect as its life runs out
            e3.seth(e3.geth() / 20.0f * e3.getLife());
            e3.setw(e3.getw() / 20.0f * e3.getLife());

            // Width reaches 0 once life reaches 0, so an effect created with life 20 is removed on
            // its 20th update.
            if(e3.getw() <= 0){
                it.remove();
            }
        }
    }


    public void enemyMove(int count){

        // Enemies in both lists move only on even frames, so they advance once every two frames.
        if(count%2==0) {
            it = enemys.iterator();
            while (it.hasNext()) {
                Enemy e = (Enemy) it.next();

                e.move(false, true, true, true, count);
                // No top-edge test is made, so enemies spawned above the top stay in the list
                // while they descend.
                if (e.isOutBottomLine(this) || e.isOutRightLine(this) || e.isOutLeftLine(this)) {
                    it.remove();
                }
            }

            it = enemys2.iterator();
            while (it.hasNext()) {
                Enemy e = (Enemy) it.next();

                e.move(false, true, true, true, count);
                if (e.isOutBottomLine(this) || e.isOutRightLine(this) || e.isOutLeftLine(this)) {
                    it.remove();
                }
            }
        }
    }

    public void enemyAction(){
    }

    public ArrayList<Enemy> getEnemys(){
        return this.enemys;
    }
    public ArrayList<Enemy> getEnemys2(){
        return this.enemys2;
    }

    public int getEnemyNumber(){
        // Counts only enemys. Fragments in enemys2 are not included.
        return enemys.size();
    }

    public void drawEnemy(Graphics g, int image_id){
        it = enemys.iterator();
        while(it.hasNext()){
            Enemy e = (Enemy) it.next();
            // The image_id argument is ignored, and EXTRA05 is always passed instead.
            e.draw(g,ImageRegister.EXTRA05);
            e.meter01.draw(g);
        }
        it = enemys2.iterator();
        while(it.hasNext()){
            Enemy e = (Enemy) it.next();
            e.draw(g,ImageRegister.EXTRA05);
            e.meter01.draw(g);
        }

        // Effects are drawn after both enemy lists, so they appear over them.
        it = effects.iterator();
        while (it.hasNext()){
            EffectCircleObject e = (EffectCircleObject) it.next();
            e.draw(g, ImageRegister.EXTRA05);
        }
    }

    @Override
    public void draw(Canvas canvas){
        Paint p = new Paint();


        p.setColor(Color.GREEN);
        canvas.drawRect(getImagex(), getImagey(), getImagew(), getImageh(), p);
    }
}
