/*
 * Rectangle button with a down flag and a text label. draw paints the object's image, then writes
 * the label in black near its lower left. The down flag is only stored here.
 */
package com.games.shootObject2;

import android.graphics.Color;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;

public class PolygonButtonObject extends PolygonShootObject {
    private boolean button_Down = false;
    private String button_text = "";

    public PolygonButtonObject(float x, float y, float w, float h) {
        super(x, y, w, h);
        button_text = "";
    }
    public PolygonButtonObject(float x, float y, float w, float h, String text) {
        super(x, y, w, h);
        button_text = text;
    }
    public PolygonButtonObject(float x, float y, float w, float h, String text, int image_id) {
        super(x, y, w, h);
        button_text = text;
        // The image id stored here is the one draw paints.
        setImage(image_id);
    }

    public void setDown(boolean down) {
        this.button_Down = down;
    }

    public boolean getDown() {
        return this.button_Down;
    }

    public void setText(String text) {
        this.button_text = text;
    }

    public String getText() {
        return this.button_text;
    }

    @Override
    public void draw(Graphics graphics) {
        // The image is drawn first so the label lies on top. The label starts at x - w/4 with its
        // baseline 3h/11 above the bottom edge, using the Paint's default text size.
        draw(graphics, getImage());
        Paint p = new Paint();
        p.setColor(Color.argb(255, 0, 0, 0));
        graphics.canvas.drawText(getText(), getx() - getw() / 4, getImageh() - geth() * 3 / 11, p);
    }
}
