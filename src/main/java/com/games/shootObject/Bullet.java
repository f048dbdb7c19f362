package com.games.shootObject;

//弾

public class Bullet extends ShootCircleObject {
	
	
	/**
	 * Bullet with the given position and size.
	 */
	public Bullet(float x,float y,float w,float h){
		super(x,y,w,h);
	}
}
