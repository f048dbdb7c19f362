/*
 * Moves a circle object by four separate speeds, one per direction, applied according to the
 * direction flags the caller passes for the frame. Every setter clamps its speed to
 * MIN_SPEED..MAX_SPEED, so a speed is never negative and the sign of each step comes only from its
 * direction. When opposite flags are both set, their steps partly cancel and leave the difference.
 */
package com.games.shootObject2;

import com.games.gameObject.CircleGameObject;

/**
 * The circle counterpart of PolygonShootObject: four directional speeds, each clamped to between
 * 0 and 40, and opposite speeds combine when moving.
 */
public class ShootCircleObject extends CircleGameObject {
    private static final int MAX_SPEED = 40;
    private static final int MIN_SPEED = 0;

    private float up_speed = 0;
    private float down_speed = 0;
    private float right_speed = 0;
    private float left_speed = 0;

    public ShootCircleObject(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    /**
     * Both coordinates are read before either is written, so the x and y steps never see each
     * other's result. For example, with up 3 and down 5 both pressed, y moves by +2.
     */
    public void move(boolean up_pressed, boolean down_pressed, boolean right_pressed, boolean left_pressed) {
        float x = getx();
        float y = gety();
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

    public void setSpeed(float us, float ds, float rs, float ls) {
        setUpSpeed(us);
        setDownSpeed(ds);
        setRightSpeed(rs);
        setLeftSpeed(ls);
    }

    public void setUpSpeed(float us) {
        up_speed = clamp(us);
    }

    public void setDownSpeed(float ds) {
        down_speed = clamp(ds);
    }

    public void setRightSpeed(float rs) {
        right_speed = clamp(rs);
    }

    public void setLeftSpeed(float ls) {
        left_speed = clamp(ls);
    }

    /**
     * -5 becomes 0 and 55 becomes 40; NaN passes through unchanged, because Math.min and Math.max
     * both return NaN for it.
     */
    private static float clamp(float speed) {
        return Math.max(MIN_SPEED, Math.min(MAX_SPEED, speed));
    }
}
