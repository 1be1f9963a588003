/*
 * Shows a saved image in a transparent, title-less dialog-style activity with delete, share, edit
 * and full-view actions. onCreate sizes the views and wires each button to a handler that reads
 * the shared file field. Only at its end does it take that File from the intent extras under
 * "file"; when the extras are absent or the file does not exist, the activity finishes instead of
 * loading the image with Glide. Each action that leaves this screen starts the next activity or
 * share flow and then finishes this one.
 */
package daltadex.club.screenshorteasytouch.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

import daltadex.club.screenshorteasytouch.activity.CLUB_ImageEditorActivity;
import daltadex.club.screenshorteasytouch.activity.imageViewer.CLUB_ImageViewerActivity;
import daltadex.club.screenshorteasytouch.databinding.ClubDialogVideoPreviewBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_ImagePreviewDialog extends AppCompatActivity {
    private ClubDialogVideoPreviewBinding dialog;
    private File file;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      dialog = ClubDialogVideoPreviewBinding.inflate(getLayoutInflater());
      // The no-title feature is requested before setContentView, because window features cannot be
      // requested once content has been added.
      supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(dialog.getRoot());
      CLUB_HelperResizer.getHeightAndWidth(this);

      dialog.tvTitle.setText("Image Save");

      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Touches outside the window do not close it, so it closes only through its buttons or Back.
      setFinishOnTouchOutside(false);

      CLUB_HelperResizer.setWidth(this, dialog.getRoot(), 896);

      CLUB_HelperResizer.setSize(dialog.llOptions, 756, 130, true);
      CLUB_HelperResizer.setHeight(this, dialog.ivDelete, 130);
      CLUB_HelperResizer.setHeight(this, dialog.ivShare, 130);
      CLUB_HelperResizer.setHeight(this, dialog.ivEdit, 130);

      CLUB_HelperResizer.setSize(dialog.iv, 756, 518, true);

      CLUB_HelperResizer.setHeightByWidth(this, dialog.ivClose, 30);
      CLUB_HelperResizer.setHeightByWidth(this, dialog.ivInvisible, 30);

      // The edit button is made visible here; the video preview, which uses the same layout
      // binding, does not do this.
      dialog.ivEdit.setVisibility(View.VISIBLE);

      // The click handlers read file when tapped, after onCreate has assigned it at its end.
      dialog.ivEdit.setOnClickListener(view -> {
          Bundle bundle = new Bundle();
          bundle.putSerializable("file", file);
          startActivity(new Intent(CLUB_ImagePreviewDialog.this, CLUB_ImageEditorActivity.class).putExtras(bundle));
          finish();
      });

      dialog.ivDelete.setOnClickListener(view -> CLUB_Utils.showCustomAlertDialogView(CLUB_ImagePreviewDialog.this, "Delete!", "Are you sure you want to delete this image?",
              view1 -> {
                  // If delete returns false, no message is shown and the screen stays open.
                  if (file.delete()) {
                      Toast.makeText(this, "Image deleted.", Toast.LENGTH_SHORT).show();
                      finish();
                  }
              }, 896, 622));

      setFinishOnTouchOutside(false);

      // These direct layout-param writes run after the resizer calls and replace the root width
      // and image height set above.
      dialog.getRoot().getLayoutParams().width = CLUB_Utils.getDisplayWidthPercent(80.0F);
      dialog.iv.getLayoutParams().height = CLUB_Utils.getDisplayWidthPercent(70.0F);

      dialog.ivClose.setOnClickListener(view -> finish());

      dialog.ivShare.setOnClickListener(view -> {
          CLUB_Utils.shareFile(file, CLUB_ImagePreviewDialog.this, "image/*", "Share Image");
          finish();
      });

      dialog.iv.setOnClickListener(view -> {
          Bundle bundle = new Bundle();
          // The viewer receives the same File under the key "uri", whereas the editor above gets
          // it under "file".
          bundle.putSerializable("uri", file);
          Intent intent = new Intent(CLUB_ImagePreviewDialog.this, CLUB_ImageViewerActivity.class);
          intent.putExtras(bundle);
          startActivity(intent);
          finish();
      });

      if (getIntent() != null) {
          Bundle bundle = getIntent().getExtras();
          if (bundle != null) {
              file = (File) bundle.getSerializable("file");
              if (file != null && file.exists())
                  Glide.with(this).load(file).into(dialog.iv);
              else
                  finish();
          } else
              finish();
      } else
          finish();
  }
}
