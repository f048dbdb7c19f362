/*
 * Models a hit circle whose radius is either given or half the smaller display side. Against
 * another circle it compares the squared distance between positions with the squared sum of radii,
 * avoiding a square root. Against a polygon it runs a segment-versus-circle test on each closed
 * edge. Against a line it runs the same test on the first two points only. The two point overloads
 * always return false.
 */
package com.games.gameObject;

import android.graphics.Point;

public class CircleGameObject extends InFrameObject {
	
	private float hit_r;

	public CircleGameObject(float disp_x, float disp_y, float disp_w, float disp_h,
			float hit_r) {
		super(disp_x, disp_y, disp_w, disp_h);
		this.hit_r = hit_r;
	}
	
	public CircleGameObject(float disp_x, float disp_y, float disp_w, float disp_h) {
		super(disp_x, disp_y, disp_w, disp_h);
		// Default radius is half the smaller side, e.g. w=40, h=30 gives 15.
		this.hit_r = (float) (Math.min(disp_w, disp_h) / 2.0);
	}
	
	public float getHitr(){
		return hit_r;
	}
	
	public void setHitr(float hit_r){
		this.hit_r = hit_r;
	}

	public boolean isHit(float x, float y) {
		return false;
	}

	public boolean isHit(Point point) {
		return false;
	}

	@Override
	public boolean isHit(CircleGameObject obj) {
		// Touching counts as a hit, e.g. positions (0,0) and (3,4) with radii 2 and 3 give 25<=25,
		// so true.
		return Math.pow(obj.getx()-this.getx(), 2)+Math.pow(obj.gety()-this.gety(), 2)
				<=Math.pow(obj.getHitr()+this.getHitr(), 2);
	}

	@Override
	public boolean isHit(PolygonGameObject obj) {
	    Point[] points = obj.getPoints();
	    // Each step tests the segment from points[i] to the next point, the last back to the first.
	    for(int i=0;i<points.length;i++){
	    	double oa_x = this.getx()-points[i].x;
	    	double oa_y = this.gety()-points[i].y;
	    	
	    	double ob_x = points[(i+1)%points.length].x-points[i].x;
	    	double ob_y = points[(i+1)%points.length].y-points[i].y;
	    	double abs_ob2 = ob_x*ob_x + ob_y*ob_y;
	    	
	    	double ba_x = this.getx()-points[(i+1)%points.length].x;
	    	double ba_y = this.gety()-points[(i+1)%points.length].y;
	    	
	    	double hit_r_abs = this.getHitr()*this.getHitr();
	    	
	    	// The squared cross product divided by the squared edge length is the squared distance
	    	// from this centre to the edge's infinite line. A zero-length edge divides by zero, so
	    	// the comparison is false and that edge never hits.
	    	if(Math.pow(oa_x*ob_y - oa_y*ob_x, 2)/abs_ob2<=hit_r_abs){
	    		// Opposite-signed or zero dot products mean the centre projects between the two
	    		// endpoints, so the near line distance lies on the segment itself.
	    		if((oa_x*ob_x+oa_y*ob_y)*(ba_x*ob_x+ba_y*ob_y)<=0){
	    			return true;
	    		}
	    		// The centre projects outside the segment, so it hits only if an endpoint lies
	    		// within the radius.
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
	public boolean isHit(LineGameObject obj) {
	    // Only points[0] and points[1] are read, so the line needs at least two points.
	    Point[] points = obj.getPoints();
	    
	    	double oa_x = this.getx()-points[0].x;
	    	double oa_y = this.gety()-points[0].y;
	    	
	    	double ob_x = points[1].x-points[0].x;
	    	double ob_y = points[1].y-points[0].y;
	    	double abs_ob2 = ob_x*ob_x + ob_y*ob_y;
	    	
	    	double ba_x = this.getx()-points[1].x;
	    	double ba_y = this.gety()-points[1].y;
	    	
	    	double hit_r_abs = this.getHitr()*this.getHitr();
	    	
	    	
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
	    
	    return false;
	}

}
