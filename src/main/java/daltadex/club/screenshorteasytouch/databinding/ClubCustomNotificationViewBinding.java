/*
 * Binds the custom notification layout, a LinearLayout holding eleven ImageViews. Six are looked
 * up under ll_ IDs (exit, pause, resume, screenshot, start record, stop record) and five under
 * view_ IDs for the same actions except exit. inflate builds the tree and calls bind, which
 * resolves every ID in a fixed order and either returns a binding with all eleven references
 * filled or throws. Callers then reach the views through the public final fields and the root
 * through getRoot.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubCustomNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView llExit;

  @NonNull
  public final ImageView llPause;

  @NonNull
  public final ImageView llResume;

  @NonNull
  public final ImageView llScreenshot;

  @NonNull
  public final ImageView llStartRecord;

  @NonNull
  public final ImageView llStopRecord;

  @NonNull
  public final ImageView viewPause;

  @NonNull
  public final ImageView viewResume;

  @NonNull
  public final ImageView viewScreenshot;

  @NonNull
  public final ImageView viewStartRecord;

  @NonNull
  public final ImageView viewStopRecord;

  /**
   * Private, so instances only come from bind, which passes each argument only after its lookup
   * returned non-null; every public field is therefore set.
   */
  private ClubCustomNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView llExit, @NonNull ImageView llPause, @NonNull ImageView llResume,
      @NonNull ImageView llScreenshot, @NonNull ImageView llStartRecord,
      @NonNull ImageView llStopRecord, @NonNull ImageView viewPause, @NonNull ImageView viewResume,
      @NonNull ImageView viewScreenshot, @NonNull ImageView viewStartRecord,
      @NonNull ImageView viewStopRecord) {
    this.rootView = rootView;
    this.llExit = llExit;
    this.llPause = llPause;
    this.llResume = llResume;
    this.llScreenshot = llScreenshot;
    this.llStartRecord = llStartRecord;
    this.llStopRecord = llStopRecord;
    this.viewPause = viewPause;
    this.viewResume = viewResume;
    this.viewScreenshot = viewScreenshot;
    this.viewStartRecord = viewStartRecord;
    this.viewStopRecord = viewStopRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubCustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubCustomNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, so attaching happens in one place
    // below and the parent only shapes the layout parameters. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.club_custom_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubCustomNotificationViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. Lookups run in
    // the order written, so only the first absent view is reported: if both ll_pause and
    // view_resume are missing, the message ends in llPause.
    missingView: {
      missingId = "llExit";
      ImageView llExit = rootView.findViewById(R.id.ll_exit);
      if (llExit == null) {
        break missingView;
      }

      missingId = "llPause";
      ImageView llPause = rootView.findViewById(R.id.ll_pause);
      if (llPause == null) {
        break missingView;
      }

      missingId = "llResume";
      ImageView llResume = rootView.findViewById(R.id.ll_resume);
      if (llResume == null) {
        break missingView;
      }

      missingId = "llScreenshot";
      ImageView llScreenshot = rootView.findViewById(R.id.ll_screenshot);
      if (llScreenshot == null) {
        break missingView;
      }

      missingId = "llStartRecord";
      ImageView llStartRecord = rootView.findViewById(R.id.ll_start_record);
      if (llStartRecord == null) {
        break missingView;
      }

      missingId = "llStopRecord";
      ImageView llStopRecord = rootView.findViewById(R.id.ll_stop_record);
      if (llStopRecord == null) {
        break missingView;
      }

      missingId = "viewPause";
      ImageView viewPause = rootView.findViewById(R.id.view_pause);
      if (viewPause == null) {
        break missingView;
      }

      missingId = "viewResume";
      ImageView viewResume = rootView.findViewById(R.id.view_resume);
      if (viewResume == null) {
        break missingView;
      }

      missingId = "viewScreenshot";
      ImageView viewScreenshot = rootView.findViewById(R.id.view_screenshot);
      if (viewScreenshot == null) {
        break missingView;
      }

      missingId = "viewStartRecord";
      ImageView viewStartRecord = rootView.findViewById(R.id.view_start_record);
      if (viewStartRecord == null) {
        break missingView;
      }

      missingId = "viewStopRecord";
      ImageView viewStopRecord = rootView.findViewById(R.id.view_stop_record);
      if (viewStopRecord == null) {
        break missingView;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root passed to bind
      // to be a LinearLayout; otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new ClubCustomNotificationViewBinding((LinearLayout) rootView, llExit, llPause,
          llResume, llScreenshot, llStartRecord, llStopRecord, viewPause, viewResume,
          viewScreenshot, viewStartRecord, viewStopRecord);
    }
    // missingId holds the field name of the failed lookup, so the message reads "Missing required
    // view with ID: viewStopRecord" rather than naming the resource ID view_stop_record.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
