/*
 * Drives the video viewer in Robolectric through its pager of recordings, opening it at a chosen
 * file or with no file. One test plays, pauses, seeks, pages forward and back, and checks the
 * two-step back. The other shares a recording and then deletes both after confirming, until the
 * viewer closes. The helpers reach into ViewPager2's inner RecyclerView for a bound page and read
 * each page's VideoView through its shadow, which records calls instead of playing.
 */
package daltadex.club.screenshorteasytouch.activity.videoViewer;

import static daltadex.club.screenshorteasytouch.ViewerFixtures.drag;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.idle;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.settle;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import daltadex.club.screenshorteasytouch.R;

/** Robolectric's VideoView is a shadow that plays nothing: it records the calls and a set length. */
@RunWith(RobolectricTestRunner.class)
public class CLUB_VideoViewerActivityTest {

    private static CLUB_VideoViewerActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume before the fixtures' idle is
        // called, so the pager and its first pages are bound when the test starts looking.
        CLUB_VideoViewerActivity a = Robolectric.buildActivity(CLUB_VideoViewerActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static View page(View pager, int position) {
        // ViewPager2 holds its pages in a RecyclerView as child 0;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws for pages not yet bound.
        return ((RecyclerView) ((ViewGroup) pager).getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static ShadowVideoView player(View page) {
        return shadowOf((VideoView) page.findViewById(R.id.video_view));
    }

    private static void later(int ms) {
        // Moves the main looper's clock forward by ms and runs every post that falls due in that
        // time, such as the viewer's periodic updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsPausesSeeksAndGoesToTheNextAndPreviousRecording() throws Exception {
        // The pager lists these so that mid sits at position 1 and old at position 2, as the
        // assertions below check.
        File newest = video("c.mp4", 100);
        File mid = video("b.mp4", 200);
        File old = video("a.mp4", 300);
        // The "uri" extra picks the starting recording, so the pager opens at mid's position, not
        // at 0.
        CLUB_VideoViewerActivity a = open(new Intent().putExtra("uri", mid));
        View pager = a.findViewById(R.id.vp);
        assertEquals(1, ((ViewPager2) pager).getCurrentItem());

        View p1 = page(pager, 1);
        ImageView frame = p1.findViewById(R.id.iv);
        // The first frame loads off the click path, so the test waits until the ImageView has a
        // drawable.
        settle(() -> frame.getDrawable() != null);
        assertNotNull(frame.getDrawable()); // the first frame, with the start button
        assertEquals(View.VISIBLE, p1.findViewById(R.id.iv_start).getVisibility());
        p1.findViewById(R.id.iv_start).performClick();
        assertEquals(mid.getPath(), player(p1).getVideoPath());
        assertEquals(ShadowVideoView.START, player(p1).getCurrentVideoState());
        assertEquals(View.GONE, a.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.GONE, frame.getVisibility());
        // The shadow reports this length, and after 200 ms the time label reads 65000 ms = 65 s =
        // "1:05".
        player(p1).setDuration(65000);
        later(200);
        assertEquals("1:05", ((TextView) p1.findViewById(R.id.tv_time)).getText().toString());

        SeekBar sb = p1.findViewById(R.id.sb_progress);
        // A drag to the middle of the bar seeks to about half of 65000 (32500); the wide range
        // leaves room for the bar's padding. The next line checks that the seek reached the
        // player.
        drag(sb, sb.getWidth() / 2f, sb.getHeight() / 2f);
        assertTrue(sb.getProgress() > 20000 && sb.getProgress() < 45000);
        assertEquals(sb.getProgress(), ((VideoView) p1.findViewById(R.id.video_view)).getCurrentPosition());

        p1.findViewById(R.id.iv_pause).performClick();
        assertEquals(ShadowVideoView.PAUSE, player(p1).getCurrentVideoState());
        assertEquals(View.VISIBLE, p1.findViewById(R.id.iv_start).getVisibility());

        // Playback is resumed first, so the next step must stop a page that is actually playing.
        p1.findViewById(R.id.iv_start).performClick();
        p1.findViewById(R.id.iv_next).performClick();
        later(200);
        View p2 = page(pager, 2);
        assertEquals(old.getPath(), player(p2).getVideoPath());
        assertEquals(ShadowVideoView.START, player(p2).getCurrentVideoState());
        assertEquals(ShadowVideoView.STOP, player(p1).getCurrentVideoState());

        // Going back restarts page 1 and stops page 2, the mirror of the step above.
        p2.findViewById(R.id.iv_prev).performClick();
        later(200);
        assertEquals(ShadowVideoView.START, player(p1).getCurrentVideoState());
        assertEquals(ShadowVideoView.STOP, player(p2).getCurrentVideoState());

        a.onBackPressed(); // first back leaves playback and shows the bars
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_top).getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharesAndDeletesAfterAskingAndTheLastDeleteClosesTheViewer() throws Exception {
        File older = video("older.mp4", 200);
        File newer = video("newer.mp4", 100);
        // With no "uri" extra the viewer opens at position 0, which is newer.mp4, as the share
        // path shows.
        CLUB_VideoViewerActivity a = open(new Intent());

        a.findViewById(R.id.iv_share).performClick();
        // The share goes through a chooser; the intent that carries the type and stream is wrapped
        // in its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/newer.mp4"));

        // Delete first shows a dialog, and only its yes button removes the file and drops the page
        // from the adapter.
        a.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle();
        assertFalse(newer.exists());
        View pager = a.findViewById(R.id.vp);
        assertEquals(1, ((RecyclerView) ((ViewGroup) pager).getChildAt(0)).getAdapter().getItemCount());
        assertFalse(a.isFinishing());

        // Deleting the last recording finishes the viewer at once; no idle is needed before the
        // checks.
        a.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(older.exists());
        assertTrue(a.isFinishing());
    }
}
