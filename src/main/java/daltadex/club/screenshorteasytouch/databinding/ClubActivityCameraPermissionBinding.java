/*
 * Looks up the allow button, logo and tvNo text view of the camera permission layout and keeps
 * them in typed fields. inflate inflates the layout detached, attaches it only when attachToParent
 * is set, then calls bind, which resolves each ID in turn and fails on the first view that is not
 * found.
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

public final class ClubActivityCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvNo;

  private ClubActivityCameraPermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static ClubActivityCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, so bind receives the inflated root itself and not the
    // parent; a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.club_activity_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivityCameraPermissionBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its view name; a null result breaks out of the labelled block to
    // the throw below.
    missingId: {
      missingId = "btnAllow";
      Button btnAllow = rootView.findViewById(R.id.btn_allow);
      if (btnAllow == null) {
        break missingId;
      }

      missingId = "logo";
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingId = "tvNo";
      TextView tvNo = rootView.findViewById(R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }

      return new ClubActivityCameraPermissionBinding((ConstraintLayout) rootView, btnAllow, logo,
          tvNo);
    }
    // The message names the first view that was not found, in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
