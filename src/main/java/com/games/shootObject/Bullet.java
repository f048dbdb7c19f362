/*
 * ShootCircleObject subclass that only forwards position and size.
 */
package com.games.shootObject;

import com.games.shootObject2.ShootCircleObject;

//弾

public class Bullet extends ShootCircleObject {
	
	
	public Bullet(float x,float y,float w,float h){
		super(x,y,w,h);
	}
}
