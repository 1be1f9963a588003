/*
 * Binds the countdown overlay layout. inflate creates the view tree from its layout resource and
 * hands it to bind, which finds the TextView with ID tv_count_down and keeps it as tvCountDown
 * beside the ConstraintLayout root.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubCountDownOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountDown;

  private ClubCountDownOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubCountDownOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubCountDownOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build layout parameters. The view is added to it on the next
    // line only if attachToParent is true.
    View root = inflater.inflate(R.layout.club_count_down_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubCountDownOverlayLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "tvCountDown";
      TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingView;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though the lookup succeeded.
      return new ClubCountDownOverlayLayoutBinding((ConstraintLayout) rootView, tvCountDown);
    }
    // The message uses the field name tvCountDown, not the resource name tv_count_down.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
