/*
 * Spawns enemies at random times and columns above the screen and moves them down. Each enemy goes
 * through the modes CREATE, WALK, HIT and DELETE, and the following action() removes it.
 * hitBullet() links enemies to bullets: it switches an overlapping enemy to HIT and hides the
 * bullet, which the bullet side then drops. draw() sorts the list by y, which leaves it in
 * descending-y order between calls.
 */
package com.beldavan.stage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class EnemyManager {
    
    public static final int FLASH_TIME = 8;
    public static final int FLASH_INTERVAL = 1;
    public static final int FLASH_COUNT = 0;
    public static final int FLASH_TIME_COUNT = 1;
    public static final int ENEMY_RATE_MIN = 8;
    public static final int ENEMY_RATE_MAX = 23;
    public static final float ENEMY_W = 100.0f;
    public static final float ENEMY_H = 200.0f;
    public static final float ENEMY_X = 0.0f;
    public static final float ENEMY_Y = -ENEMY_H;
    public static final float ENEMY_WALK_SPEED_Y_MIN = 3.0f;
    public static final float ENEMY_WALK_SPEED_Y_MAX = 13.0f;
    
     public static final int CREATE = 0;
     public static final int STOP = 1;
     public static final int WALK = 2;
     public static final int HIT = 3;
     public static final int DEFEAT = 4;
     public static final int DELETE = 5;
     private Graphics g;
     private ArrayList<BaseObject> enemy;
     private Random random;
     /**
      * Calls left until the next spawn. It starts at 0, so the first action() spawns at once.
      */
     private int enemy_rate;
     
     public EnemyManager(Graphics g) {
	 this.g = g;
	 init();
     }
     
     public void init() {
	 random = new Random();
	 enemy = new ArrayList<BaseObject>();
     }
     
     public void action() {
	 deleteEnemy();
	 enemy_rate--;
	 if(enemy_rate <= 0) {
	     // nextInt(15) + 8 gives a delay of 8 to 22 calls.
	     enemy_rate = random.nextInt(ENEMY_RATE_MAX - ENEMY_RATE_MIN) + ENEMY_RATE_MIN;
	     
	     float w = ENEMY_W * g.getRatioWidth();
	     float h = ENEMY_H * g.getRatioHeight();
	     // x is a whole number in [0, game width − w), so the enemy fits horizontally. nextInt
	     // throws unless the game width exceeds the scaled enemy width.
	     float x = random.nextInt((int)(g.getGameWidth() - w));
	     float y = ENEMY_Y * g.getRatioHeight();
	     
	     createEnemy(x, y, w, h);
	     enemy.get(enemy.size() - 1).setMode(CREATE);
	 }
	 
	 // This same loop reaches the enemy created above, so its CREATE mode becomes WALK before any
	 // draw() sees it.
	 for(Iterator<BaseObject> it = enemy.iterator() ; it.hasNext();) {
	     BaseObject e = it.next();
	     switch(e.getMode()) {
	     case CREATE:
		 e.setMode(WALK);
		 // nextInt(10) + 3 gives a downward speed of 3 to 12 units, scaled by the height ratio.
		 e.setYSpeed((random.nextInt((int)(ENEMY_WALK_SPEED_Y_MAX - ENEMY_WALK_SPEED_Y_MIN)) + ENEMY_WALK_SPEED_Y_MIN) * g.getRatioHeight());
		 break;
		 
	     case WALK:
		 walk(e);
		 break;
		 
	     case HIT:
		 hit(e);
		 break;
		 
	     case DEFEAT:
		 defeat(e);
		 break;
		 
	     case DELETE:
		 e.setDeleteFlag(true);
		 break;
	     }
	}
     }
     
     public void walk(BaseObject e) {
	 e.setY(e.getY() + e.getYSpeed());
     }
     
     public void hit(BaseObject e) {
	 // The flash counter toggles on each call. From 1 it drops to 0 and the enemy is hidden; from
	 // 0 it drops to -1, resets to 1 and the enemy is shown, so the enemy blinks every frame.
	 e.setCount(FLASH_COUNT,e.getCount(FLASH_COUNT) -1);
	 if(e.getCount(FLASH_COUNT) <= -1) {
	     e.setCount(FLASH_COUNT, FLASH_INTERVAL);
	 }
	 
	 if(e.getCount(FLASH_COUNT) > 0 && e.getCount(FLASH_COUNT) <= FLASH_INTERVAL) {
	     e.setVisibleFlag(true);
	 }else if(e.getCount(FLASH_COUNT) <= 0) {
	     e.setVisibleFlag(false);
	 }
	 // Each enemy keeps its own flash time in a count slot; after 8 calls it is set to DELETE.
	 e.setCount(FLASH_TIME_COUNT, e.getCount(FLASH_TIME_COUNT) + 1);
	 if(e.getCount(FLASH_TIME_COUNT) >= FLASH_TIME) {
	     e.setMode(DELETE);
	     e.setVisibleFlag(false);
	 }
     }
     
     public void defeat(BaseObject e) {
	 
     }
     
     public void draw() {
	 // Bubble-sorts into descending y, then reverses so that enemies higher on screen are drawn
	 // first and lower ones on top. For example, ys 50, 10, 30 become 50, 30, 10, are drawn as 10,
	 // 30, 50, and the final reverse leaves 50, 30, 10.
	 for(int i = 0 ; i <= enemy.size() - 2 ; i++) {
	     for(int j = 0 ; j <= enemy.size() - 2 ; j++) {
		 if(enemy.get(j).getY() < enemy.get(j + 1).getY()) {
		     BaseObject sub = enemy.get(j);
		     enemy.set(j,enemy.get(j + 1));
		     enemy.set(j + 1, sub);
		 }
	     }
	 }
	 Collections.reverse(enemy);
	 
	 for(Iterator<BaseObject> it = enemy.iterator() ; it.hasNext();) {
	     BaseObject e = it.next();
	     if(e.getVisibleFlag() == false) continue;
	     switch(e.getMode()) {
	     case CREATE:
		 e.draw();
		 break;
		 
	     case STOP:
		 e.draw();
		 break;
		 
	     case WALK:
		 e.draw();
		 break;
		 
	     case HIT:
		 e.draw();
		 break;
		 
	     case DEFEAT:
		 e.draw();
		 break;
		 
	     case DELETE:
		 e.draw();
		 break;
	     }
	 }
	 Collections.reverse(enemy);
     }
     
     /**
      * Uses axis-aligned box overlap, with touching edges counted. Each enemy takes at most one
      * bullet, and a bullet hidden here fails the visibility test for later enemies, so one bullet
      * hits only one enemy. Returns the number of enemies newly hit.
      */
     public int hitBullet(ArrayList<BaseObject> bullet) {
	 int count = 0;
	 for(Iterator<BaseObject> it_enemy = enemy.iterator() ;it_enemy.hasNext();) {
	     BaseObject e = it_enemy.next();
	     // An enemy already in HIT or DELETE is skipped; the enemies after it are still checked.
	     if(e.getMode() == HIT || e.getMode() == DELETE) continue;
	     for(Iterator<BaseObject> it_bullet = bullet.iterator() ; it_bullet.hasNext();) {
		 BaseObject b = it_bullet.next();
		 
		 float top1 = e.getY();
		 float bottom1 = e.getY() + e.getH();
		 float left1 = e.getX();
		 float right1 = e.getX() + e.getW();
		 float top2 = b.getY();
		 float bottom2 = b.getY() + b.getH();
		 float left2 = b.getX();
		 float right2 = b.getX() + b.getW();
		 
		 if(
		     b.getVisibleFlag()
		     && left1 <= right2
		     && right1 >= left2
		     && bottom1 >= top2
		     && top1 <= bottom2) {
		     e.setId(ImageRegister.ENEMY_DOWN);
		     e.setMode(HIT);
		     b.setVisibleFlag(false);
		     count++;
		     break;
		 }
	     }
	 }
	 return count; 
     }
     
     public boolean overLine() {
	 boolean flag = false;
	 for(Iterator<BaseObject> it = enemy.iterator() ; it.hasNext();) {
	     BaseObject e = it.next();
	     if(e.getVisibleFlag() == false) continue;
	     // True once any visible enemy's bottom reaches 80% of the display height, for example 800
	     // on a display 1000 high.
	     if(e.getY() + e.getH() >= g.getDispHeight() * 0.8) {
		 flag = true;
		 break;
	     }
	 }
	 return flag;
     }
     
     public void createEnemy(float x, float y, float w, float h) {
	 enemy.add(new BaseObject(g, ImageRegister.ENEMY, x, y, w, h));
     }
     
     public void deleteEnemy() {
	 for(Iterator<BaseObject> it = enemy.iterator() ; it.hasNext();) {
	     BaseObject e = it.next();
	     if(e.getDeleteFlag()) {
		 it.remove();
	     }
	}
    }
}
