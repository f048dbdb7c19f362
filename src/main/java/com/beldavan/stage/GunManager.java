/*
 * Holds the gun sprite and its BulletManager, and forwards action() and draw() to the bullets.
 * Bullets are drawn before the gun, so the gun appears over them. A tap moves the gun under the
 * finger and records a spawn point, which the bullet manager turns into a bullet on its next
 * action().
 */
package com.beldavan.stage;

import android.view.MotionEvent;

public class GunManager {
    public static final int INIT = 0;
    
    public static final float GUN_X = 225.0f;
    public static final float GUN_Y = 653.2f;
    public static final float GUN_W = 30.0f;
    public static final float GUN_H = 150.0f;
    
    private Graphics g;
    private BaseObject gun;
    private BulletManager bullet;
    private float gun_x = GUN_X;
    private float gun_y = GUN_Y;
    private float gun_w = GUN_W;
    private float gun_h = GUN_H;
    
    public GunManager(Graphics g) {
	this.g = g;
	init();
    }
    
    public void init() {
	// The base coordinates are scaled here by the width and height ratios, replacing the field
	// initializers.
	gun_x = GUN_X * g.getRatioWidth();
	gun_y = GUN_Y * g.getRatioHeight();
	gun_w = GUN_W * g.getRatioWidth();
	gun_h = GUN_H * g.getRatioHeight();
	gun = new BaseObject(g,ImageRegister.GUN,gun_x,gun_y,gun_w,gun_h);
	gun.setMode(INIT);
	
	setBullet(new BulletManager(g));
    }
    
    public void action() {
	switch(gun.getMode()) {
	case INIT:
	    break;
	}
	
	getBullet().action();
    }
    
    public void draw() {
	getBullet().draw();
	
	animation();
	gun.draw();
    }
    
    public void animation() {
	switch(gun.getMode()) {
	case INIT:
	    break;
	}
    }
    
    public boolean touchEvent(MotionEvent e) {
	boolean flag = false;
	
	// While the bullet cooldown is nonzero, the touch is ignored and false is returned.
	if(bullet.getBulletInterval() != 0) {
	} else {
	    switch(e.getAction()) {
	    case MotionEvent.ACTION_DOWN:
		// Sets the cooldown to 1 for the tap that fires, which starts the countdown in
		// BulletManager.
		bullet.setBulletInterval(BulletManager.BULLET_INTERVAL - 12);
		// Centres the gun horizontally on the touch point and leaves y unchanged.
		gun.setX((float)(e.getX() - gun.getW() * 0.5));
		boolean break_flag = false;
		// Writes into the first slot whose x is -1, filling x and then y. The bullet x is centred
		// on the gun by subtracting half the scaled bullet width. If all 10 slots are taken, no
		// point is recorded, but true is still returned.
		for(int i = 0 ; i < 10 ; i++) {
		    for(int j = 0 ;
		        j < 2 &&
		        getBullet().getBulletPoint()[i][j] == -1;
		        j++) {
			if(j == 0) {
			    getBullet().setBulletPoint(
	                        i,
	                        j,
	                        (float)(gun.getX() + (gun.getW() * 0.5 -
		                        BulletManager.BULLET_W *
		                        g.getRatioWidth() *
		                        0.5)));
			}
			if(j == 1) {
			    getBullet().setBulletPoint(
				    i,
				    j,
				    gun.getY());
			    break_flag = true;
			}
			if(break_flag) {
			    break;
			}
		    }
		    if(break_flag) {
			break;
		    }
		}
		flag = true;
		break;
	    }
	}
	return flag;
    }
    
    public void setG(Graphics g) {
	this.g = g;
    }
    
    public Graphics getG() {
	return g;
    }
    
    public void setGun(BaseObject gun) {
	this.gun = gun;
    }
    
    public BaseObject getGun() {
	return gun;
    }
    
    public void setBullet(BulletManager bullet) {
	this.bullet = bullet;
    }
    
    public BulletManager getBullet() {
	return bullet;
    }
}
