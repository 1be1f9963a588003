/*
 * Robolectric tests for the exit screen. Each test uses a fresh activity and advances its looper
 * clock by hand, then reads the started intents and toasts from Robolectric's shadows.
 */
package daltadex.club.screenshorteasytouch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.Start_App;

/** The exit screen: rating panel, rate now, not now, back. */
@RunWith(RobolectricTestRunner.class)
public class CLUB_ExitScreenActivityTest {
    private final CLUB_ExitScreenActivity exit = Robolectric.buildActivity(CLUB_ExitScreenActivity.class).setup().get();

    @Test
    public void rateNowAsksForStarsThenOpensStore() {
        // Advances the main looper's clock by 2.6 s so that anything posted with a delay up to
        // then runs; the rating panel is expected to be visible after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.VISIBLE, exit.findViewById(R.id.linear_rate).getVisibility());

        exit.findViewById(R.id.ratenow).performClick();
        // Without a star chosen, the click only shows a toast and starts nothing.
        assertEquals("Please choose proper rating before rate now", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exit).getNextStartedActivity());

        // With star4 chosen, rate now opens the store through a market: URI.
        exit.findViewById(R.id.star4).performClick();
        exit.findViewById(R.id.ratenow).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + exit.getPackageName()), store.getData());
    }

    @Test
    public void notNowLeavesAndBackReturnsToStart() {
        exit.onBackPressed();
        assertEquals(Start_App.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        // A second instance, so that the not-now button is tried on an activity that has not
        // already handled back.
        CLUB_ExitScreenActivity other = Robolectric.buildActivity(CLUB_ExitScreenActivity.class).setup().get();
        other.findViewById(R.id.notnow).performClick();
        assertTrue(other.isFinishing());
    }
}
