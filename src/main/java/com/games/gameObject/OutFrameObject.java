/*
 * Bare GameObject subclass that only forwards its display rectangle.
 */
package com.games.gameObject;

public class OutFrameObject extends GameObject {

	public OutFrameObject(float disp_x, float disp_y, float disp_w, float disp_h) {
		super(disp_x, disp_y, disp_w, disp_h);
	}

}
