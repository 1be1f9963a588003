/*
 * Tests the image viewer under Robolectric with small image files made by the png fixture. The
 * pager must hold every image and open at the File passed as the uri extra. It must hand the shown
 * file to the editor and to a share chooser, and delete the shown file after a confirmation
 * dialog, finishing once none is left.
 */
package daltadex.club.screenshorteasytouch.activity.imageViewer;

import static daltadex.club.screenshorteasytouch.ViewerFixtures.idle;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.activity.CLUB_ImageEditorActivity;

@RunWith(RobolectricTestRunner.class)
public class CLUB_ImageViewerActivityTest {

    /**
     * Builds the viewer with the given intent, then idles so ViewPager2 has created the current
     * page's fragment.
     */
    private static CLUB_ImageViewerActivity open(Intent intent) {
        CLUB_ImageViewerActivity a = Robolectric.buildActivity(CLUB_ImageViewerActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static File shown(CLUB_ImageViewerActivity a) {
        // Looks up the current page's fragment by the "f" tag ViewPager2's FragmentStateAdapter
        // gives it, and reads back the File it keeps under param1.
        return (File) a.getSupportFragmentManager().findFragmentByTag("f" + a.screen.vp.getCurrentItem())
                .getArguments().getSerializable("param1");
    }

    @Test
    public void pagesNewestFirstFromTheGivenFileAndEditsAndSharesThePageShown() throws Exception {
        png("old.png", 8, 8, Color.RED, Color.RED, 300);
        File mid = png("mid.png", 8, 8, Color.RED, Color.RED, 200);
        png("new.png", 8, 8, Color.RED, Color.RED, 100);
        // With the three files ordered new, mid, old, passing mid must open the pager at index 1.
        CLUB_ImageViewerActivity a = open(new Intent().putExtra("uri", mid));
        assertEquals(3, a.screen.vp.getAdapter().getItemCount());
        assertEquals(1, a.screen.vp.getCurrentItem());
        assertEquals(mid, shown(a));

        a.screen.ivEdit.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(CLUB_ImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(mid, edit.getSerializableExtra("file"));

        a.screen.ivShare.performClick();
        // The share button starts a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT; the stream is a content Uri under the app's FileProvider authority.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("daltadex.club.screenshorteasytouch.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/mid.png"));
    }

    @Test
    public void deleteAsksRemovesTheFileAndPageAndTheLastDeleteClosesTheViewer() throws Exception {
        File older = png("older.png", 8, 8, Color.RED, Color.RED, 200);
        File newer = png("newer.png", 8, 8, Color.RED, Color.RED, 100);
        // Without a uri extra the viewer opens at the first page, which holds the newer file.
        CLUB_ImageViewerActivity a = open(new Intent());
        assertEquals(newer, shown(a));

        a.screen.ivDelete.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_no).performClick();
        assertTrue(newer.exists());
        assertFalse(ask.isShowing());

        a.screen.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The idle lets the pager drop the deleted page before the count and current page are
        // checked.
        idle();
        assertFalse(newer.exists());
        assertEquals(1, a.screen.vp.getAdapter().getItemCount());
        assertEquals(older, shown(a));
        assertFalse(a.isFinishing());

        // Deleting the only remaining image finishes the activity instead of leaving an empty
        // pager.
        a.screen.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(older.exists());
        assertTrue(a.isFinishing());
    }
}
