/*
 * A circle effect that carries a life counter which callers decrement. Its Graphics draw always
 * uses the METER image.
 */
package com.games.shootObject;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.games.gameObject.CircleGameObject;

public class EffectCircleObject extends CircleGameObject {
		
		/**
		 * Package-private, so classes in this package can read or write life directly.
		 */
		int life;

public EffectCircleObject(float disp_x, float disp_y, float disp_w, float disp_h,int life) {
	super(disp_x, disp_y, disp_w, disp_h);
	this.life = life;
}

public void draw(Graphics g,int image_id){
	
	// image_id is ignored; image METER is always drawn.
	super.draw(g, ImageRegister.METER);
}

public void setLife(int life) {
	this.life = life;
}

public int getLife() {
	return life;
}

/**
 * Subtracts the argument from life.
 */
public void subLife(int life){
	setLife(this.getLife()-life);
}
}
