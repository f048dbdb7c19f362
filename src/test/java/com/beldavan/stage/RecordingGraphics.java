package com.beldavan.stage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The game's Graphics on a created StageActivity, recording the images drawn and the texts. */
public class RecordingGraphics extends Graphics {
    /** One row a drawn image: id, x, y, w, h, alpha. */
    public final List<int[]> images = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final StageActivity activity;

    private RecordingGraphics(StageActivity activity) {
        // The superclass builds its holder from a new SurfaceView and loads the images through
        // ImageRegister on this activity.
        super(new SurfaceView(activity).getHolder(), activity);
        this.activity = activity;
        // The canvas is set directly because lock() is never called. It is 480 by 854, the size
        // the stage ratios divide by, and text is recorded instead of drawn.
        canvas = new Canvas(Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
    }

    public static RecordingGraphics onStage() {
        return new RecordingGraphics(Robolectric.buildActivity(StageActivity.class).create().get());
    }

    @Override
    public void drawImage(int id, int x, int y, int w, int h) {
        // Plain draws are recorded with alpha 255, as Graphics draws them.
        drawAlpha(id, x, y, w, h, 255);
    }

    @Override
    public void drawAlpha(int id, int x, int y, int w, int h, int alpha) {
        // Records the call and draws nothing.
        images.add(new int[] {id, x, y, w, h, alpha});
    }

    public List<int[]> of(int id) {
        List<int[]> found = new ArrayList<>();
        for (int[] image : images) {
            if (image[0] == id) {
                found.add(image);
            }
        }
        return found;
    }

    /** A private field of the program's objects, read as a player would see its effect. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only a class's own fields, so the search walks up to Object. The
        // most derived match wins when a field is shadowed.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked; a wrong T fails with ClassCastException at the caller's
                // assignment.
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
