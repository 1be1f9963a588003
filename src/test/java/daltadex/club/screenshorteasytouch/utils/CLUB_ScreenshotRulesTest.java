/*
 * Checks, under Robolectric with native graphics, that a screenshot's crop and its saved file
 * follow the settings in CLUB_AppSharedPref. Each test first writes the settings it relies on,
 * then calls CLUB_Utils and checks what it returns.
 */
package daltadex.club.screenshorteasytouch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** The crop, format and quality settings a screenshot is saved with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CLUB_ScreenshotRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CLUB_AppSharedPref pref = CLUB_AppSharedPref.getInstance(app);

    /** A 10 x 400 screen whose row y has the red value y / 2. */
    private static Bitmap rows() {
        // Integer division makes row pairs share a red value (rows 200 and 201 both give 100), so
        // the values run from 0 to 199.
        Bitmap bitmap = Bitmap.createBitmap(10, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 10; x++) bitmap.setPixel(x, y, Color.rgb(y / 2, 0, 0));
        }
        return bitmap;
    }

    /**
     * Passes if the crop keeps the full width and its first and last rows carry the red of source
     * rows firstRow and firstRow + height - 1.
     */
    private void assertCrop(boolean statusBar, boolean navigationBar, int firstRow, int height) {
        pref.setImageStatusBarMode(statusBar);
        pref.setImageNavigationBarMode(navigationBar);
        Bitmap cropped = CLUB_Utils.getCroppedBitmapAsRequired(app, rows());
        assertEquals(10, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
        assertEquals(Color.rgb(firstRow / 2, 0, 0), cropped.getPixel(0, 0));
        assertEquals(Color.rgb((firstRow + height - 1) / 2, 0, 0), cropped.getPixel(0, height - 1));
    }

    @Test
    public void cropRemovesTheBarsChosenInSettings() {
        // Must be positive, or the status-bar case could not be told apart from no crop.
        int status = CLUB_Utils.getStatusBarHeight(app);
        assertTrue(status > 0);
        // The crop takes these 48 rows off the bottom, so with a status bar of 24 and both bars
        // on, 328 rows remain, starting at red 12.
        pref.setNavigationHeight(48);
        assertCrop(false, false, 0, 400);
        assertCrop(true, false, status, 400 - status);
        assertCrop(false, true, 0, 400 - 48);
        assertCrop(true, true, status, 400 - status - 48);
    }

    @Test
    public void savedFileTakesExtensionAndQualityFromSettings() throws Exception {
        // Each pixel differs, so quality 10 compresses far harder than quality 100.
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) screen.setPixel(x, y, Color.rgb(x, y, (x * y) % 256));
        }
        // Format 1 yields a ".jpeg" name and format 0 a ".jpg" one, as the checks below require.
        pref.setImageFileFormat(1);
        pref.setImageQuality(10);
        File low = CLUB_Utils.saveBitmapToImage(screen, app);
        pref.setImageFileFormat(0);
        pref.setImageQuality(100);
        File high = CLUB_Utils.saveBitmapToImage(screen, app);

        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        assertEquals(dir, low.getParentFile());
        assertTrue(low.getName().endsWith(".jpeg"));
        assertTrue(high.getName().endsWith(".jpg"));
        assertTrue(high.length() > 2 * low.length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        byte[] bytes = Files.readAllBytes(high.toPath());
        // Decoding with these options fills outMimeType, which shows the ".jpg" file is JPEG data.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        assertEquals("image/jpeg", options.outMimeType);
    }
}
