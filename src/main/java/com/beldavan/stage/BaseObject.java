/*
 * Holds one drawable image's state for the stage's managers: an image id, a top-left position and
 * size in floats, and spare per-object fields (a vertical speed, two offsets, a mode, an alpha,
 * four counters and visible and delete flags) that callers read and change through the accessors.
 * Drawing hands the truncated rectangle to the shared Graphics, either at full opacity or, for
 * DRAW_ALPHA, with the object's own alpha. The object never moves itself or acts on its own flags;
 * that is left to whoever holds it.
 */
package com.beldavan.stage;

//////////////////////////////////////////////////
//
//                                              //
//				画像オブジェクトクラス             //
//                                              //
//////////////////////////////////////////////////

public class BaseObject {

	// draw(int)の描き方
	public static final int DRAW_ALPHA = 2;
	/**
	 * Length of the counter array, so getCount and setCount accept indices 0 to COUNT_MAX - 1 and
	 * throw ArrayIndexOutOfBoundsException for any other index.
	 */
	public static final int COUNT_MAX = 4;

	private Graphics g;
	private int id;
	// 左上の位置と大きさ
	private float x;
	private float y;
	private float w;
	private float h;
	private float y_speed;
	private float x_off;
	private float y_off;
	private int mode;
	/**
	 * Starts opaque; only draw(DRAW_ALPHA) reads it, while draw() always draws at 255.
	 */
	private int alpha = 255;
	private int[] count = new int[COUNT_MAX];
	private boolean visible_flag = true;
	private boolean delete_flag = false;

	public BaseObject(Graphics g, int id, float x, float y, float w, float h) {
		this.g = g;
		this.id = id;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void draw() {
		// The float rectangle is cast to int, which truncates toward zero: x 10.9 draws at 10, and
		// x -0.5 draws at 0.
		g.drawImage(id, (int)x, (int)y, (int)w, (int)h);
	}
	public void draw(int type) {
		// Any type other than DRAW_ALPHA falls back to the opaque draw.
		if(type == DRAW_ALPHA) {
			g.drawAlpha(id, (int)x, (int)y, (int)w, (int)h, alpha);
		} else {
			draw();
		}
	}

	public void setId(int id) {
		this.id = id;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getW() {
		return w;
	}
	public void setW(float w) {
		this.w = w;
	}
	public float getH() {
		return h;
	}
	public void setH(float h) {
		this.h = h;
	}
	public float getYSpeed() {
		return y_speed;
	}
	public void setYSpeed(float y_speed) {
		this.y_speed = y_speed;
	}
	public float getXOff() {
		return x_off;
	}
	public void setXOff(float x_off) {
		this.x_off = x_off;
	}
	public float getYOff() {
		return y_off;
	}
	public void setYOff(float y_off) {
		this.y_off = y_off;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getAlpha() {
		return alpha;
	}
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	public int getCount(int i) {
		return count[i];
	}
	public void setCount(int i, int count) {
		this.count[i] = count;
	}
	public boolean getVisibleFlag() {
		return visible_flag;
	}
	public void setVisibleFlag(boolean visible_flag) {
		this.visible_flag = visible_flag;
	}
	public boolean getDeleteFlag() {
		return delete_flag;
	}
	public void setDeleteFlag(boolean delete_flag) {
		this.delete_flag = delete_flag;
	}
}
