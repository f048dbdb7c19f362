/*
 * Models a rectangular gauge that holds a current value along with max, min and default values.
 * The setters and add methods change these values without clamping or cross-checking. draw paints
 * a gray outer rectangle and then an inset area. The inset is full bright green at max, plain
 * black at min, and otherwise black with a translucent green bar whose length tracks point/max.
 * The Graphics overload forwards to the Canvas one.
 */
package com.games.gameObject;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;

public class MeterObject extends PolygonGameObject{
	
	private float max_point;
	
	private float min_point;
	
	private float default_point;
	
	private float point;
	

	public MeterObject(float disp_x, float disp_y, float disp_w, float disp_h,int max_point,int min_point) {
		super(disp_x, disp_y, disp_w, disp_h);
		this.max_point = max_point;
		this.min_point = min_point;
		// Without an explicit default, the meter starts full: default and point both equal max.
		this.default_point = this.max_point;
		this.point = default_point;
		
	}
	public MeterObject(float disp_x, float disp_y, float disp_w, float disp_h
			,int max_point,int min_point,int default_point) {
		super(disp_x, disp_y, disp_w, disp_h);
		this.max_point = max_point;
		this.min_point = min_point;
		this.default_point = default_point;
		this.point = this.default_point;
		
	}
	
	public float getMaxPoint() {
		return max_point;
	}
	
	public float getMinPoint() {
		return min_point;
	}
	
	public float getDefaultPoint() {
		return default_point;
	}
	
	public float getPoint() {
		return point;
	}
	
	public void setMaxPoint(float max_point) {
		this.max_point = max_point;
	}
	
	public void setMinPoint(float min_point) {
		this.min_point = min_point;
	}
	
	public void setDefaultPoint(float default_point) {
		this.default_point = default_point;
	}
	
	/**
	 * No clamping, so point may pass max or min. Such values fall to the partial-bar branch of
	 * draw.
	 */
	public void setPoint(float point) {
		this.point = point;
	}
	
	public void addMaxPoint(float max) {
		this.setMaxPoint(this.getMaxPoint()+max);
	}
	
	public void addMinPoint(float min) {
		this.setMinPoint(this.getMinPoint()+min);
	}
	
	public void addDefaultPoint(float def) {
		this.setDefaultPoint(this.getDefaultPoint()+def);
	}
	
	public void addPoint(float point) {
		this.setPoint(this.getPoint()+point);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// draw_flg comes from the superclass. When it is false, nothing is painted.
		if(draw_flg){
			Paint paint01 = new Paint();
			paint01.setColor(Color.GRAY);
			canvas.drawRect(this.getImagex(), this.getImagey(), this.getImagew(), this.getImageh(), paint01);
			// Exact float equality. A value merely close to max still draws as a partial bar.
			if(max_point==point){
				paint01.setColor(Color.argb(255, 10, 245, 10));
				// The inset is 3 pixels on the left and top and 4 on the right and bottom.
				canvas.drawRect(this.getImagex()+3, this.getImagey()+3, this.getImagew()-3-1, this.getImageh()-3-1, paint01);
			}else if(min_point==point){
				paint01.setColor(Color.BLACK);
				canvas.drawRect(this.getImagex()+3, this.getImagey()+3, this.getImagew()-3-1, this.getImageh()-3-1, paint01);
			}else{
				paint01.setColor(Color.BLACK);
				canvas.drawRect(this.getImagex()+3, this.getImagey()+3, this.getImagew()-3-1, this.getImageh()-3-1, paint01);
				paint01.setColor(Color.argb(170, 20, 235, 20));
				// The fill's right edge is the left edge plus getw/max*point, less the inset.
				canvas.drawRect(this.getImagex()+3, this.getImagey()+3, this.getImagex()+this.getw()/this.getMaxPoint()*this.getPoint()-3-1, this.getImageh()-3-1, paint01);
				
			}
		}
	}
	
	public void draw(Graphics g) {
		draw(g.canvas);
	}
	
	public void drawText(){
		
	}

}
