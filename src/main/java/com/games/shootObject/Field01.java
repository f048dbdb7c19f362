package com.games.shootObject;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.games.gameObject.PolygonGameObject;
import com.games.shootObject2.Enemy;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Models the playfield rectangle and holds three static lists: enemies spawned at the top,
 * fragments split from large enemies, and shrinking hit effects. Per frame, setEnemys may spawn an
 * enemy, enemyMove advances both enemy lists and drops any leaving bottom, left or right, and
 * update shrinks effects. hitAction splits wide enemies into four fragments and adds an effect.
 * drawEnemy paints effects first and enemies over them. Every method reuses the single iterator
 * field it, so these calls must not interleave. Constructing another Field01 replaces all three
 * static lists.
 */
public class Field01 extends PolygonGameObject {

	private Iterator it;
	
	private static ArrayList<Enemy> enemys;
	
	private static ArrayList<Enemy> enemys2;
	
	private static ArrayList<EffectCircleObject> effects;
	
	private Point[] points = new Point[4];
	
	private static final int MAX_IN_FRAME_PLAYERS = 1;
	private static final int MAX_IN_FRAME_ENEMYS = 40;
	private static final int MAX_IN_FRAME_PLAYER_BULLETS = 10;
	private static final int MAX_IN_FRAME_ENEMY_BULLETS = 30;

	private int in_frame_enemys;

	public Field01(float disp_x, float disp_y,float disp_w, float disp_h) {

		super(disp_x, disp_y , disp_w, disp_h);		
		// As in Button01, the local corners start at (0,0) and are one pixel larger than the given
		// size.
		disp_w++;
		disp_h++;
		points[0] = new Point(0,0);
		points[1] = new Point(0,(int)disp_h);
		points[2] = new Point((int)disp_w,(int)disp_h);
		points[3] = new Point((int)disp_w,0);
		
				
		enemys = new ArrayList<Enemy>();
		enemys2 = new ArrayList<Enemy>();
		effects = new ArrayList<EffectCircleObject>();
		// Cap used until the first setEnemys call recomputes it.
		in_frame_enemys = 10;
	}
	
	public void setEnemys(int count) {
		// Integer division, e.g. count=95 gives 13, and count=400 gives 44, which is cut to 40.
		in_frame_enemys = count/10+4;
		if(in_frame_enemys>MAX_IN_FRAME_ENEMYS){
			in_frame_enemys = MAX_IN_FRAME_ENEMYS;
		}
		
		
		// Only the top-spawned list counts toward the cap, not the fragments. At most one enemy is
		// added per call, with a 10% chance.
		if(enemys.size()<in_frame_enemys){
			if(Math.random()*100<10){
        	   // x is random from 0 up to (int)getWidthPer(1)+0.5. y is minus the side
        	   // getWidthPer(12), so the square starts above the zero line.
        	   enemys.add(new Enemy((float)(Math.random()*((int)getWidthPer(1)+0.5)), -1*getWidthPer(12),getWidthPer(12), getWidthPer(12),count));
           }
		}
	}
	
	public void hitAction(Enemy enemy,int count) {
		// Only enemies wider than twice the spawn side split. Fragments are a fifth of the parent
		// size, offset by that fifth diagonally, e.g. a width-100 parent gives width-20 pieces at
		// x±20.
		if(enemy.getw()>getWidthPer(12)*2){
			// x boosts range over [1,4), y over [1,3), and w over [1,6). Each is added to one
			// speed of one fragment.
			float xdif1 = (float)(1.0f+Math.random()*300/100);
			float xdif2 = (float)(1.0f+Math.random()*300/100);
			float ydif1 = (float)(1.0f+Math.random()*200/100);
			float ydif2 = (float)(1.0f+Math.random()*200/100);
			float wdif1 = (float)(1.0f+Math.random()*500/100);
			float wdif2 = (float)(1.0f+Math.random()*500/100);
			float hdif1 = (float)(1.0f+Math.random()*400/100);
			float hdif2 = (float)(1.0f+Math.random()*400/100);

			Enemy enemy1 = new Enemy(enemy.getx()-(enemy.getw()/5),enemy.gety()-(enemy.geth()/5),enemy.getw()/5,enemy.geth()/5,count);
			// The four fragments head up-left, left, up-right and right. Each inherits the
			// parent's speeds, with one or two directions boosted.
			enemy1.setSpeed(enemy.getUpSpeed()+ydif1, enemy.getDownSpeed(), enemy.getRightSpeed(), enemy.getLeftSpeed()+xdif1);
			// Fragments go to the second list, so they neither count toward the spawn cap nor sit
			// in getEnemys.
			enemys2.add(enemy1);

			Enemy enemy2 = new Enemy(enemy.getx()-(enemy.getw()/5),enemy.gety()+(enemy.geth()/5),enemy.getw()/5,enemy.geth()/5,count);
			enemy2.setSpeed(enemy.getUpSpeed(), enemy.getDownSpeed(), enemy.getRightSpeed(), enemy.getLeftSpeed()+wdif1);
			enemys2.add(enemy2);

			Enemy enemy3 = new Enemy(enemy.getx()+(enemy.getw()/5),enemy.gety()-(enemy.geth()/5),enemy.getw()/5,enemy.geth()/5,count);
			enemy3.setSpeed(enemy.getUpSpeed()+ydif2, enemy.getDownSpeed(), enemy.getRightSpeed()+xdif2, enemy.getLeftSpeed());
			enemys2.add(enemy3);

			Enemy enemy4 = new Enemy(enemy.getx()+(enemy.getw()/5),enemy.gety()+(enemy.geth()/5),enemy.getw()/5,enemy.geth()/5,count);
			enemy4.setSpeed(enemy.getUpSpeed(), enemy.getDownSpeed(), enemy.getRightSpeed()+wdif2, enemy.getLeftSpeed());
			enemys2.add(enemy4);
		}
		

		// Every hit adds a 20-life effect at the enemy's position and size, truncated to int. This
		// happens whether or not the enemy split.
		effects.add(new EffectCircleObject((int)enemy.getx(), (int)enemy.gety(), (int)enemy.getw(), (int)enemy.geth(), 20));
		
	}
	
	public void hitAction2(Enemy enemy,int count) {
		effects.add(new EffectCircleObject((int)enemy.getx(), (int)enemy.gety(), (int)enemy.getw(), (int)enemy.geth(), 20));
		
	}
	
	public void update(int count) {

		EffectCircleObject e;
		
		it = effects.iterator();
		while(it.hasNext()) {
			e = (EffectCircleObject) it.next();

			e.subLife(1);
			// Scaling the current size by life/20 compounds, e.g. width 40 becomes 38 at life 19,
			// then 34.2 at life 18. It reaches 0 by life 0, so removal comes within 20 updates.
			e.seth(e.geth()/20*e.getLife());
			e.setw(e.getw()/20*e.getLife());
			
			if(e.getw()<=0){
				it.remove();
			}
		}
		
	}
	
	public void enemyMove(int count) {
		Enemy e;
		it = enemys.iterator();
		while(it.hasNext()) {
			e = (Enemy) it.next();
			e.move(false,true,true,true,count);
			
			// The top edge is not checked, so newly spawned enemies above the field survive until
			// they descend into it.
			if(e.isOutBottomLine(this)||e.isOutRightLine(this)||e.isOutLeftLine(this)){
				it.remove();
			}
		}
		

		it = enemys2.iterator();
		while(it.hasNext()) {
			e = (Enemy) it.next();
			e.move(false,true,true,true,count);

			if(e.isOutBottomLine(this)||e.isOutRightLine(this)||e.isOutLeftLine(this)){
				it.remove();
			}
		}
	}
	
	public void enemyAction() {
		
	}
	
	public ArrayList<Enemy> getEnemys() {
		// Returns the live static list, so changes the caller makes affect the field.
		return enemys;
	}
	
	public ArrayList<Enemy> getEnemys2() {
		return enemys2;
	}
	
	public int getEnemyNumber() {
		// Counts only top-spawned enemies, not fragments.
		return enemys.size();
	}
	
	public void drawEnemy(Graphics g,int image_id) {
		Enemy e;
		Canvas c = g.canvas;
				
		EffectCircleObject ec;
		// Effects are drawn first so that enemies painted afterwards appear over them.
		it = effects.iterator();
		while(it.hasNext()) {
			ec = (EffectCircleObject) it.next();
			ec.draw(g, ImageRegister.METER);
		}
		
		it = enemys.iterator();
		while(it.hasNext()) {
			e = (Enemy) it.next();
			e.draw(g,image_id);
		}

		it = enemys2.iterator();
		while(it.hasNext()) {
			e = (Enemy) it.next();
			e.draw(g,image_id);
		}
	}
	
	public void draw(Canvas canvas) {
		Paint paint01 = new Paint();
		
		paint01.setColor(Color.GREEN);
		// Fills the whole field rectangle with solid green. It uses getImagew and getImageh as the
		// right and bottom edges.
		canvas.drawRect(this.getImagex(), this.getImagey(), this.getImagew(), this.getImageh(), paint01);
	}
		
}
