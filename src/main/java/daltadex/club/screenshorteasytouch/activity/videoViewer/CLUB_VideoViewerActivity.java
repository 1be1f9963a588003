/*
 * Shows the screen recordings as full-screen pages in a ViewPager2, re-reading the recordings
 * folder on each resume and jumping to the file passed in the intent. The adapter reports when
 * playback starts and asks for the neighbouring videos through its callbacks. The activity then
 * hides or shows the top and bottom bars and, after a page change it was asked for, starts the new
 * page's video. Share and delete act on the current page of the same list the adapter holds.
 */
package daltadex.club.screenshorteasytouch.activity.videoViewer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.adapter.CLUB_VideoPagerAdapter;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityVideoViewerBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_VideoViewerActivity extends AppCompatActivity implements CLUB_VideoPagerAdapter.CallBack {
    private ClubActivityVideoViewerBinding screen;
    private CLUB_VideoPagerAdapter adapter;
    /**
     * videoPlaying tracks whether the bars are hidden for playback; requestPlayVideo marks a page
     * change that should start playing once the new page is selected.
     */
    private boolean videoPlaying = false, requestPlayVideo = false;
    /**
     * The same list object is handed to the adapter, so removing an entry here changes the
     * adapter's data too.
     */
    private ArrayList<CLUB_FileSelectionModel> models;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivityVideoViewerBinding.inflate(getLayoutInflater());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(screen.getRoot());
        CLUB_HelperResizer.getHeightAndWidth(this);
        adapter = new CLUB_VideoPagerAdapter(new DiffUtil.ItemCallback<CLUB_FileSelectionModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull CLUB_FileSelectionModel oldItem, @NonNull CLUB_FileSelectionModel newItem) {
                // Files are matched by absolute path, so the same recording keeps its page across
                // reloads.
                return oldItem.getAbsolutePath().equals(newItem.getAbsolutePath());
            }

            @Override
            public boolean areContentsTheSame(@NonNull CLUB_FileSelectionModel oldItem, @NonNull CLUB_FileSelectionModel newItem) {
                return oldItem.toString().equals(newItem.toString());
            }
        }, this);

        // Keeps up to four pages on each side of the current one laid out, ready for swiping.
        screen.vp.setOffscreenPageLimit(4);
        screen.vp.setAdapter(adapter);
        screen.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A newly selected page starts with its bars shown and not playing.
                videoPlaying = false;
                adapter.setSelectedPosition(position);
                if (requestPlayVideo) {
                    // The short delay lets the newly selected page be bound before it is told to
                    // play; the flag is cleared only after the play call.
                    new Handler().postDelayed(() -> {
                        adapter.playCurrentVideo();
                        requestPlayVideo = false;
                    }, 100);
                }
                screen.llTop.setVisibility(View.VISIBLE);
                screen.llBottom.setVisibility(View.VISIBLE);

            }
        });

        screen.ivBack.setOnClickListener(view -> finish());
        CLUB_HelperResizer.setHeightByWidth(this, screen.ivBack, 70);
        CLUB_HelperResizer.setHeightByWidth(this, screen.ivInvisible, 70);
        CLUB_HelperResizer.setSize(screen.ivShare, 360, 190, true);
        CLUB_HelperResizer.setSize(screen.ivDelete, 360, 190, true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is re-read on every resume so that recordings added or removed in the meantime
        // show up, and it is sorted before the adapter sees it.
        models = CLUB_Utils.getFilesFromDirectory(CLUB_Utils.getAppStorageStringPath(this) + File.separator + "Screen Recordings", new CLUB_Utils.VideoFileFilter());
        CLUB_Utils.sortFiles(models);
        adapter.submitList(models);
        screen.ivDelete.setOnClickListener(view -> {
            CLUB_Utils.showCustomAlertDialogView(
                    CLUB_VideoViewerActivity.this,
                    "Delete!",
                    "Are you Sure Want to Delete this Video?",
                    positive -> {
                        int currentPosition = screen.vp.getCurrentItem();
                        // Returns early when the list is empty or the page index is past its end,
                        // before any indexing.
                        if (models.size() == 0 || currentPosition > models.size() - 1)
                            return;
                        if (models.get(currentPosition).delete()) {
                            models.remove(currentPosition);
                            // This is the same list object the adapter already holds, so
                            // submitList alone changes nothing. Setting the adapter again rebuilds
                            // the pages, and setCurrentItem returns to the old index, which
                            // ViewPager2 clamps: deleting page 2 of 3 lands on page 1.
                            adapter.submitList(models);
                            screen.vp.setAdapter(adapter);
                            screen.vp.setCurrentItem(currentPosition, false);
                        }
                        // Leaves the viewer once the last recording is gone; a failed delete
                        // leaves the page in place.
                        if (models.size() < 1)
                            finish();
                    },
                    896, 662
            );
        });
        screen.ivShare.setOnClickListener(view -> {
            int currentPosition = screen.vp.getCurrentItem();
            if (models.size() == 0 || currentPosition > models.size() - 1)
                return;
            CLUB_Utils.shareFile(models.get(currentPosition), this, "video/*", "Share Video");
        });

        // The intent is read on every resume, so each return re-selects the file it names; a file
        // that is not in the list only shows a toast.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            File file = (File) bundle.getSerializable("uri");
            if (file!=null) {
                int position = CLUB_Utils.getPositionSimilar(CLUB_FileSelectionModel.convertModel(file), models);
                if (position > -1)
                    screen.vp.setCurrentItem(position, false);
                else
                    Toast.makeText(this, "Position not found.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void videoPlaying() {
        // Called by the adapter when playback starts; the bars hidden here come back on a page
        // change or a back press.
        videoPlaying = true;
        screen.llTop.setVisibility(View.GONE);
        screen.llBottom.setVisibility(View.GONE);
    }

    @Override
    public void requestPrevVideo() {
        // ViewPager2 clamps the target index, so this stays on the first page when already there;
        // no page is selected then, and the request is not kept for a later swipe.
        requestPlayVideo = screen.vp.getCurrentItem() > 0;
        screen.vp.setCurrentItem(screen.vp.getCurrentItem() - 1, false);
    }

    @Override
    public void requestNextVideo() {
        // Plays only if a next page exists: with 5 videos on page 4 the flag stays false, and
        // setCurrentItem is clamped to the same page.
        requestPlayVideo = screen.vp.getCurrentItem() < adapter.getItemCount() - 1;
        screen.vp.setCurrentItem(screen.vp.getCurrentItem() + 1, false);
    }

    @Override
    public void itemClicked(CLUB_FileSelectionModel model) {

    }

    @Override
    public void onBackPressed() {
        // During playback the first back press only brings back the bars and re-sends the current
        // position to the adapter, as a page change does; a second press closes the activity.
        if (videoPlaying) {
            screen.llTop.setVisibility(View.VISIBLE);
            screen.llBottom.setVisibility(View.VISIBLE);
            adapter.setSelectedPosition(screen.vp.getCurrentItem());
            videoPlaying = false;
        } else
            finish();

    }
}
