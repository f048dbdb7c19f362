/*
 * Keeps an object's centre (x, y), its size and its image id, and derives the image edges from
 * them. Left and top are the centre minus half the size, while getImagew and getImageh return the
 * right and bottom edges, not a width and a height. draw(Graphics) passes the left and top corner
 * with the size to Graphics.drawImage, and draw(Canvas) draws the same box as a rectangle with a
 * default Paint.
 */
package com.games.gameObject;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;

/**
 * Base of every game object: x, y is the centre and w, h the size; the image edges are
 * left/top (getImagex, getImagey) and right/bottom (getImagew, getImageh).
 */
public class GameObject {

	private float x;
	private float y;
	private float w;
	private float h;
	/**
	 * Stays 0 when the four-argument constructor is used.
	 */
	private int image;

	protected boolean draw_flg = true;

	public GameObject(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public GameObject(float x, float y, float w, float h, int image) {
		this(x, y, w, h);
		this.image = image;
	}

	public void draw(Graphics g) {
		draw(g, getImage());
	}

	public void draw(Graphics g, int image_id) {
		g.drawImage(image_id, (int)getImagex(), (int)getImagey(), (int)getw(), (int)geth());
	}

	public void draw(Canvas canvas) {
		// drawRect expects right and bottom, which is why the edge getters serve here: x 50 and w
		// 20 give 40 to 60.
		canvas.drawRect(getImagex(), getImagey(), getImagew(), getImageh(), new Paint());
	}

	public float getx() {
		return x;
	}

	public float gety() {
		return y;
	}

	public float getw() {
		return w;
	}

	public float geth() {
		return h;
	}

	public void setx(float x) {
		this.x = x;
	}

	public void sety(float y) {
		this.y = y;
	}

	public void setw(float w) {
		this.w = w;
	}

	public void seth(float h) {
		this.h = h;
	}

	public float getImagex() {
		return x - w / 2;
	}

	public float getImagey() {
		return y - h / 2;
	}

	public float getImagew() {
		return x + w / 2;
	}

	public float getImageh() {
		return y + h / 2;
	}

	public float getWidthPer(int n) {
		// Float division: n 4 on w 100 gives 25, and n 0 gives infinity for a positive w.
		return w / n;
	}

	public float getHeightPer(int n) {
		return h / n;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public int getImage() {
		return image;
	}
}
