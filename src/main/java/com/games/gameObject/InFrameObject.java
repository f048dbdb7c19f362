/*
 * Abstract base for objects that are tested against a polygon frame. isInFrame resolves at compile
 * time to the subclass's isHit(PolygonGameObject). The per-edge tests compare image bounds, using
 * getImagew and getImageh as right and bottom coordinates. Each Out method is the negation of the
 * matching In method.
 */
package com.games.gameObject;

public abstract class InFrameObject extends GameObject {

	public InFrameObject(float x, float y, float w, float h) {
		super(x, y, w, h);
	}
	
	public InFrameObject(float x, float y, float w, float h , int d) {
		super(x, y, w, h ,d);
	}
	
	public boolean isInFrame(PolygonGameObject frame){
		// For a PolygonGameObject receiver this overload returns false, so a polygon is never in
		// frame.
		return this.isHit(frame);
	}
	
	public boolean isInTopLine(PolygonGameObject frame){
		// True unless this object's bottom lies wholly above the frame's top. Partial overlap
		// counts as in.
		return !(this.getImageh()<frame.getImagey());
	}
	
	public boolean isInBottomLine(PolygonGameObject frame){
		return !(this.getImagey()>frame.getImageh());
	}
	public boolean isInLeftLine(PolygonGameObject frame){
		return !(this.getImagew()<frame.getImagex());
	}

	public boolean isInRightLine(PolygonGameObject frame){
		return !(this.getImagex()>frame.getImagew());
	}
	
	/**
	 * Any subclass whose polygon test returns false is always reported out of frame.
	 */
	public boolean isOutFrame(PolygonGameObject frame){
		return !this.isInFrame(frame);
	}
	
	public boolean isOutTopLine(PolygonGameObject frame){
		return !this.isInTopLine(frame);
	}
	
	public boolean isOutBottomLine(PolygonGameObject frame){
		return !this.isInBottomLine(frame);
	}
	public boolean isOutLeftLine(PolygonGameObject frame){
		return !this.isInLeftLine(frame);
	}
	public boolean isOutRightLine(PolygonGameObject frame){
		return !this.isInRightLine(frame);
	}
	
	 abstract public boolean isHit(PolygonGameObject obj);
	
	 abstract public boolean isHit(CircleGameObject obj);
	
	 abstract public boolean isHit(LineGameObject obj);
}
