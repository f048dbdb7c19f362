/*
 * Drives the stage engine's managers frame by frame on a RecordingGraphics tied to a StageActivity
 * created by Robolectric. Each test calls action() and draw() in the order a game loop would, then
 * checks the managers' lists or the rows recorded for each drawn image (id, x, y, w, h, alpha)
 * rather than pixels. Expected positions are scaled by the activity's width and height ratios,
 * which setUp reads for each test.
 */
package com.beldavan.stage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The engine parts of com.beldavan.stage, used directly by a caller. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private RecordingGraphics g;
    private float rw;
    private float rh;

    @Before
    public void setUp() {
        // A new recorder for each test, so every test starts with empty images and texts lists.
        g = RecordingGraphics.onStage();
        rw = g.getRatioWidth();
        rh = g.getRatioHeight();
    }

    private static MotionEvent touch(int action, float x, float y) {
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState), with both times set to
        // 0.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void touchFiresABulletUpOncePerCooldown() {
        GunManager gun = new GunManager(g);
        // A firing tap returns true and centres the gun on the touch x, so the gun's left edge is
        // 100 minus half its width.
        assertTrue(gun.touchEvent(touch(MotionEvent.ACTION_DOWN, 100, 400)));
        assertEquals(100 - gun.getGun().getW() / 2, gun.getGun().getX(), 0.01f);
        gun.action();
        List<BaseObject> bullets = gun.getBullet().getBullet();
        assertEquals(1, bullets.size());
        BaseObject bullet = bullets.get(0);
        // The bullet is expected half its width left of the tap plus 5 ratio-scaled pixels, and
        // one rh-scaled BULLET_YSPEED step away from the gun's y after the single action().
        assertEquals(100 - BulletManager.BULLET_W * rw / 2 + 5 * rw, bullet.getX(), 0.01f);
        assertEquals(gun.getGun().getY() + BulletManager.BULLET_YSPEED * rh, bullet.getY(), 0.01f);

        // Within the cooldown a touch fires nothing; after 12 frames the gun is ready again.
        for (int frame = 1; frame < 11; frame++) {
            assertFalse(gun.touchEvent(touch(MotionEvent.ACTION_DOWN, 200, 400)));
            gun.action();
        }
        // Eleven action() calls have run since the shot, and the gun still refuses to fire.
        assertFalse(gun.touchEvent(touch(MotionEvent.ACTION_DOWN, 200, 400)));
        assertEquals(1, bullets.size());
        gun.action();
        // A lift fires nothing and starts no cooldown, so the next tap still fires.
        assertFalse(gun.touchEvent(touch(MotionEvent.ACTION_UP, 200, 400)));
        gun.action();
        // Thirteen action() calls have run since the first shot, so this tap fires the second
        // bullet.
        assertTrue(gun.touchEvent(touch(MotionEvent.ACTION_DOWN, 200, 400)));
        gun.action();
        assertEquals(2, bullets.size());

        // A hidden bullet leaves at once, the other once it is past the top.
        bullets.get(1).setVisibleFlag(false);
        float last = 0;
        while (bullets.contains(bullet)) {
            last = bullet.getY();
            gun.action();
            // Checked after every step: the list holds one entry while the first bullet remains
            // and none once it leaves.
            assertEquals(bullets.contains(bullet) ? 1 : 0, bullets.size());
        }
        // last is the y before the step that removed the bullet, so its bottom edge was already
        // above 0 one frame before it was dropped.
        assertTrue(last + bullet.getH() < 0);
    }

    @Test
    public void enemiesWalkDownAndHitOnesFlashThenGo() {
        EnemyManager walking = new EnemyManager(g);
        walking.action();
        walking.draw();
        // Rows are id, x, y, w, h, alpha: the new enemy is drawn at the scaled ENEMY_Y and lies
        // fully inside the game width.
        int[] spawned = g.of(ImageRegister.ENEMY).get(0);
        assertEquals((int) (EnemyManager.ENEMY_Y * rh), spawned[2]);
        assertTrue(spawned[1] >= 0 && spawned[1] + spawned[3] <= g.getGameWidth());
        g.images.clear();
        walking.action();
        walking.draw();
        // One more action() moves the enemy down.
        assertTrue(g.of(ImageRegister.ENEMY).get(0)[2] > spawned[2]);

        EnemyManager enemies = new EnemyManager(g);
        enemies.createEnemy(10, 100, 50, 50);
        enemies.createEnemy(200, 100, 50, 50);
        enemies.createEnemy(100, 300, 50, 50);
        // A bullet hits only what its own rectangle overlaps, not an enemy far below it.
        BaseObject above = new BaseObject(g, ImageRegister.BULLET, 110, 100, 6, 30);
        assertEquals(0, enemies.hitBullet(new ArrayList<>(Arrays.asList(above))));
        assertTrue(above.getVisibleFlag());
        BaseObject first = new BaseObject(g, ImageRegister.BULLET, 20, 120, 6, 30);
        BaseObject second = new BaseObject(g, ImageRegister.BULLET, 210, 120, 6, 30);
        // hitBullet returns the number of hits, and the bullet that hit is hidden, as its visible
        // flag shows.
        assertEquals(1, enemies.hitBullet(new ArrayList<>(Arrays.asList(first))));
        assertFalse(first.getVisibleFlag());
        // The second enemy is still hit while the first one flashes.
        assertEquals(1, enemies.hitBullet(new ArrayList<>(Arrays.asList(second))));
        assertFalse(second.getVisibleFlag());
        assertEquals(1, enemies.hitBullet(new ArrayList<>(Arrays.asList(
                new BaseObject(g, ImageRegister.BULLET, 110, 340, 6, 30)))));
        enemies.draw();
        // Each of the three hit enemies is drawn with ENEMY_DOWN.
        assertEquals(3, g.of(ImageRegister.ENEMY_DOWN).size());
        // Twenty frames are enough for every hit enemy's flash to end, so none is drawn down
        // afterwards.
        for (int frame = 0; frame < 20; frame++) {
            enemies.action();
        }
        g.images.clear();
        enemies.draw();
        assertTrue(g.of(ImageRegister.ENEMY_DOWN).isEmpty());

        EnemyManager line = new EnemyManager(g);
        // For this 10-high enemy, overLine turns from false to true between y = 0.8 × display
        // height − 11 and − 9.
        line.createEnemy(0, 0.8f * g.getDispHeight() - 11, 10, 10);
        assertFalse(line.overLine());
        line.createEnemy(0, 0.8f * g.getDispHeight() - 9, 10, 10);
        assertTrue(line.overLine());
    }

    @Test
    public void explosionGrowsThenFadesOutAndGoes() {
        ExplosionManager explosions = new ExplosionManager(g);
        explosions.createExplosion(100, 100, 40, 40);
        List<int[]> frames = new ArrayList<>();
        // Each pass records the first drawn row and then advances one frame, stopping at the first
        // frame that draws nothing.
        for (int frame = 0; frame < 40; frame++) {
            g.images.clear();
            explosions.draw();
            if (g.images.isEmpty()) {
                break;
            }
            frames.add(g.images.get(0));
            explosions.action();
        }
        // The first frame is 12 wide, below the requested 40.
        assertEquals(12, frames.get(0)[3]);
        int grown = 0;
        // Growth frames keep alpha 255 and get wider each time; grown ends on the last of them,
        // which has reached a width of at least 40.
        while (frames.get(grown + 1)[5] == 255) {
            assertTrue(frames.get(grown + 1)[3] > frames.get(grown)[3]);
            grown++;
        }
        assertTrue(frames.get(grown)[3] >= 40);
        for (int frame = grown + 1; frame < frames.size(); frame++) {
            // After growth, alpha falls by 30 each frame: 225, 195, and so on.
            assertEquals(255 - 30 * (frame - grown), frames.get(frame)[5]);
        }
        // 15 is 255 − 30 × 8, so exactly eight fading frames are drawn before nothing is drawn at
        // all.
        assertEquals(15, frames.get(frames.size() - 1)[5]);
        assertTrue(frames.size() < 40);
    }

    @Test
    public void buttonHitTestEventAndDrawing() {
        // The button's rectangle is x 10, y 20, width 100, height 40; the last two arguments set
        // the logo inset checked further down.
        Button button = new Button(g.activity, g, ImageRegister.LOGO_SHOT, 10, 20, 100, 40, 10, 5);
        // Edges count as inside: the corners (10, 20) and (110, 60) hit, and one pixel past any
        // edge misses.
        assertTrue(button.onButton(10, 20));
        assertTrue(button.onButton(110, 60));
        assertFalse(button.onButton(111, 40));
        assertFalse(button.onButton(50, 61));
        assertFalse(button.onButton(9, 40));
        MotionEvent inside = touch(MotionEvent.ACTION_DOWN, 50, 30);
        // buttonEvent returns the same event object for a touch inside the button and null
        // otherwise, whatever the action.
        assertSame(inside, button.buttonEvent(inside));
        assertNull(button.buttonEvent(touch(MotionEvent.ACTION_DOWN, 200, 30)));
        assertNull(button.buttonEvent(touch(MotionEvent.ACTION_UP, 200, 30)));

        button.draw();
        // Drawn in this order: back, frame, then the logo inset by 10 on each side and 5 at top
        // and bottom, which gives 20, 25, 80, 30.
        assertArrayEquals(new int[] {ImageRegister.BUTTON_BACK, 10, 20, 100, 40, 255}, g.images.get(0));
        assertArrayEquals(new int[] {ImageRegister.BUTTON, 10, 20, 100, 40, 255}, g.images.get(1));
        assertArrayEquals(new int[] {ImageRegister.LOGO_SHOT, 20, 25, 80, 30, 255}, g.images.get(2));
    }

    @Test
    public void meterAndLevelDrawTheirImages() {
        new MeterManager(g).draw();
        // The gauge is at 310, 8 with size 170 × 25, each value scaled by the ratios, and a fresh
        // meter is drawn 0 wide.
        assertArrayEquals(new int[] {ImageRegister.GAUGE, (int) (310 * rw), (int) (8 * rh), (int) (170 * rw), (int) (25 * rh), 255},
                g.images.get(0));
        assertEquals(ImageRegister.METER_BACK, g.images.get(1)[0]);
        assertEquals(ImageRegister.METER, g.images.get(2)[0]);
        assertEquals(0, g.images.get(2)[3]);

        g.images.clear();
        Level level = new Level(g, 100, 10, 20, 20);
        // Level 12 draws two digits: the units digit at the given x and the tens digit 12 pixels
        // to its left, and no other rows.
        level.setLevel(12);
        level.draw();
        assertArrayEquals(new int[] {ImageRegister.LEVEL_2, 100, 10, 20, 20, 255}, g.images.get(0));
        assertArrayEquals(new int[] {ImageRegister.LEVEL_1, 88, 10, 20, 20, 255}, g.images.get(1));
        assertEquals(2, g.images.size());
    }

    @Test
    public void killsFillTheGaugeAndRaiseTheLevel() {
        LevelManager levels = new LevelManager(g, g.activity);
        levels.addExp(LevelManager.LEVEL_EXP - 1);
        float full = MeterManager.METER_W * rw;
        // 9 of 10 points fill the meter to 9/10 of its scaled full width.
        assertEquals(full * (LevelManager.LEVEL_EXP - 1) / LevelManager.LEVEL_EXP, levels.getMeter().getW(), 0.01f);
        levels.addExp(1);
        // The tenth point completes a level, which leaves exp at 0 and the meter empty.
        assertEquals(0, levels.getMeter().getW(), 0.01f);
        levels.draw();
        // Level 1 is drawn as a single LEVEL_1 digit with no leading LEVEL_0.
        assertEquals(1, g.of(ImageRegister.LEVEL_1).size());
        assertTrue(g.of(ImageRegister.LEVEL_0).isEmpty());
    }
}
