/*
 * Draws registered images onto a SurfaceHolder's canvas and reports the screen metrics of the
 * activity it was built with. A frame is drawn between lock(), which takes the canvas, and
 * unlock(), which posts it; the drawing methods use whatever canvas lock() last stored, so calling
 * them outside that pair draws to a stale or null canvas. Image ids index the Drawable array taken
 * from ImageRegister.
 */
package com.beldavan.stage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;

//////////////////////////////////////////////////
//
//                                              //
//				描画クラス                       //
//                                              //
//////////////////////////////////////////////////

public class Graphics {

	// 描画中のキャンバス
	public Canvas canvas;

	private SurfaceHolder holder;
	private StageActivity activity;
	// ImageRegisterの並びの画像
	private Drawable[] image;

	public Graphics(SurfaceHolder holder, Context context) {
		this.holder = holder;
		// The context must be a StageActivity; any other context throws ClassCastException here.
		activity = (StageActivity)context;
		image = new ImageRegister(context).getImage();
	}

	// キャンバスのロック
	public void lock() {
		// lockCanvas returns null when the surface is not available, so canvas can be null after
		// this call.
		canvas = holder.lockCanvas();
	}
	// キャンバスのアンロック
	public void unlock() {
		holder.unlockCanvasAndPost(canvas);
	}

	public void drawImage(int id, int x, int y, int w, int h) {
		drawAlpha(id, x, y, w, h, 255);
	}
	public void drawAlpha(int id, int x, int y, int w, int h, int alpha) {
		// setBounds takes right and bottom edges, so a rectangle with x 10 and w 100 spans 10 to
		// 110.
		image[id].setBounds(x, y, x + w, y + h);
		image[id].setAlpha(alpha);
		image[id].draw(canvas);
	}

	public float getRatioWidth() {
		return activity.getRatioWidth();
	}
	public float getRatioHeight() {
		return activity.getRatioHeight();
	}
	public int getDispWidth() {
		return activity.getDispWidth();
	}
	public int getDispHeight() {
		return activity.getDispHeight();
	}
	// ゲーム画面の大きさ
	public float getGameWidth() {
		return StageLayout.VIEW_WIDTH * getRatioWidth();
	}
	public float getGameHeight() {
		return StageLayout.VIEW_HEIGHT * getRatioHeight();
	}
}
