package com.games.shootObject2;

/**
 * The large BURST shot, flying straight up more slowly than the regular shot.
 */
public class PlayerBullet02 extends Bullet {
    private static final float UP_SPEED = 6;

    public PlayerBullet02(float x, float y, float w, float h) {
        super(x, y, w, h);
        // 6 per move, within the 0 to 40 clamp.
        setUpSpeed(UP_SPEED);
    }
}
