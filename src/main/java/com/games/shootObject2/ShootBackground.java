/*
 * Scrolls a vertical stack of background tiles. Each update first tops the list up to three tiles,
 * then moves every tile by bgSpeed and drops the ones past the area's edge. draw renders the tiles
 * in list order, and set, update and draw all reuse the one iterator field.
 */
package com.games.shootObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.games.gameObject.GameObject;

import java.util.ArrayList;
import java.util.Iterator;

public class ShootBackground extends GameObject{
	private float bgSpeed = 3.0f;
	private Iterator iterator;
	private final static int MAX_NUMBER = 3;
	private ArrayList<PolygonShootObject> backgrounds = new ArrayList<PolygonShootObject>();

	public ShootBackground(PolygonShootObject pso) {
		super(pso.getx(), pso.gety(), pso.getw(), pso.geth());
		backgrounds.add(new PolygonShootObject(pso.getx(), pso.gety(), pso.getw(), pso.geth(), ImageRegister.BG_MAIN));
	}

	// Fills up the list by stacking a new tile directly above the last one
	public void set(){
		float x=0,y=0,w=0,h=0;
		// The inner loop only finds the last tile, and the new one goes one height above it: a
		// last tile at y=0 with h=600 gives y=-600. If the list is empty, the new tile gets x, y,
		// w and h of zero.
		while(backgrounds.size() < MAX_NUMBER){
			iterator=backgrounds.iterator();
			while(iterator.hasNext()){
				PolygonShootObject bg = (PolygonShootObject)iterator.next();
				x = bg.getx();
				y = bg.gety() - bg.geth();
				w = bg.getw();
				h = bg.geth();
			}
			backgrounds.add(new PolygonShootObject(x, y, w, h, ImageRegister.BG_MAIN));
		}
	}

	public void update(PolygonShootObject pso){
		set();
		iterator=backgrounds.iterator();
		while(iterator.hasNext()){
			PolygonShootObject bg = (PolygonShootObject)iterator.next();
			bg.move(0, bgSpeed, 0, 0);
			// Drop tiles that have scrolled past the bottom of the given area
			if(pso.getImageh() < bg.getImagey()){
				// Removing through the iterator avoids a concurrent-modification failure, and set
				// refills the gap on the next update.
				iterator.remove();
			}
		}
	}

	public ArrayList<PolygonShootObject> getBackground(){
		// The field itself is returned, so callers see and can change the live list.
		return backgrounds;
	}

	public int getBackgroundNumber(){
		return backgrounds.size();
	}

	public void draw(Graphics g){
		iterator = backgrounds.iterator();
		while(iterator.hasNext()){
			PolygonShootObject bg = (PolygonShootObject)iterator.next();
			bg.draw(g);
		}
	}

}
