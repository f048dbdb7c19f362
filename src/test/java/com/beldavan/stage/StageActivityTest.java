/*
 * Launches StageActivity through Robolectric's full setup and tests the whole game through its
 * StageView and the view's SurfaceViewDisplay.Holder, which keeps the last posted frame as a
 * bitmap and lists its callbacks. Some tests let the view's own loop run, started by
 * surfaceCreated and ended by surfaceDestroyed, and wait for its effects. Others stop that loop
 * and step update() and draw() themselves. Private game state such as the player, the enemies and
 * the score is read by reflection through RecordingGraphics.field, and every test ends by
 * destroying the surface.
 */
package com.beldavan.stage;

import static com.beldavan.stage.RecordingGraphics.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import com.beldavan.DeadmanHunter2.R;
import com.games.shootObject2.Button01;
import com.games.shootObject2.Enemy;
import com.games.shootObject2.Enemys01;
import com.games.shootObject2.Player;

import display.SurfaceViewDisplay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The game as Robolectric launches StageActivity, with the display stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageActivityTest {
    private ActivityController<StageActivity> controller;
    private StageActivity activity;
    private StageView view;
    private SurfaceViewDisplay.Holder holder;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the layout and its
        // StageView already exist here.
        controller = Robolectric.buildActivity(StageActivity.class).setup();
        activity = controller.get();
        view = activity.getLayout().getView();
        // The cast expects the surface view's holder to be a SurfaceViewDisplay.Holder, whose
        // getBitmap and getCallbacks the tests use.
        holder = (SurfaceViewDisplay.Holder) ((SurfaceView) activity.findViewById(R.id.surfaceView)).getHolder();
    }

    @After
    public void stopLoop() throws InterruptedException {
        view.surfaceDestroyed(holder);
        Thread.sleep(50);
    }

    /** Stops the game's own loop and starts a new game, for frames stepped by the test. */
    private void newGame() throws InterruptedException {
        stopLoop();
        // init builds a new game state; with the loop stopped, frames advance only when a test
        // calls update() or restarts the surface.
        view.init();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for at most 500 checks, about 5 s in all, then asserts once more so
        // that a timeout fails the test.
        for (int wait = 0; wait < 500 && !condition.getAsBoolean(); wait++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private List<Enemy> enemies() throws ReflectiveOperationException {
        // The returned list is the game's own, so adding to it or clearing it changes the enemies
        // the next frame sees.
        return ((Enemys01) field(view, "enemys01")).getEnemys();
    }

    @Test
    public void stageOpensFullScreenWithGameViewAndAdBand() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The display is 320 × 470 here, and the ratios are those sizes divided by 480 and by 854.
        assertEquals(320, activity.getDispWidth());
        assertEquals(470, activity.getDispHeight());
        assertEquals(320 / 480f, activity.getRatioWidth(), 1e-6f);
        assertEquals(470 / 854f, activity.getRatioHeight(), 1e-6f);

        AbsoluteLayout.LayoutParams game = (AbsoluteLayout.LayoutParams) activity.findViewById(R.id.lnearLayout_surfaceView).getLayoutParams();
        assertEquals(0, game.x);
        assertEquals(0, game.y);
        assertEquals(320, game.width);
        // The game area takes the top 422 pixels at full width, and the ad band sits directly
        // below it, 46 high.
        assertEquals(422, game.height);
        AbsoluteLayout.LayoutParams ad = (AbsoluteLayout.LayoutParams) activity.findViewById(R.id.linearLayout_Adlantis).getLayoutParams();
        assertEquals(0, ad.x);
        assertEquals(422, ad.y);
        assertEquals(320, ad.width);
        assertEquals(46, ad.height);
        assertEquals(422, activity.findViewById(R.id.linearLayout_Adlantis).getTop());
        // The view is registered as a callback of the holder, which is how surfaceCreated and
        // surfaceDestroyed reach it.
        assertTrue(holder.getCallbacks().contains(view));
    }

    @Test
    public void gamePlaysShootsAndScoresAKill() throws Exception {
        newGame();
        Player player = field(view, "player");
        Point point = field(view, "point");
        // An enemy high above the player, falling straight down the line of its shots.
        Enemy enemy = new Enemy(player.getx(), 40, 20, 20, 0);
        // The sideways speeds are zeroed because the Enemy constructor gives it random ones.
        enemy.setSpeed(0, 2, 0, 0);
        enemies().add(enemy);
        // Starts the game's own loop on the new game.
        view.surfaceCreated(holder);
        await(() -> !player.getBullets01().isEmpty());
        await(() -> point.getPoint() > 0);
        await(() -> {
            // BooleanSupplier cannot throw checked exceptions, so a failed reflective read is
            // rethrown as an AssertionError.
            try {
                return !enemies().isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        stopLoop();
        // More than 25 frames have run by the time the loop is stopped.
        assertTrue((int) field(view, "game_count") > 25);

        // Most of the frame shows the field's background.
        Bitmap frame = holder.getBitmap();
        // Counts the pixels of the last posted frame that exactly match the field's colour.
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        int field = 0;
        for (int pixel : pixels) {
            field += pixel == Color.rgb(16, 24, 64) ? 1 : 0;
        }
        assertTrue(field > pixels.length / 2);
        Button01 bar = field(view, "button01");
        // At x 40, three pixels above the bar's bottom edge, the bar's grey is drawn.
        assertEquals(Color.rgb(150, 150, 150), frame.getPixel(40, (int) bar.getImageh() - 3));
        int[] score = new int[20 * 16];
        // Copies a 20 × 16 block starting at (293, 18), the score position asserted in
        // scoreIsDrawnAtItsPlace, and looks for any near-white pixel of the score text.
        frame.getPixels(score, 0, 20, 293, 18, 20, 16);
        boolean white = false;
        for (int pixel : score) {
            white |= Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) > 200;
        }
        assertTrue(white);

        // A few frames on, an enemy's meter is drawn at its current top, not where it spawned.
        enemies().clear();
        Enemy aside = new Enemy(player.getx() - 100, 100, 40, 40, 0);
        aside.setSpeed(0, 2, 0, 0);
        enemies().add(aside);
        // The loop is stopped, so each step is exactly one update and one posted frame.
        for (int step = 0; step < 10; step++) {
            view.update();
            view.draw();
        }
        frame = holder.getBitmap();
        int meter = Color.rgb(10, 245, 10);
        // Enemy.move places meter01 at gety() − geth() / 2, which is 20 above the centre for this
        // 40-high enemy, so the pixel just above that must have the meter's colour, and the same
        // row over the spawn y of 100 must not.
        assertEquals(meter, frame.getPixel((int) aside.getx(), (int) aside.gety() - 21));
        assertTrue(frame.getPixel((int) aside.getx(), 100 - 21) != meter);

        // Once the surface is destroyed, the loop has drawn its last frame.
        for (int round = 0; round < 20; round++) {
            // Each round starts the loop, lets it run briefly, destroys the surface, and then
            // requires game_count to stay the same over the next 10 ms, so any frame counted after
            // surfaceDestroyed returns fails the assert.
            view.surfaceCreated(holder);
            Thread.sleep(10);
            view.surfaceDestroyed(holder);
            int frames = field(view, "game_count");
            Thread.sleep(10);
            assertEquals(frames, (int) field(view, "game_count"));
        }
    }

    @Test
    public void touchInTheButtonBarSteersThePlayer() throws Exception {
        newGame();
        Player player = field(view, "player");
        Button01 bar = field(view, "button01");
        float x = player.getx();
        // middle is the bar's centre x; touches 50 pixels to either side steer right or left.
        float middle = bar.getx();

        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, middle + 50, bar.gety()));
        view.update();
        // One update moves the player 6 to the right while the right half is held.
        assertEquals(x + 6, player.getx(), 0.01f);
        assertTrue(bar.downFlg);
        activity.onTouchEvent(touch(MotionEvent.ACTION_MOVE, middle - 50, bar.gety()));
        view.update();
        // Sliding to the left half switches downFlg to downFlg2, and the next update moves the
        // player 6 back to x.
        assertEquals(x, player.getx(), 0.01f);
        assertTrue(bar.downFlg2 && !bar.downFlg);
        activity.onTouchEvent(touch(MotionEvent.ACTION_MOVE, middle - 50, bar.getImagey() - 5));
        view.update();
        // Sliding out above the bar's top clears downFlg2, and the player stays where it is.
        assertEquals(x, player.getx(), 0.01f);
        assertFalse(bar.downFlg2);

        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, middle - 50, bar.gety()));
        view.update();
        assertEquals(x - 6, player.getx(), 0.01f);
        activity.onTouchEvent(touch(MotionEvent.ACTION_UP, middle - 50, bar.gety()));
        view.update();
        // Lifting the finger stops the steering.
        assertEquals(x - 6, player.getx(), 0.01f);
        assertFalse(bar.downFlg2);

        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, middle + 50, bar.getImagey() - 100));
        view.update();
        // A press well above the bar does not steer the player.
        assertEquals(x - 6, player.getx(), 0.01f);
    }

    @Test
    public void twentyHitsUnlockBurstWhichFiresTheLargeShot() throws Exception {
        newGame();
        Player player = field(view, "player");
        // A target that takes every shot and never falls: each frame of a new game fires one.
        Enemy target = new Enemy(player.getx(), player.gety() - 45, 4, 4, 0);
        // Zero speeds keep the target 45 above the player, and a meter of 1000 points keeps it
        // alive through every hit.
        target.setSpeed(0, 0, 0, 0);
        target.meter01.setPoint(1000);
        enemies().add(target);
        for (int frame = 1; frame < 20; frame++) {
            view.update();
        }
        assertFalse(player.c_shot_ready);
        // With one hit per frame, 19 frames fill the player's meter to 19, and BURST is not yet
        // ready.
        assertEquals(19, player.meter01.getPoint(), 0);
        view.update();
        // The 20th hit sets c_shot_ready.
        assertTrue(player.c_shot_ready);
        view.update();
        // A 21st hit leaves the meter at 20.
        assertEquals(20, player.meter01.getPoint(), 0);

        enemies().clear();
        Enemy aside = new Enemy(player.getx() - 120, player.gety() - 120, 20, 20, 0);
        enemies().add(aside);
        Point point = field(view, "point");
        long score = point.getPoint();
        // Touching the centre of the static c_shot_button fires BURST.
        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, Player.c_shot_button.getx(), Player.c_shot_button.gety()));
        view.update();
        assertEquals(1, player.getBullets02().size());
        assertEquals(player.getw() * 6, player.getBullets02().get(0).getw(), 0.01f);
        assertFalse(player.c_shot_ready);
        // The meter starts again from the one hit made since BURST was unlocked.
        assertEquals(1, player.meter01.getPoint(), 0);
        view.update();
        // On the next frame, the enemy placed 120 to the side and 120 above is gone, and the score
        // has risen.
        assertFalse(enemies().contains(aside));
        assertTrue(point.getPoint() > score);
    }

    @Test
    public void enemyOnThePlayerEndsTheGameAndStoresTheRecords() throws Exception {
        newGame();
        SharedPreferences pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
        // Records of 1 and 5 are stored before the run.
        pref.edit().putLong("score0", 1).putLong("score1", 5).commit();
        Player player = field(view, "player");
        // An enemy placed on the player ends the game within the first frames.
        enemies().add(new Enemy(player.getx(), player.gety(), 20, 20, 0));
        view.surfaceCreated(holder);
        // When the game ends it finishes the activity, so waiting for isFinishing waits for the
        // end of the game.
        await(activity::isFinishing);
        stopLoop();

        assertFalse(player.alive);
        // The records come back highest first: 5, 1, then this run's 0 in the third slot, with a
        // current score of 0, no best flag, and the daily flag set with a record of 0.
        assertEquals(5, pref.getLong("score0", -1));
        assertEquals(1, pref.getLong("score1", -1));
        assertEquals(0, pref.getLong("score2", -1));
        assertEquals(0, pref.getLong("score.current", -1));
        assertFalse(pref.getBoolean("best.flag", true));
        assertTrue(pref.getBoolean("daily.flag", false));
        assertEquals(0, pref.getInt("daily.record", -1));
        // daily.time is the current day, counted in whole days of milliseconds since the epoch.
        assertEquals(System.currentTimeMillis() / 86400000, pref.getLong("daily.time", -1));
        // Game over stores scene 3, where the back key stores 1.
        assertEquals(3, pref.getInt("scene", -1));
    }

    @Test
    public void backKeyReturnsToTheTitle() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back finishes the activity at once, and scene holds 1 once the controller has destroyed
        // it.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, activity.getSharedPreferences("preference", Context.MODE_PRIVATE).getInt("scene", -1));
    }

    @Test
    public void scoreIsDrawnAtItsPlace() throws Exception {
        Point point = field(view, "point");
        // 293, 18 is where the score pixel check in gamePlaysShootsAndScoresAKill looks.
        assertEquals(293, (int) field(point, "x"));
        assertEquals(18, (int) field(point, "y"));
    }
}
