package com.games.gameObject;

import android.graphics.Point;

public class PolygonGameObject extends InFrameObject {
	
	private Point[] points;

	public PolygonGameObject(float disp_x, float disp_y, float disp_w, float disp_h
			,Point[] points) {
		super(disp_x, disp_y, disp_w, disp_h);
		// Stores the array as given, so later changes to it show here.
		this.points = points;
	}
	
	/**
	 * Builds the corners top-left, bottom-left, bottom-right, top-right from the image bounds,
	 * truncated to int.
	 */
	public PolygonGameObject(float disp_x, float disp_y, float disp_w, float disp_h) {
		super(disp_x, disp_y, disp_w, disp_h);
		points = new Point[4];
		points[0] = new Point((int)this.getImagex(),(int)this.getImagey());
		points[1] = new Point((int)this.getImagex(),(int)this.getImageh());
		points[2] = new Point((int)this.getImagew(),(int)this.getImageh());
		points[3] = new Point((int)this.getImagew(),(int)this.getImagey());
	}
	
	public PolygonGameObject(float disp_x, float disp_y, float disp_w, float disp_h , int id) {
		super(disp_x, disp_y, disp_w, disp_h ,id);
		points = new Point[4];
		points[0] = new Point((int)this.getImagex(),(int)this.getImagey());
		points[1] = new Point((int)this.getImagex(),(int)this.getImageh());
		points[2] = new Point((int)this.getImagew(),(int)this.getImageh());
		points[3] = new Point((int)this.getImagew(),(int)this.getImagey());
	}
	
	
	public Point[] getPoints(){
		return points;
	}
	
	public void setPoints(Point[] points){
		this.points = points;
	}

	public boolean isHit(float x, float y) {
		return false;
	}

	public boolean isHit(Point point) {
		return false;
	}

	@Override
	public boolean isHit(CircleGameObject obj) {
	    // The same segment test, so CircleGameObject's polygon check serves both ways round.
	    return obj.isHit(this);
	}
	
	@Override
	public boolean isHit(PolygonGameObject obj) {
		// Polygon-polygon and polygon-line tests always report no hit.
		return false;
	}
	
	@Override
	public boolean isHit(LineGameObject obj) {
		return false;
	}

}
