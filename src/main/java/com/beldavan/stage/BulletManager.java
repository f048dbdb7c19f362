/*
 * Keeps the list of live bullets and a table of ten pending spawn points that the gun fills on a
 * tap. Each action() call drops spent bullets, spawns one bullet per filled slot, clears the
 * table, steps the fire cooldown and moves bullets upward, and draw() renders the visible ones. A
 * bullet hidden elsewhere, for example by an enemy hit, is removed on the next action().
 */
package com.beldavan.stage;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

public class BulletManager {
    
    public static final int BULLET_INTERVAL = 13;
    public static final float BULLET_W = 9.0f;
    public static final float BULLET_H = 45.0f;
    public static final float BULLET_YSPEED = -33.0f;
    
    public static final int INIT = 0;
    public static final int STRAIGHT = 1;
    
    private Graphics g;
    private ArrayList<BaseObject> bullet;
    /**
     * Ten [x, y] spawn points where -1 in either entry marks a slot as empty. Filled slots must be
     * contiguous from index 0, because the spawn loop stops at the first empty one.
     */
    private float[][] bullet_point;
    /**
     * Fire cooldown: 0 means ready, and any value from 1 up means it is counting.
     */
    private int bullet_interval;
    
    public BulletManager(Graphics g) {
	bullet_interval = 0;
	this.g = g;
	init();
    }
    
    public void init() {
	bullet = new ArrayList<BaseObject>();
	bullet_point = new float[10][2];
	for(int i = 0 ; i < 10 ; i++) {
	    for(int j = 0 ; j < 2 ; j++) {
		bullet_point[i][j] = -1;
	    }
	}
    }
    
    public void action() {
	for(Iterator<BaseObject> it = bullet.iterator() ; it.hasNext();) {
	    BaseObject b = it.next();
	    // A bullet is dropped once its bottom edge is above the screen top (y + h < 0) or once it
	    // has been hidden.
	    if((b.getY() + b.getH() < 0) || (b.getVisibleFlag() == false)) {
		it.remove();
	    }
	}
	
	for(int i = 0 ;
	    i < 10 && bullet_point[i][0] != -1 && bullet_point[i][1] != -1 ;
	    i++) {
	    // Each spawned bullet is shifted right by 5 scaled units from the recorded x.
	    createBullet(bullet_point[i][0] + 5 * g.getRatioWidth(),
	                 bullet_point[i][1]);
	}
	// Counting only runs once started: set to 1 by a tap, it reaches 13 after 12 calls and is
	// reset to 0 below, so firing is allowed again.
	if(bullet_interval >= 1) {
	    bullet_interval++;
	}
	if(bullet_interval >= BULLET_INTERVAL) {
	    bullet_interval = 0;
	}
	
	// Slots are cleared so that each recorded point spawns only one bullet.
	for(int i = 0 ; i < 10 ; i++) {
	    for(int j = 0 ; j < 2 ; j++) {
		bullet_point[i][j] = -1;
	    }
	}
	
	for(Iterator<BaseObject> it = bullet.iterator() ; it.hasNext();) {
	    BaseObject b = it.next();
	    if(b.getVisibleFlag() == false) continue;
	    switch(b.getMode()) {
	    case STRAIGHT:
		straight(b);
		break;
	    }
	}
    }
    
    public void straight(BaseObject b) {
	b.setY(b.getY() + b.getYSpeed());
    }
    
    public void draw() {
	for(Iterator<BaseObject> it = getBullet().iterator() ; it.hasNext();) {
	    BaseObject b = it.next();
	    
	    animation(b);
	    if(b.getVisibleFlag() == false) continue;
	    switch(b.getMode()) {
	    case INIT:
		b.draw();
		break;
	    case STRAIGHT:
		b.draw();
		break;
	    }
	}
    }
    
    public void animation(BaseObject b) {
	switch(b.getMode()) {
	case INIT:
	    break;
	case STRAIGHT:
	    break;
	}
    }
    
    public boolean touchEvent(MotionEvent e) {
	boolean flag = false;
	switch(e.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    flag = true;
	    break;
	}
	return flag;
    }
    
    public void createBullet(float x, float y) {
	getBullet()
	    .add(new BaseObject(
	        g, ImageRegister.BULLET, x, y,
	        BULLET_W * g.getRatioWidth(),
	        BULLET_H * g.getRatioHeight()));
	getBullet().get(getBullet().size() - 1).setMode(STRAIGHT);
	getBullet().get(getBullet().size() -
	                1).setYSpeed(BULLET_YSPEED * g.getRatioHeight());
    }
    
    public void setBullet(ArrayList<BaseObject> bullet) {
	this.bullet = bullet;
    }
    
    public ArrayList<BaseObject> getBullet() {
	return bullet;
    }
    
    public void setBulletPoint(float[][] bullet_point) {
	this.bullet_point = bullet_point;
    }
    
    public void setBulletPoint(int x, int y, float bullet_point) {
	this.bullet_point[x][y] = bullet_point;
    }
    
    public float[][] getBulletPoint() {
	return bullet_point;
    }
    
    public void setBulletInterval(int bullet_interval) {
	this.bullet_interval = bullet_interval;
    }
    
    public int getBulletInterval() {
	return bullet_interval;
    }
}
