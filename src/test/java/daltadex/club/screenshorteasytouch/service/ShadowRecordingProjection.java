package daltadex.club.screenshorteasytouch.service;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * Stands in for the device's screen capture while recording (Robolectric has no shadow of it):
 * a granted projection whose virtual display takes the recorder's surface.
 */
@Implements(MediaProjectionManager.class)
public class ShadowRecordingProjection {
    /** The surface the last virtual display was given. */
    public static Surface surface;

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent data) {
        return ReflectionHelpers.callConstructor(MediaProjection.class,
                from(Context.class, RuntimeEnvironment.getApplication()), from(IMediaProjection.class, null));
    }

    @Implements(MediaProjection.class)
    public static class Projection {
        @Implementation
        protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
        }

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                      Surface target, VirtualDisplay.Callback callback, Handler handler) {
            surface = target;
            return ReflectionHelpers.callConstructor(VirtualDisplay.class, from(DisplayManagerGlobal.class, null),
                    from(Display.class, null), from(IVirtualDisplayCallback.class, null), from(Surface.class, target));
        }

        @Implementation
        protected void stop() {
        }
    }
}
