package daltadex.club.screenshorteasytouch.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's screen capture, which Robolectric lacks: a granted projection mirrors the "screen"
 * (see {@link #screen}) into the surface of its virtual display, as the system does.
 */
@Implements(MediaProjectionManager.class)
public class ShadowMediaProjectionManager {

    /** Projections started and not yet stopped. */
    static int running;

    /** The screen: every row and every column has its own colour, so a shift or a crop shows. */
    static Bitmap screen(int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = Color.rgb(255 * y / height, 255 * x / width, 128);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        running++;
        return new MediaProjection(RuntimeEnvironment.getApplication(), new IMediaProjection.Default() {
            @Override
            public void stop() {
                running--;
            }
        });
    }

    @Implements(MediaProjection.class)
    public static class ShadowMediaProjection {
        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                Surface surface, VirtualDisplay.Callback callback, Handler handler) {
            VirtualDisplay display = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class)
                    .createVirtualDisplay(name, width, height, dpi, surface, flags);
            Canvas canvas = surface.lockHardwareCanvas();
            canvas.drawBitmap(screen(width, height), 0, 0, null);
            surface.unlockCanvasAndPost(canvas);
            return display;
        }
    }
}
