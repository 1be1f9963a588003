/*
 * Robolectric tests for the start screen's buttons. Each test gets a freshly created Start_App
 * from the field initializer, clicks a view, and checks what Robolectric's shadows recorded: the
 * Intent started, the dialog shown, or whether the activity is finishing.
 */
package daltadex.club.screenshorteasytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import daltadex.club.screenshorteasytouch.activity.CLUB_ExitScreenActivity;
import daltadex.club.screenshorteasytouch.activity.permissions.CLUB_CameraPermissionActivity;
import daltadex.club.screenshorteasytouch.activity.permissions.CLUB_StoragePermissionActivity;

/** The start screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class Start_AppTest {
    /**
     * The store link without its scheme: the share text is expected as "http" + STORE, while the
     * rate button is expected to use a market: URI instead.
     */
    private static final String STORE = "://play.google.com/store/apps/details?id=daltadex.club.screenshorteasytouch";
    private final Start_App start = Robolectric.buildActivity(Start_App.class).setup().get();

    /**
     * performClick runs the listener at once. getNextStartedActivity then takes the oldest
     * recorded intent off the shadow's queue, so each click is read once, and it yields null if
     * the click started nothing.
     */
    private Intent click(int id) {
        start.findViewById(id).performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void startAsksForStorageUntilGrantedThenForCamera() {
        assertEquals(CLUB_StoragePermissionActivity.class.getName(), click(R.id.start_btn).getComponent().getClassName());
        // Only storage is granted, so the second click stops at the camera permission screen.
        shadowOf(start.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(CLUB_CameraPermissionActivity.class.getName(), click(R.id.start_btn).getComponent().getClassName());
    }

    @Test
    public void rateOpensStoreAndShareSendsStoreLink() {
        Intent rate = click(R.id.rate_btn);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + start.getPackageName()), rate.getData());

        Intent chooser = click(R.id.share_btn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http" + STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void policyShowsLocalPage() {
        start.findViewById(R.id.policy_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.web);
        // The page is expected through loadData, so the check reads the last loaded HTML string
        // for its heading.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("Privacy Policy"));
    }

    @Test
    public void backOpensExitScreen() {
        start.onBackPressed();
        assertEquals(CLUB_ExitScreenActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
