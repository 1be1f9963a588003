package daltadex.club.screenshorteasytouch;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Files in the folders the viewers read, and touches, for the viewer and editor tests. */
public final class ViewerFixtures {
    private ViewerFixtures() {
    }

    public static File folder(String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // On a device Pictures sits in the external storage root (FileProvider's external-path);
        // Robolectric gives the two different folders unless told.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // FileProvider keeps the roots it read in a static cache; each test has a new temp folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File dir = new File(pictures, name);
        dir.mkdirs();
        return dir;
    }

    /** A PNG in Pictures/Screenshots, left half one colour and right half another, aged in seconds. */
    public static File png(String name, int w, int h, int left, int right, int ageSeconds) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(right);
        for (int x = 0; x < w / 2; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, left);
        File f = new File(folder("Screenshots"), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(System.currentTimeMillis() - ageSeconds * 1000L);
        return f;
    }

    /**
     * A file named like a recording in Pictures/Screen Recordings. The players here are shadows;
     * Robolectric's MediaMetadataRetriever gives every file opened by descriptor (as Glide does)
     * a 16x9 first frame.
     */
    public static File video(String name, int ageSeconds) throws IOException {
        DataSource.setFileDescriptorTransform((fd, offset) -> "recording");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("recording"), -1,
                Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        File f = new File(folder("Screen Recordings"), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[64]);
        }
        f.setLastModified(System.currentTimeMillis() - ageSeconds * 1000L);
        return f;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets Glide's background loads land on the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** As settle, until done holds (at most 10 s): a first load may take long on a busy machine. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
    }

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    public static void drag(View v, float... xy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }
}
