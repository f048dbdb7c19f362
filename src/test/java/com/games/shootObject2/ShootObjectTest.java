/*
 * Exercises the shooter objects directly, with RecordingGraphics capturing draw calls as int
 * arrays and texts. It covers Field01 spawning, moving, splitting and effect shrinking, and
 * ShootBackground keeping three scrolling tiles. It also checks the labels panels and buttons draw
 * and the player stopping at an edge. The 320x400 area is shared by the background and player
 * tests.
 */
package com.games.shootObject2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.beldavan.stage.ImageRegister;
import com.beldavan.stage.RecordingGraphics;
import com.games.shootObject.Field01;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The shooter objects of com.games, used directly. */
@RunWith(RobolectricTestRunner.class)
public class ShootObjectTest {
    /**
     * Replaced before each test, so images and texts hold only that test's calls.
     */
    private RecordingGraphics g;
    // Left 0, top 0, right 320, bottom 400.
    private final PolygonShootObject area = new PolygonShootObject(160, 200, 320, 400);

    @Before
    public void setUp() {
        g = RecordingGraphics.onStage();
    }

    @Test
    public void firstFieldSpawnsMovesSplitsAndShrinksEffects() {
        Field01 field = new Field01(160, 200, 320, 400);
        // setEnemys(0) does not spawn on every call, so it is retried up to 2000 times until the
        // list is non-empty. Exactly one enemy is then expected.
        for (int call = 0; call < 2000 && field.getEnemys().isEmpty(); call++) {
            field.setEnemys(0);
        }
        assertEquals(1, field.getEnemys().size());
        Enemy enemy = field.getEnemys().get(0);
        // The enemy's size is the field width over 12, 320/12 ≈ 26.67. It starts at y -26.67, one
        // size above the top.
        float base = 320 / 12f;
        assertEquals(-base, enemy.gety(), 0.01f);
        assertEquals(base, enemy.getw(), 0.01f);
        float y = enemy.gety();
        field.enemyMove(0);
        assertTrue(enemy.gety() > y);

        // A 60x60 enemy splits into four pieces 12 wide. Hitting the spawned enemy afterwards adds
        // no pieces, so the count stays 4.
        field.hitAction(new Enemy(100, 100, 60, 60, 0), 0);
        assertEquals(4, field.getEnemys2().size());
        assertEquals(12, field.getEnemys2().get(0).getw(), 0.01f);
        field.hitAction(enemy, 0);
        assertEquals(4, field.getEnemys2().size());

        // Recorded arrays are {id, left, top, width, height, alpha}, so index 3 is the width. Two
        // effects of id 4 start 60 wide, and five images of id 36 are drawn.
        field.drawEnemy(g, 36);
        List<int[]> effects = g.of(4);
        assertEquals(2, effects.size());
        assertEquals(60, effects.get(0)[3]);
        assertEquals(5, g.of(36).size());
        field.update(0);
        // Cleared so that of(4) sees only the next draw.
        g.images.clear();
        field.drawEnemy(g, 36);
        // Each update shrinks an effect by 3: 60 becomes 57. After 20 updates it would reach 0,
        // and the effects are gone.
        assertEquals(57, g.of(4).get(0)[3]);
        for (int frame = 1; frame < 20; frame++) {
            field.update(0);
        }
        g.images.clear();
        field.drawEnemy(g, 36);
        assertTrue(g.of(4).isEmpty());
    }

    @Test
    public void backgroundKeepsThreeTilesScrollingDown() {
        ShootBackground background = new ShootBackground(area);
        background.update(area);
        List<PolygonShootObject> tiles = background.getBackground();
        assertEquals(3, tiles.size());
        // One update moves each tile down 3 from 200. The tiles stay 400 apart, one area height:
        // 203, -197, -597.
        assertEquals(203, tiles.get(0).gety(), 0.01f);
        assertEquals(-197, tiles.get(1).gety(), 0.01f);
        assertEquals(-597, tiles.get(2).gety(), 0.01f);

        PolygonShootObject first = tiles.get(0);
        while (tiles.contains(first)) {
            background.update(area);
        }
        // Dropped once its top passes the area's bottom.
        assertEquals(2, tiles.size());
        // The dropped tile's top passed 400 on its last step of 3, so it lies within 3 beyond the
        // bottom.
        assertTrue(first.getImagey() > 400 && first.getImagey() - 3 <= 400);
        background.update(area);
        assertEquals(3, tiles.size());
        // The new tile is placed exactly one area height above the tile now second.
        assertEquals(tiles.get(1).gety() - 400, tiles.get(2).gety(), 0.01f);
    }

    @Test
    public void panelsAndButtonsDrawTheirTexts() {
        new Panel02(160, 200, 320, 100).draw(g, 0);
        new com.games.shootObject.Panel02(160, 200, 320, 100).draw(g, new Paint(), 0);
        new PolygonButtonObject(100, 50, 80, 40, "OK", ImageRegister.BUTTON).draw(g);
        // The button centred at (100,50), 80x40, records left 60 and top 30 at alpha 255. It is
        // the first image, so neither panel records any image.
        assertArrayEquals(new int[] {ImageRegister.BUTTON, 60, 30, 80, 40, 255}, g.images.get(0));

        Button01 bar = new Button01(160, 380, 320, 40);
        bar.draw(g, false);
        bar.draw(g, true);
        new com.games.shootObject.Button01(160, 380, 320, 40).draw(g, new Paint(), true);
        // Each panel draws "Game Over" and "More Game ?". The button draws "OK". The bar's flag
        // switches its labels from "Left"/"Right" when false to "New"/"Back" when true.
        assertEquals(Arrays.asList("Game Over", "More Game ?", "Game Over", "More Game ?", "OK",
                "Left", "Right", "New", "Back", "New", "Back"), g.texts);
    }

    @Test
    public void playerHeldAgainstAnEdgeStaysInTheField() {
        // Starting at x 310 and held right, the player's x is checked every frame and ends clamped
        // at the area's width, 320.
        Player player = new Player(310, 350, 53, 64, area);
        for (int frame = 0; frame < 6; frame++) {
            player.move(false, false, true, false, area);
            assertTrue(player.getx() <= area.getImagew());
        }
        assertEquals(area.getImagew(), player.getx(), 0.01f);
    }
}
