/*
 * Tests the image and video preview dialogs, which are activities opened with a "file" extra. Each
 * preview finishes at once without a file. With a file it shows the image or first frame, and each
 * action starts another screen and closes the preview. Every click builds a new preview, because
 * the action finishes the one it was made in. Delete acts only after its confirmation dialog, then
 * shows a toast and closes.
 */
package daltadex.club.screenshorteasytouch.dialog;

import static daltadex.club.screenshorteasytouch.ViewerFixtures.settle;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.png;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.activity.CLUB_ImageEditorActivity;
import daltadex.club.screenshorteasytouch.activity.imageViewer.CLUB_ImageViewerActivity;
import daltadex.club.screenshorteasytouch.activity.videoViewer.CLUB_VideoViewerActivity;

@RunWith(RobolectricTestRunner.class)
public class CLUB_PreviewDialogsTest {

    /**
     * The "file" extra is put only for a non-null file, so passing null tests the missing-extra
     * case.
     */
    private static Activity open(Class<? extends Activity> dialog, File file) {
        Intent intent = new Intent();
        if (file != null) intent.putExtra("file", file);
        return Robolectric.buildActivity(dialog, intent).setup().get();
    }

    /** Clicks the view in a new preview of the file and returns the intent it starts; the preview closes. */
    private static Intent click(Class<? extends Activity> dialog, File f, int id) {
        Activity a = open(dialog, f);
        a.findViewById(id).performClick();
        assertTrue(a.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // latest start once.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void deleteAfterAsking(Class<? extends Activity> dialog, File f, String toast) {
        Activity a = open(dialog, f);
        a.findViewById(R.id.iv_delete).performClick();
        // The first click only opens the confirmation dialog; the file must still exist until yes
        // is pressed.
        assertTrue(f.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(f.exists());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    private static void assertStarts(Class<?> screen, String key, File f, Intent intent) {
        // The started screen is compared by class name, and the file by equality of the
        // serializable extra under the given key.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(f, intent.getSerializableExtra(key));
    }

    private static void assertShares(String type, Intent chooser) {
        // Sharing goes through a chooser, so the MIME type is read from the wrapped EXTRA_INTENT.
        assertEquals(type, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void imagePreviewShowsTheFileEditsSharesOpensTheViewerAndDeletes() throws Exception {
        // Without a "file" extra the preview closes straight away.
        assertTrue(open(CLUB_ImagePreviewDialog.class, null).isFinishing());
        // An 8 by 8 red PNG made by the fixtures, enough for the preview to decode and show.
        File f = png("shot.png", 8, 8, Color.RED, Color.RED, 0);
        Activity a = open(CLUB_ImagePreviewDialog.class, f);
        settle(() -> ((ImageView) a.findViewById(R.id.iv)).getDrawable() != null);
        assertFalse(a.isFinishing());
        assertNotNull(((ImageView) a.findViewById(R.id.iv)).getDrawable());

        assertStarts(CLUB_ImageEditorActivity.class, "file", f, click(CLUB_ImagePreviewDialog.class, f, R.id.iv_edit));
        // Tapping the image hands the same file to the image viewer under "uri", not "file".
        assertStarts(CLUB_ImageViewerActivity.class, "uri", f, click(CLUB_ImagePreviewDialog.class, f, R.id.iv));
        assertShares("image/*", click(CLUB_ImagePreviewDialog.class, f, R.id.iv_share));
        deleteAfterAsking(CLUB_ImagePreviewDialog.class, f, "Image deleted.");
        assertTrue(open(CLUB_ImagePreviewDialog.class, f).isFinishing()); // the file is gone
    }

    @Test
    public void videoPreviewOpensTheViewerSharesAndDeletes() throws Exception {
        assertTrue(open(CLUB_VideoPreviewDialog.class, null).isFinishing());
        // The video preview shows a decoded first frame and a play icon over it.
        File f = video("rec.mp4", 0);
        Activity a = open(CLUB_VideoPreviewDialog.class, f);
        settle(() -> ((ImageView) a.findViewById(R.id.iv)).getDrawable() != null);
        assertFalse(a.isFinishing());
        assertNotNull(((ImageView) a.findViewById(R.id.iv)).getDrawable()); // its first frame
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_play).getVisibility());

        // Tapping the frame opens the video viewer at this file through the "uri" extra.
        assertStarts(CLUB_VideoViewerActivity.class, "uri", f, click(CLUB_VideoPreviewDialog.class, f, R.id.iv));
        assertShares("video/*", click(CLUB_VideoPreviewDialog.class, f, R.id.iv_share));
        deleteAfterAsking(CLUB_VideoPreviewDialog.class, f, "Video deleted.");
    }
}
