/*
 * Binds the club_screenshot_overlay_layout layout, which has a ConstraintLayout root and one
 * required image view looked up by the id fabHead. Both inflate overloads go through bind, which
 * throws a NullPointerException naming fabHead if that view is absent.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubScreenshotOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fabHead;

  private ClubScreenshotOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fabHead) {
    this.rootView = rootView;
    this.fabHead = fabHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubScreenshotOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubScreenshotOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.club_screenshot_overlay_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubScreenshotOverlayLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // Even with one view, the name is recorded before the lookup, so the message takes the same
    // form as in the larger bindings.
    missingId: {
      missingName = "fabHead";
      ImageView fabHead = rootView.findViewById(R.id.fabHead);
      if (fabHead == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ClubScreenshotOverlayLayoutBinding((ConstraintLayout) rootView, fabHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
