package com.games.shootObject2;

import com.games.gameObject.MeterObject;

/**
 * A falling enemy. meter01 is its health: each bullet hit takes one point, and it starts with
 * HIT_POINT, the hits it takes. life is the boss's extra lives.
 */
public class Enemy extends ShootCircleObject {
    public static final int HIT_POINT = 2;
    private static final float DOWN_SPEED = 2;

    public MeterObject meter01;

    /**
     * Starts at 0.
     */
    private int life = 0;

    public Enemy(float x, float y, float w, float h, int count) {
        super(x, y, w, h);
        // Each enemy drifts sideways by its own random right and left speeds.
        setSpeed(0, DOWN_SPEED, (float) Math.random(), (float) Math.random());
        // Centred on x on the enemy's top edge, one tenth of the enemy's height tall.
        meter01 = new MeterObject(x, y - h / 2, w, h / 10, HIT_POINT, 0);
    }

    public void move(boolean up_pressed, boolean down_pressed, boolean right_pressed, boolean left_pressed, int count) {
        move(up_pressed, down_pressed, right_pressed, left_pressed);
        // The meter is re-placed after every move, so it follows the enemy's current top.
        meter01.setx(getx());
        meter01.sety(gety() - geth() / 2);
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void addLife(int life) {
        setLife(getLife() + life);
    }
}
