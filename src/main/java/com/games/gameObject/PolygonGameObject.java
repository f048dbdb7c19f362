/*
 * Models a polygon as an array of vertices, either supplied or built as a four-corner rectangle
 * from the image bounds. Only the circle test is implemented. It runs the same per-edge
 * perpendicular-distance and endpoint checks as CircleGameObject.isHit(PolygonGameObject), so both
 * call directions give the same answer. The polygon, line and point tests return false. Because
 * InFrameObject.isInFrame calls the polygon overload, a polygon's own isInFrame is false.
 */
package com.games.gameObject;

import android.graphics.Point;

public class PolygonGameObject extends InFrameObject {
	
	private Point[] points;

	public PolygonGameObject(float disp_x, float disp_y, float disp_w, float disp_h
			,Point[] points) {
		super(disp_x, disp_y, disp_w, disp_h);
		// The array reference itself is stored, so later changes the caller makes to it reshape
		// this polygon.
		this.points = points;
	}
	
	public PolygonGameObject(float disp_x, float disp_y, float disp_w, float disp_h) {
		super(disp_x, disp_y, disp_w, disp_h);
		// Corners run top-left, bottom-left, bottom-right, top-right, with getImagew and getImageh
		// as the right and bottom coordinates. Each float is truncated by the int cast, e.g. 10.7
		// becomes 10.
		points = new Point[4];
		points[0] = new Point((int)this.getImagex(),(int)this.getImagey());
		points[1] = new Point((int)this.getImagex(),(int)this.getImageh());
		points[2] = new Point((int)this.getImagew(),(int)this.getImageh());
		points[3] = new Point((int)this.getImagew(),(int)this.getImagey());
	}
	
	public PolygonGameObject(float disp_x, float disp_y, float disp_w, float disp_h , int id) {
		// Same rectangle as the four-argument constructor, but the extra int goes to the
		// five-argument superclass constructor.
		super(disp_x, disp_y, disp_w, disp_h ,id);
		points = new Point[4];
		points[0] = new Point((int)this.getImagex(),(int)this.getImagey());
		points[1] = new Point((int)this.getImagex(),(int)this.getImageh());
		points[2] = new Point((int)this.getImagew(),(int)this.getImageh());
		points[3] = new Point((int)this.getImagew(),(int)this.getImagey());
	}
	
	
	public Point[] getPoints(){
		// Returns the internal array, not a copy.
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
	    // An empty points array skips the loop and yields false. Each edge wraps from the last
	    // vertex back to the first through the modulo.
	    for(int i=0;i<points.length;i++){
	    	double oa_x = obj.getx()-points[i].x;
	    	double oa_y = obj.gety()-points[i].y;
	    	
	    	double ob_x = points[(i+1)%points.length].x-points[i].x;
	    	double ob_y = points[(i+1)%points.length].y-points[i].y;
	    	double abs_ob2 = ob_x*ob_x + ob_y*ob_y;
	    	
	    	double ba_x = obj.getx()-points[(i+1)%points.length].x;
	    	double ba_y = obj.gety()-points[(i+1)%points.length].y;
	    	
	    	double hit_r_abs = obj.getHitr()*obj.getHitr();
	    	
	    	// Squared perpendicular distance from the circle centre to the edge line, compared
	    	// with the squared radius. For example, a horizontal edge 3 units from a radius-4
	    	// centre gives 9<=16.
	    	if(Math.pow(oa_x*ob_y - oa_y*ob_x, 2)/abs_ob2<=hit_r_abs){
	    		if((oa_x*ob_x+oa_y*ob_y)*(ba_x*ob_x+ba_y*ob_y)<=0){
	    			return true;
	    		}
	    		if(ba_x*ba_x+ba_y*ba_y<=hit_r_abs){
	    			return true;
	    		}
	    		if(oa_x*oa_x+oa_y*oa_y<=hit_r_abs){
	    			return true;
	    		}
	    	}
	    }
		return false;
	}
	
	@Override
	public boolean isHit(PolygonGameObject obj) {
		return false;
	}
	
	@Override
	public boolean isHit(LineGameObject obj) {
		return false;
	}

}
