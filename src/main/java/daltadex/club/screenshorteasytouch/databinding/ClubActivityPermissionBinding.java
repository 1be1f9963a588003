/*
 * Binds the club_activity_permission layout, which has one looked-up view, the btn_permission
 * button. inflate builds the tree and bind either wraps the root and that button, or throws when
 * the button is absent.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPermission;

  private ClubActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPermission) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's declared layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root, which bind needs; attachment is done
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.club_activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // A single check: the label lets the absent case fall through to the throw.
    missingId: {
      missingId = "btnPermission";
      Button btnPermission = rootView.findViewById(R.id.btn_permission);
      if (btnPermission == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ClubActivityPermissionBinding((ConstraintLayout) rootView, btnPermission);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
