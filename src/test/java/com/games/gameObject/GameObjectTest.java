/*
 * Checks the geometry of the game objects and the pixels a MeterObject paints. It covers circle
 * hits against circles, a square polygon and a line segment in both directions, and in/out tests
 * against each side of a frame. It then draws a meter full, half and empty on real bitmaps. Native
 * graphics mode makes getPixel return the colours actually drawn.
 */
package com.games.gameObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Hit and frame tests, and the meter's drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameObjectTest {

    /**
     * Width and height are both d, and (x, y) is the centre. In circle(0,0,10) against
     * circle(10,0,10) the centres are 10 apart, equal to radii 5+5, so touching counts as a hit,
     * while 10.5 apart does not.
     */
    private static CircleGameObject circle(float x, float y, float d) {
        return new CircleGameObject(x, y, d, d);
    }

    @Test
    public void circleHitsCirclePolygonAndLine() {
        assertTrue(circle(0, 0, 10).isHit(circle(10, 0, 10)));
        assertFalse(circle(0, 0, 10).isHit(circle(10.5f, 0, 10)));

        // Corners (40,40), (40,60), (60,60), (60,40): a circle touching any side hits, both ways.
        PolygonGameObject square = new PolygonGameObject(50, 50, 20, 20);
        // Each circle of radius 5 reaches one unit past a side: x 36 reaches 41 past the left side
        // at 40. (37,63) lies about 4.24 from the corner (40,60), so corners hit too. x 34 reaches
        // only 39 and misses.
        for (float[] at : new float[][] {{36, 50}, {50, 64}, {64, 50}, {50, 36}, {37, 63}}) {
            assertTrue(circle(at[0], at[1], 10).isHit(square));
            assertTrue(square.isHit(circle(at[0], at[1], 10)));
        }
        assertFalse(circle(34, 50, 10).isHit(square));
        assertFalse(circle(70, 50, 10).isHit(square));
        assertFalse(square.isHit(circle(70, 50, 10)));

        // For the segment (0,0)-(10,0), (5,4) is 4 away, equal to radius 4, and hits, while (5,5)
        // is 5 away and misses. Past the end, (13,0) is 3 from the endpoint and hits, while (15,0)
        // is 5 away and misses.
        LineGameObject line = new LineGameObject(new Point[] {new Point(0, 0), new Point(10, 0)});
        assertTrue(circle(5, 4, 8).isHit(line));
        assertFalse(circle(5, 5, 8).isHit(line));
        assertTrue(circle(13, 0, 8).isHit(line));
        assertFalse(circle(15, 0, 8).isHit(line));
    }

    @Test
    public void objectIsInOrOutOfEachFrameLine() {
        // The frame spans 0..100 on both axes.
        PolygonGameObject frame = new PolygonGameObject(50, 50, 100, 100);
        CircleGameObject inside = circle(50, 50, 10);
        assertTrue(inside.isInTopLine(frame) && inside.isInBottomLine(frame)
                && inside.isInLeftLine(frame) && inside.isInRightLine(frame));
        // "In" means at least touching the side, "out" means wholly past it. A circle at y -5
        // spans -10..0 and still touches the top. At -6 it spans -11..-1 and is out. On the right,
        // 105 spans 100..110 and is in, while 106 is out.
        assertTrue(circle(50, -5, 10).isInTopLine(frame));
        assertTrue(circle(50, -6, 10).isOutTopLine(frame));
        assertTrue(circle(50, 106, 10).isOutBottomLine(frame));
        assertTrue(circle(-6, 50, 10).isOutLeftLine(frame));
        assertTrue(circle(105, 50, 10).isInRightLine(frame));
        assertTrue(circle(106, 50, 10).isOutRightLine(frame));
        // Being past the right side does not count as out of the left side.
        assertFalse(circle(106, 50, 10).isOutLeftLine(frame));
    }

    @Test
    public void meterDrawsFullPartialAndEmpty() {
        Bitmap bitmap = Bitmap.createBitmap(120, 30, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The meter spans x 0..100 and y 0..20. A new meter draws a gray border at (1,1) and is
        // green inside up to x 70.
        MeterObject meter = new MeterObject(50, 10, 100, 20, 10, 0);
        meter.draw(canvas);
        assertEquals(Color.GRAY, bitmap.getPixel(1, 1));
        assertEquals(Color.rgb(10, 245, 10), bitmap.getPixel(70, 10));

        // With point 5 the green fill reaches x 20 but not x 70, which is black.
        meter.setPoint(5);
        meter.draw(canvas);
        int fill = bitmap.getPixel(20, 10);
        assertTrue(Color.green(fill) > 100 && Color.red(fill) < 50);
        assertEquals(Color.BLACK, bitmap.getPixel(70, 10));

        // At zero the inside is all black while the gray border stays.
        meter.setPoint(0);
        meter.draw(canvas);
        assertEquals(Color.BLACK, bitmap.getPixel(20, 10));
        assertEquals(Color.GRAY, bitmap.getPixel(1, 1));

        // A meter away from x 0 fills from its own left edge.
        Bitmap offset = Bitmap.createBitmap(480, 120, Bitmap.Config.ARGB_8888);
        // This meter spans x 200..400. With point 5 it is green at 250 and black at 350. Pixel 198
        // lies left of the meter and stays 0, never drawn.
        MeterObject right = new MeterObject(300, 60, 200, 30, 10, 0);
        right.setPoint(5);
        right.draw(new Canvas(offset));
        fill = offset.getPixel(250, 60);
        assertTrue(Color.green(fill) > 100 && Color.red(fill) < 50);
        assertEquals(Color.BLACK, offset.getPixel(350, 60));
        assertEquals(0, offset.getPixel(198, 60));
    }
}
