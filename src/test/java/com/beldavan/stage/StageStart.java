/*
 * Plays the game end to end under Robolectric and reports where it got to. It sets up
 * StageActivity, lets the view's loop run in real time, then tears the surface down. It then reads
 * the view's internal fields by name and prints display size, frames, score, level, enemy count,
 * scene and any saved preferences. Nothing is asserted: the printed lines are the result.
 */
package com.beldavan.stage;

import static com.beldavan.stage.RecordingGraphics.field;

import android.content.Context;
import android.content.SharedPreferences;

import com.games.shootObject2.Bosses01;
import com.games.shootObject2.Enemys01;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: launches StageActivity under Robolectric with the display stand-in, lets
 * StageView's own loop play for a few seconds (-Dseconds=N), then prints what the game reached.
 * Run by the README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StageStart {
    /**
     * Indexed by the view's scene value. A scene of 2 prints an empty label, and a value above 4
     * would throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] SCENES = {"INIT", "PLAY", "", "RECORD (game over)", "END (game over)"};

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the view is
        // attached and laid out before the wait.
        StageActivity activity = Robolectric.buildActivity(StageActivity.class).setup().get();
        StageView view = activity.getLayout().getView();
        // Integer.getInteger reads the system property "seconds" and falls back to 3 when it is
        // absent or not a number. So -Dseconds=10 sleeps 10000 ms.
        Thread.sleep(Integer.getInteger("seconds", 3) * 1000L);
        // Ends the surface with no holder. The short sleep after it gives the loop thread time to
        // leave before the fields are read.
        view.surfaceDestroyed(null);
        Thread.sleep(50);

        Point point = field(view, "point");
        Level level = field(view.level, "level");
        Enemys01 enemys01 = field(view, "enemys01");
        // Bosses01.enemys is read statically, so it is not tied to this view.
        int enemies = enemys01.getEnemys().size() + enemys01.getEnemys2().size() + Bosses01.enemys.size();
        System.out.println("display: " + activity.getDispWidth() + "x" + activity.getDispHeight());
        System.out.println("frames played: " + field(view, "game_count"));
        // The stored point value is printed divided by ten.
        System.out.println("score: " + point.getPoint() / 10);
        System.out.println("level: " + level.getLevel());
        System.out.println("enemies on the field: " + enemies);
        System.out.println("scene: " + SCENES[(int) field(view, "scene")]);
        System.out.println("activity finishing: " + activity.isFinishing());
        SharedPreferences pref = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
        // The stored line is printed only once a current score has been saved. The -1 and false
        // defaults show keys that are absent.
        if (pref.contains("score.current")) {
            System.out.println("stored: score0=" + pref.getLong("score0", -1) + " score.current="
                    + pref.getLong("score.current", -1) + " best.flag=" + pref.getBoolean("best.flag", false)
                    + " daily.record=" + pref.getInt("daily.record", -1) + " scene=" + pref.getInt("scene", -1));
        }
    }
}
