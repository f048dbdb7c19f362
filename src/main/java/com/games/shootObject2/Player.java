/*
 * Player ship: moves from four direction flags with x kept inside the field, fires a small bullet
 * every 25th count and a large bullet when a pair of flags is set, and shrinks away once alive is
 * false. The two bullet lists and the charge-shot button are static, so all Player instances share
 * them and each constructor resets them. update moves the ship, then either fires or shrinks it.
 * draw paints the bullets before the ship and picks the ship image from alive. Bullets advance
 * only inside the shoot methods, which run only while alive, so after death they stay in place but
 * are still drawn.
 */
package com.games.shootObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;
import com.games.gameObject.CircleGameObject;
import com.games.gameObject.MeterObject;
import com.games.gameObject.PolygonGameObject;

import java.util.ArrayList;
import java.util.Iterator;

public class Player extends CircleGameObject {
    /**
     * Static, so it is shared by all instances; the constructor places it from the field's
     * geometry.
     */
    public static Button02 c_shot_button;
    private static ArrayList<PlayerBullet01> playerBullets01;
    private static ArrayList<PlayerBullet02> playerBullets02;
    private static int inFrameBullets01 = 20;
    private static int inFrameBullets02 = 1;
    private static final int MAX_UP_SPEED = 10;
    private static final int MIN_UP_SPEED = 1;
    private static final int MAX_DOWN_SPEED = 10;
    private static final int MIN_DOWN_SPEED = 1;
    private static final int MAX_RIGHT_SPEED = 10;
    private static final int MIN_RIGHT_SPEED = 1;
    private static final int MAX_LEFT_SPEED = 10;
    private static final int MIN_LEFT_SPEED = 1;

    /**
     * The setters keep these in 1..10; the initial values 5, 5, 6 and 6 already lie in that range.
     */
    private float up_speed = 5;
    private float down_speed = 5;
    private float right_speed = 6;
    private float left_speed = 6;

    public boolean alive = true;
    /**
     * Both flags are read and cleared by shootBullet02.
     */
    public boolean c_shot_pushed = false;
    public boolean c_shot_ready = false;

    public int bbb_a = 0;
    public int bbb_b = 0;

    public MeterObject meter01;

    private Iterator it;

    public Player(float x, float y, float w, float h, PolygonShootObject main_field) {
        super(x, y, w, h);
        // Shrinks the hit radius to 90%, so radius 20 becomes 18.
        setHitr(getHitr() * 9 / 10);
        playerBullets01 = new ArrayList<PlayerBullet01>();
        playerBullets02 = new ArrayList<PlayerBullet02>();
        // With u = getHeightPer(10) - 10, the button is w/3 wide and u tall, at x = imagew - w/6
        // (middle of the right third) and y = imageh - 1.5u. getHeightPer(10) = 90 gives u = 80
        // and y = imageh - 120.
        c_shot_button = new Button02(main_field.getImagew() - main_field.getw() / 3f + main_field.getw() / 3f / 2f, main_field.getImageh() - (main_field.getHeightPer(10) - 10f) / 2 - (main_field.getHeightPer(10) - 10f) / 2 - (main_field.getHeightPer(10) - 10f) / 2, main_field.getw() / 3f, main_field.getHeightPer(10) - 10f);
        // The meter spans x = w/3 with width 2w/3 and height u/2, at y = imageh - 1.25u; u = 80
        // gives y = imageh - 100.
        meter01 = new MeterObject(main_field.getw() / 3f, main_field.getImageh() - (main_field.getHeightPer(10) - 10f) / 2 - (main_field.getHeightPer(10) - 10f) / 2 - (main_field.getHeightPer(10) - 10f) / 4f, main_field.getw() / 3f * 2f, (main_field.getHeightPer(10) - 10f) / 2, 20, 0);
    }

    public void update(boolean up_pressed, boolean down_pressed, boolean right_pressed, boolean left_pressed, PolygonGameObject main_field, int count) {
        // Movement runs even after death, before the alive check.
        move(up_pressed, down_pressed, right_pressed, left_pressed, main_field);
        // When alive is false, no shots are fired. Instead the player shrinks by one unit each
        // frame until its width reaches 0.
        if (alive) {
            shootBullet01(main_field, count);
            shootBullet02(main_field, count);
        } else {
            if (getw() > 0) {
                setw(getw() - 1);
                seth(geth() - 1);
            }
        }
    }

    @Override
    public void draw(Graphics graphics, int image_id) {
        // Bullets are drawn first so the ship paints over them.
        drawBullets01(graphics, 5, playerBullets01);
        drawBullets02(graphics, 5, playerBullets02);
        if (alive) {
            // The ship image is chosen from alive: EXTRA01 while alive, EXTRA04 after death.
            super.draw(graphics, ImageRegister.EXTRA01);
        } else {
            super.draw(graphics, ImageRegister.EXTRA04);
        }
    }

    public void move(boolean up_pressed, boolean down_pressed, boolean right_pressed, boolean left_pressed, PolygonGameObject main_field) {
        // プレイヤーを動かす
        float x = getx();
        float y = gety();
        if (up_pressed) {
            // With both up and down pressed, y changes by down minus up, which cancels out at the
            // default 5 and 5.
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
        // The new x is clamped to the field's edges; y is never clamped.
        if (x < main_field.getImagex()) {
            x = main_field.getImagex();
        }
        if (x > main_field.getImagew()) {
            x = main_field.getImagew();
        }
        sety(y);
        setx(x);
    }

    public void shootBullet01(PolygonGameObject main_field, int count) {
        // 弾の移動
        if (count % 25 == 0) {
            playerBullets01.add(new PlayerBullet01(getx(), gety() - geth() / 2, getw() / 2, geth() / 2));
        }
        for (it = playerBullets01.iterator(); it.hasNext(); ) {
            PlayerBullet01 b = (PlayerBullet01) it.next();
            // Bullets only move up and are removed past the top, right or left edge; the bottom is
            // not tested.
            b.move(true, false, false, false);
            if (b.isOutTopLine(main_field) || b.isOutRightLine(main_field) || b.isOutLeftLine(main_field)) {
                it.remove();
            }
        }
    }

    public void shootBullet02(PolygonGameObject main_field, int count) {
        // A large shot needs both c_shot_pushed and c_shot_ready set. Both are cleared right away,
        // so each setting fires exactly one shot.
        if (c_shot_pushed && c_shot_ready) {
            // The large bullet is six times the player's width and height and starts at the top
            // edge.
            playerBullets02.add(new PlayerBullet02(getx(), gety() - geth() / 2, getw() * 6, geth() * 6));
            c_shot_pushed = false;
            c_shot_ready = false;
        }
        for (it = playerBullets02.iterator(); it.hasNext(); ) {
            PlayerBullet02 b = (PlayerBullet02) it.next();
            b.move(true, false, false, false);
            if (b.isOutTopLine(main_field) || b.isOutRightLine(main_field) || b.isOutLeftLine(main_field)) {
                it.remove();
            }
        }
    }

    public void drawBullets01(Graphics g01, int image_id, ArrayList<PlayerBullet01> ps) {
        for (it = ps.iterator(); it.hasNext(); ) {
            PlayerBullet01 b = (PlayerBullet01) it.next();
            // Both bullet kinds are drawn with EXTRA03.
            b.draw(g01, ImageRegister.EXTRA03);
        }
    }

    public void drawBullets02(Graphics g01, int image_id, ArrayList<PlayerBullet02> ps) {
        for (it = ps.iterator(); it.hasNext(); ) {
            PlayerBullet02 b = (PlayerBullet02) it.next();
            b.draw(g01, ImageRegister.EXTRA03);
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

    public ArrayList<PlayerBullet01> getBullets01() {
        return playerBullets01;
    }

    public ArrayList<PlayerBullet02> getBullets02() {
        return playerBullets02;
    }

    public void setUpSpeed(float us) {
        // Clamps to [1,10]: 12 becomes 10 and 0.5 becomes 1, so a pressed direction always moves
        // at least 1.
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

    public void addUpSpeed(float ds) {
        // The change goes through the setter, so the clamp still holds: up 5 plus 7 gives 10.
        setUpSpeed(getUpSpeed() + ds);
    }

    public void addDownSpeed(float ds) {
        setDownSpeed(getDownSpeed() + ds);
    }

    public void addRightSpeed(float ds) {
        setRightSpeed(getRightSpeed() + ds);
    }

    public void addLeftSpeed(float ds) {
        setLeftSpeed(getLeftSpeed() + ds);
    }
}
