package display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's display under Robolectric: a shadow of SurfaceView whose holder keeps
 * its callbacks, calls surfaceCreated and surfaceChanged once the attached view is laid out, and
 * hands out a Canvas on a Bitmap of the view's size. Listed in robolectric.properties.
 */
@Implements(SurfaceView.class)
public class SurfaceViewDisplay extends ShadowSurfaceView {

    @RealObject
    private SurfaceView view;

    private final Holder holder = new Holder();

    @Implementation
    protected void onAttachedToWindow() {
        // The view is still 0x0 here; a post runs after the first layout.
        view.post(() -> {
            for (SurfaceHolder.Callback callback : holder.callbacks) {
                callback.surfaceCreated(holder);
            }
            for (SurfaceHolder.Callback callback : holder.callbacks) {
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        });
    }

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The holder of the display: its callbacks and the bitmap that the last frame was drawn on. */
    public class Holder implements SurfaceHolder {
        private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
        private Bitmap bitmap;

        public List<Callback> getCallbacks() {
            return callbacks;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public Canvas lockCanvas() {
            // A fixed size is not kept: the surface always has the view's own size.
            if (bitmap == null || bitmap.getWidth() != view.getWidth() || bitmap.getHeight() != view.getHeight()) {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        /**
         * Nothing is posted in this stub, so the last frame stays in the bitmap. On Android this
         * call shows the frame on screen.
         */
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, view.getWidth(), view.getHeight());
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        /**
         * This stub gives null, while Android's holder returns a Surface object.
         */
        @Override
        public Surface getSurface() {
            return null;
        }
    }
}
