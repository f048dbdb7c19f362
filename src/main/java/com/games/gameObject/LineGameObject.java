package com.games.gameObject;

import android.graphics.Point;

/**
 * A line between its first two points, as CircleGameObject's line hit test reads it.
 */
public class LineGameObject {

	private Point[] points;

	public LineGameObject(Point[] points) {
		// The array is kept without a copy, so later changes to it show through.
		this.points = points;
	}

	public Point[] getPoints() {
		return points;
	}
}
