package daltadex.club.screenshorteasytouch.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Takes one screenshot through a MediaProjection: the screen is mirrored into an ImageReader by a
 * virtual display of the set size, and the first image becomes the Bitmap given to the listener.
 */
public class CLUB_ScreenShoter {

    private static final String TAG = "SCREEN_SHOTER";
    private static CLUB_ScreenShoter instance;

    private int width;
    private int height;
    private int dpi;

    public static CLUB_ScreenShoter getInstance() {
        if (instance == null) {
            instance = new CLUB_ScreenShoter();
        }
        return instance;
    }

    public CLUB_ScreenShoter setSize(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
        return this;
    }

    public void takeScreenshot(Context context, int resultCode, Intent data, OnScreenshotTakenListener listener) {
        final int width = this.width;
        final int height = this.height;
        MediaProjection mediaProjection = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .getMediaProjection(resultCode, data);
        // Images are delivered on the main looper, so the listener runs on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        VirtualDisplay[] virtualDisplay = new VirtualDisplay[1];
        // The listener is set before the display exists so that the first frame is not missed.
        imageReader.setOnImageAvailableListener(reader -> {
            reader.setOnImageAvailableListener(null, null);
            Image image = reader.acquireNextImage();
            Image.Plane plane = image.getPlanes()[0];
            int pixelStride = plane.getPixelStride();
            int rowPadding = plane.getRowStride() - pixelStride * width;
            // A row may be longer than the width; the padding is copied as extra columns and cut off.
            Bitmap padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            padded.copyPixelsFromBuffer(plane.getBuffer());
            image.close();
            Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
            virtualDisplay[0].release();
            reader.close();
            mediaProjection.stop();
            Log.d(TAG, "takeScreenshot: Screenshot taken.");
            listener.onScreenshotTaken(bitmap);
        }, handler);
        virtualDisplay[0] = mediaProjection.createVirtualDisplay("Screenshot Touch Capture", width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
    }

    public interface OnScreenshotTakenListener {
        void onScreenshotTaken(Bitmap bitmap);
    }
}
