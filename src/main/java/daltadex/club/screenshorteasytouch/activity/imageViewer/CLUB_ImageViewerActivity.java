/*
 * Runs a full-screen pager over the images in the app's Screenshots folder. The edit, share and
 * delete buttons each act on the page in view. onCreate sets up the window and the edit and share
 * handlers, which read the models field only when clicked. onResume reloads and sorts the folder,
 * rebuilds the adapter, returns to the image last viewed and installs the delete handler. On the
 * first resume only, it also jumps to the file passed in the intent under "uri". The models field
 * is replaced on each resume, so every handler works on the latest list.
 */
package daltadex.club.screenshorteasytouch.activity.imageViewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.activity.CLUB_ImageEditorActivity;
import daltadex.club.screenshorteasytouch.adapter.CLUB_ImagePagerAdapter;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityImageViewerBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_ImageViewerActivity extends AppCompatActivity {
    ClubActivityImageViewerBinding screen;
    private CLUB_ImagePagerAdapter adapter;
    private ArrayList<CLUB_FileSelectionModel> models;
    /**
     * This is set on the first resume that has an intent. The "uri" jump then runs once, and later
     * resumes keep whatever page the user moved to.
     */
    private boolean launched=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen= ClubActivityImageViewerBinding.inflate(getLayoutInflater());
        // requestWindowFeature has to come before setContentView; Android throws if content has
        // already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());
        CLUB_HelperResizer.getHeightAndWidth(this);
        screen.ivEdit.setOnClickListener(view -> {
            int currItem = screen.vp.getCurrentItem();
            // The click does nothing on an empty list or an index past the end, for example index
            // 3 when only 3 images remain (indices 0 to 2).
            if (models.size() == 0 || currItem > models.size() - 1)
                return;
            Bundle b = new Bundle();
            // The editor receives the model as a Serializable extra under the key "file".
            b.putSerializable("file", models.get(currItem));
            Intent i = new Intent(CLUB_ImageViewerActivity.this, CLUB_ImageEditorActivity.class).putExtras(b);
            startActivity(i);
        });
        screen.ivShare.setOnClickListener(view -> {
            int currItem = screen.vp.getCurrentItem();
            if (models.size() == 0 || currItem > models.size() - 1)
                return;
            CLUB_Utils.shareFile(models.get(currItem), CLUB_ImageViewerActivity.this, "image/*", "Share Image");
        });
        screen.ivBack.setOnClickListener(view -> onBackPressed());

        CLUB_HelperResizer.setSize(screen.ivShare, 360, 190, true);
        CLUB_HelperResizer.setSize(screen.ivDelete, 360, 190, true);
        CLUB_HelperResizer.setSize(screen.ivEdit, 360, 190, true);

        CLUB_HelperResizer.setHeightByWidth(this, screen.ivBack, 70);
        CLUB_HelperResizer.setHeightByWidth(this, screen.ivInvisible, 70);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list and adapter are rebuilt on every resume, so a change made in the editor shows
        // up when the user returns here. The image in view stays in view.
        CLUB_FileSelectionModel viewed = models == null || models.isEmpty() ? null : models.get(screen.vp.getCurrentItem());
        // The folder is the app storage path followed by "Screenshots", and ImageFileFilter keeps
        // only image files. The page to restore was taken from the old list before this call
        // replaced it.
        models = CLUB_Utils.getFilesFromDirectory(CLUB_Utils.getAppStorageStringPath(this) + File.separator + "Screenshots", new CLUB_Utils.ImageFileFilter());
        CLUB_Utils.sortFiles(models);
        adapter = new CLUB_ImagePagerAdapter(this, models);
        screen.vp.setAdapter(adapter);
        // The kept model is looked up again in the new list by getPositionSimilar. On the first
        // resume viewed is null, and the intent's file decides the page further down.
        if (viewed != null) screen.vp.setCurrentItem(CLUB_Utils.getPositionSimilar(viewed, models), false);

        // The dialog callback reads models and the pager only when it runs, so it deletes from the
        // list of the most recent reload.
        screen.ivDelete.setOnClickListener(view -> CLUB_Utils.showCustomAlertDialogView(CLUB_ImageViewerActivity.this, "Delete!", "Are you Sure Want to Delete this Image?", alertDialog -> {
            int currItem = screen.vp.getCurrentItem();
            if (models.size() == 0 || currItem > models.size() - 1)
                return;
            // The entry leaves the list only if the file was actually deleted. If the delete
            // fails, the list and the pager stay as they were.
            if (models.get(currItem).delete()) {
                models.remove(currItem);
                // A fresh adapter replaces the old one instead of notifying it. Setting the same
                // index afterwards shows the image that followed the deleted one.
                adapter = new CLUB_ImagePagerAdapter(CLUB_ImageViewerActivity.this, models);
                screen.vp.setAdapter(adapter);
                screen.vp.setCurrentItem(currItem, false);
            }
            // The activity closes once the list is empty, including when the delete just emptied
            // it.
            if (models.size() < 1)
                finish();
        }, 448*2, 331*2));


        if (getIntent() != null&&!launched) {
            launched=true;
            Bundle b = getIntent().getExtras();
            if (b != null) {
                // The extra is a java.io.File, despite the key "uri". It is turned into a model so
                // that getPositionSimilar can match it against the list.
                File file = (File) b.getSerializable("uri");
                if (file != null) {
                    CLUB_FileSelectionModel m = CLUB_FileSelectionModel.convertModel(file);
                    int pos = CLUB_Utils.getPositionSimilar(m, models);
                    // A negative position means the file is not in the list. A toast is shown and
                    // the pager keeps its current page.
                    if (pos > -1) {
                        screen.vp.setCurrentItem(pos, false);
                    } else
                        Toast.makeText(this, "Position not found.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // finish runs first, and then the superclass result is returned.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity; the superclass handler is not called.
        finish();
    }
}
