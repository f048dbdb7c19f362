package com.games.shootObject2;

/**
 * The player's regular shot, flying straight up.
 */
public class PlayerBullet01 extends Bullet {
    private static final float UP_SPEED = 10;

    public PlayerBullet01(float x, float y, float w, float h) {
        super(x, y, w, h);
        // 10 per move up, within the 0 to 40 clamp.
        setUpSpeed(UP_SPEED);
    }
}
