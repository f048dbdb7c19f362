/*
 * Rectangle game object with four non-negative directional speeds, each kept in 0..40 by its
 * setter. The boolean move adds the stored speed for each pressed direction. The float move
 * applies the four given amounts directly, without reading or clamping the stored speeds. isHit
 * tests whether a point lies strictly inside the image rectangle.
 */
package com.games.shootObject2;

import android.graphics.Point;

import com.games.gameObject.PolygonGameObject;

public class PolygonShootObject extends PolygonGameObject {
    private static final int MAX_UP_SPEED = 40;
    private static final int MIN_UP_SPEED = 0;
    private static final int MAX_DOWN_SPEED = 40;
    private static final int MIN_DOWN_SPEED = 0;
    private static final int MAX_RIGHT_SPEED = 40;
    private static final int MIN_RIGHT_SPEED = 0;
    private static final int MAX_LEFT_SPEED = 40;
    private static final int MIN_LEFT_SPEED = 0;

    private float up_speed = 0;
    private float down_speed = 0;
    private float right_speed = 0;
    private float left_speed = 0;

    public PolygonShootObject(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    public PolygonShootObject(float x, float y, float w, float h, int image_id) {
        super(x, y, w, h, image_id);
    }

    public void move(boolean up_pressed, boolean down_pressed, boolean right_pressed, boolean left_pressed) {
        float x = getx();
        float y = gety();
        // Up lowers y and down raises it, since screen y grows downward; right raises x and left
        // lowers it.
        if (up_pressed) {
            y -= getUpSpeed();
        }
        if (down_pressed) {
            y += getDownSpeed();
        }
        if (right_pressed) {
            x += getRightSpeed();
        }
        if (left_pressed) {
            x -= getLeftSpeed();
        }
        sety(y);
        setx(x);
    }

    public void move(float up_speed, float down_speed, float right_speed, float left_speed) {
        // y changes by the second argument minus the first, and x by the fourth minus the third;
        // the arguments are used as given.
        sety(gety() - up_speed + down_speed);
        setx(getx() - right_speed + left_speed);
    }

    @Override
    public boolean isHit(Point point) {
        // Comparisons are strict, so points on an edge are not hits; getImagew and getImageh act
        // as right and bottom. For a rectangle spanning 0..100, x = 100 is false and x = 99.5 is
        // true.
        if (getImagey() < point.y && point.y < getImageh() && getImagex() < point.x && point.x < getImagew()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isHit(float pointx, float pointy) {
        // Same test as the Point version, using float coordinates.
        if (getImagey() < pointy && pointy < getImageh() && getImagex() < pointx && pointx < getImagew()) {
            return true;
        } else {
            return false;
        }
    }

    public float getUpSpeed() {
        return up_speed;
    }

    public float getDownSpeed() {
        return down_speed;
    }

    public float getRightSpeed() {
        return right_speed;
    }

    public float getLeftSpeed() {
        return left_speed;
    }

    /**
     * Each component is clamped on its own: setSpeed(50, -2, 3, 3) stores 40, 0, 3, 3.
     */
    public void setSpeed(float us, float ds, float rs, float ls) {
        setUpSpeed(us);
        setDownSpeed(ds);
        setRightSpeed(rs);
        setLeftSpeed(ls);
    }

    public void addUpSpeed(float us) {
        setUpSpeed(getUpSpeed() + us);
    }

    public void addDownSpeed(float ds) {
        setDownSpeed(getDownSpeed() + ds);
    }

    public void addRightSpeed(float rs) {
        setRightSpeed(getRightSpeed() + rs);
    }

    public void addLeftSpeed(float ls) {
        setLeftSpeed(getLeftSpeed() + ls);
    }

    /**
     * Each old speed is read before its new value is set, so this equals the four add methods, and
     * each sum is clamped.
     */
    public void addSpeed(float us, float ds, float rs, float ls) {
        setUpSpeed(getUpSpeed() + us);
        setDownSpeed(getDownSpeed() + ds);
        setRightSpeed(getRightSpeed() + rs);
        setLeftSpeed(getLeftSpeed() + ls);
    }

    public void setUpSpeed(float us) {
        // Clamps to [0,40], so a negative value cannot reverse the direction of movement.
        if (us > MAX_UP_SPEED) {
            up_speed = MAX_UP_SPEED;
        } else if (us < MIN_UP_SPEED) {
            up_speed = MIN_UP_SPEED;
        } else {
            up_speed = us;
        }
    }

    public void setDownSpeed(float ds) {
        if (ds > MAX_DOWN_SPEED) {
            down_speed = MAX_DOWN_SPEED;
        } else if (ds < MIN_DOWN_SPEED) {
            down_speed = MIN_DOWN_SPEED;
        } else {
            down_speed = ds;
        }
    }

    public void setRightSpeed(float rs) {
        if (rs > MAX_RIGHT_SPEED) {
            right_speed = MAX_RIGHT_SPEED;
        } else if (rs < MIN_RIGHT_SPEED) {
            right_speed = MIN_RIGHT_SPEED;
        } else {
            right_speed = rs;
        }
    }

    public void setLeftSpeed(float ls) {
        if (ls > MAX_LEFT_SPEED) {
            left_speed = MAX_LEFT_SPEED;
        } else if (ls < MIN_LEFT_SPEED) {
            left_speed = MIN_LEFT_SPEED;
        } else {
            left_speed = ls;
        }
    }
}
