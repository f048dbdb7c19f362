/*
 * Animates explosions that start small, grow around a fixed centre to a target size, then fade out
 * and are removed. createExplosion() sets the start box and the target, action() advances each
 * phase, and draw() renders them.
 */
package com.beldavan.stage;

import java.util.ArrayList;
import java.util.Iterator;

public class ExplosionManager {
    
     public static final int INIT = 0;
     public static final int EXPAND = 1;
     public static final int FILTER = 2;
     
     public static final float EXPAND_SPEED = 10.0f;
     public static final int FILTER_SPEED = -30;
     
     private Graphics g;
     private ArrayList<BaseObject> explosion;
     
     public ExplosionManager(Graphics g) {
	 this.g = g;
	 init();
     }
     
     public void init() {
	 explosion = new ArrayList<BaseObject>();
     }
     
     public void action() {
	 for(Iterator<BaseObject> it = explosion.iterator(); it.hasNext();) {
	     BaseObject e = it.next();
	     if(e.getVisibleFlag() == false) continue;
	     switch(e.getMode()) {
	     case EXPAND:
		 expand(e);
		 // Alpha is held at full during growth, so the fade in FILTER starts from 255.
		 e.setAlpha(255);
		 break;
		 
	     case FILTER:
		 filter(e);
		 // The fade loses 30 per call: from 255 it is 15 after 8 calls and clamps to 0 on the 9th,
		 // when the explosion is removed.
		 if(e.getAlpha() <= 0) {
		     it.remove();
		 }
		 break;
	     }
	}
     }
     
     public void expand(BaseObject e) {
	 // Both sides grow by the same step, scaled by the height ratio, and x and y move back by half
	 // a step to keep the centre still. With a target of 100, a start of 30 and a ratio of 1, the
	 // width reaches 100 after 7 calls.
	 e.setW(e.getW() + EXPAND_SPEED * g.getRatioHeight());
	 e.setH(e.getH() + EXPAND_SPEED * g.getRatioHeight());
	 e.setX((float)(e.getX() - EXPAND_SPEED * g.getRatioHeight() * 0.5));
	 e.setY((float)(e.getY() - EXPAND_SPEED * g.getRatioHeight() * 0.5));
	 if(e.getW() >= e.getXOff() ||
	    e.getH() >= e.getYOff()) {
	     e.setMode(FILTER);
	    }
     }
     
     public void filter(BaseObject e) {
	 e.setAlpha(e.getAlpha() + FILTER_SPEED);
	 if(e.getAlpha() <= 0) {
	     e.setAlpha(0);
	 }
     }
     
     public void draw() {
	 for(Iterator<BaseObject> it = explosion.iterator() ; it.hasNext();) {
	     BaseObject e = it.next();
	     animation(e);
	     if(e.getVisibleFlag() == false) continue;
	     switch(e.getMode()) {
	     case INIT:
		 e.draw();
		 break;
		 
	     case EXPAND:
		 e.setAlpha(255);
		 e.draw();
		 break;
		 
	     case FILTER:
		 e.draw(BaseObject.DRAW_ALPHA);
		 break;
	     }
	}
     }
     
     public void animation(BaseObject b) {
	 switch(b.getMode()) {
	 case INIT:
	    break;
	    
	 case EXPAND:
	    break;
	    
	 case FILTER:
	     break;
	}
     }
     
     public void createExplosion(float x,float y,float xoff,float yoff) {
	 explosion.add(new BaseObject(
	     g, 
	     ImageRegister.EXPLOSION,
	     x - xoff,
	     y - yoff,
	     (float)(xoff * 0.3),
	     (float)(yoff * 0.3)));
	 
	 explosion.get(explosion.size() - 1).setMode(EXPAND);
	 explosion.get(explosion.size() - 1).setXOff(xoff);
	 explosion.get(explosion.size() - 1).setYOff(yoff);
     }
}
