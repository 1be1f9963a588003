/*
 * Wraps an inflated close-overlay layout whose root is a ConstraintLayout and exposes its one
 * ImageView as fabHead. Both inflate overloads end in bind, which looks the view up by ID, and
 * getRoot returns the same root that bind received.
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

public final class ClubCloseOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fabHead;

  private ClubCloseOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ClubCloseOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubCloseOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters. Attaching
    // happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.club_close_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubCloseOverlayLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // missingId is set before each lookup. If findViewById returns null, the exception thrown
      // after the block then names that view.
      missingId = "fabHead";
      ImageView fabHead = rootView.findViewById(R.id.fabHead);
      if (fabHead == null) {
        break missingView;
      }

      return new ClubCloseOverlayLayoutBinding((ConstraintLayout) rootView, fabHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
