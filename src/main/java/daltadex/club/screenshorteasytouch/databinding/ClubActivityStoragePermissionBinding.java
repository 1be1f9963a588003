/*
 * Binds the storage-permission layout, a ConstraintLayout root, to typed fields for the btnAllow
 * button, the logo image and the tvNo text. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up the three views in order and either returns a filled instance or
 * throws NullPointerException naming the first one that is missing.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubActivityStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvNo;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ClubActivityStoragePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllow, @NonNull ImageView logo, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.logo = logo;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubActivityStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.club_activity_storage_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivityStoragePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // For example, if btn_allow is found but logo is not, the block exits with missingId "logo"
    // and tv_no is never searched.
    missingId: {
      id = R.id.btn_allow;
      missingId = "btnAllow";
      Button btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.logo;
      missingId = "logo";
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_no;
      missingId = "tvNo";
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ClubActivityStoragePermissionBinding((ConstraintLayout) rootView, btnAllow, logo,
          tvNo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
