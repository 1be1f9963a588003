/*
 * Shows a saved video's thumbnail in a transparent, title-less dialog-style activity with a play
 * overlay, plus share, delete and full-screen view actions. It uses the same layout binding as the
 * image preview; here the three option buttons are each sized 378 by 130 and the play icon is
 * shown. The File comes from the "file" extra at the end of onCreate, and a missing bundle or file
 * finishes the activity. A present file is loaded into the image view by Glide and passed to the
 * media scanner.
 */
package daltadex.club.screenshorteasytouch.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

import daltadex.club.screenshorteasytouch.activity.videoViewer.CLUB_VideoViewerActivity;
import daltadex.club.screenshorteasytouch.databinding.ClubDialogVideoPreviewBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_VideoPreviewDialog extends AppCompatActivity {

  private ClubDialogVideoPreviewBinding dialog;
  private File file;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dialog = ClubDialogVideoPreviewBinding.inflate(getLayoutInflater());
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(dialog.getRoot());
    CLUB_HelperResizer.getHeightAndWidth(this);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Outside touches do not close the window; only the close button, an action or Back does.
    setFinishOnTouchOutside(false);
    CLUB_HelperResizer.setWidth(this, dialog.getRoot(), 896);
    CLUB_HelperResizer.setSize(dialog.llOptions, 756, 130, true);
    CLUB_HelperResizer.setSize(dialog.ivDelete, 378, 130, true);
    CLUB_HelperResizer.setSize(dialog.ivShare, 378, 130, true);
    CLUB_HelperResizer.setSize(dialog.ivEdit, 378, 130, true);
    CLUB_HelperResizer.setSize(dialog.iv, 756, 518, true);
    CLUB_HelperResizer.setHeightByWidth(this, dialog.ivClose, 30);
    CLUB_HelperResizer.setHeightByWidth(this, dialog.ivInvisible, 30);
    CLUB_HelperResizer.setHeightByWidth(this, dialog.ivPlay, 170);
    dialog.ivPlay.setVisibility(View.VISIBLE);
    dialog.ivClose.setOnClickListener(view -> finish());

    dialog.ivShare.setOnClickListener(view -> {
      CLUB_Utils.shareFile(file, CLUB_VideoPreviewDialog.this, "video/*", "Share Video");
      finish();
    });

    dialog.ivDelete.setOnClickListener((View view) -> {
      CLUB_Utils.showCustomAlertDialogView(CLUB_VideoPreviewDialog.this, "Delete!", "Are you sure you want to delete this video?",
              view1 -> {
                // A failed delete leaves the screen open with no message.
                if (file.delete()) {
                  Toast.makeText(CLUB_VideoPreviewDialog.this, "Video deleted.", Toast.LENGTH_SHORT).show();
                  finish();
                }
              }, 896, 622);
    });

    // Tapping the thumbnail opens the video viewer with the File under the key "uri" and closes
    // this screen.
    dialog.iv.setOnClickListener(view -> {
      Bundle bundle = new Bundle();
      bundle.putSerializable("uri", file);
      Intent intent = new Intent(CLUB_VideoPreviewDialog.this, CLUB_VideoViewerActivity.class);
      intent.putExtras(bundle);
      startActivity(intent);
      finish();
    });

    if (getIntent() != null) {
      Bundle bundle = getIntent().getExtras();

      if (bundle != null) {
        file = (File) bundle.getSerializable("file");
        if (file != null && file.exists()) {
          Glide.with(CLUB_VideoPreviewDialog.this).load(file).into(dialog.iv);
          // scanFile asks the system media scanner to index this path so other apps can find the
          // video; the null MIME types and null callback mean no type hint and no completion
          // notice.
          MediaScannerConnection.scanFile(CLUB_VideoPreviewDialog.this, new String[]{file.getAbsolutePath()},
                  null, null);
        } else
          finish();
      } else
        finish();
    } else
      finish();
  }
}
