/*
 * Binds a view tree inflated from R.layout.club_image_toast_view, whose root is a
 * ConstraintLayout, and keeps one descendant ImageView found under R.id.iv. inflate defers to
 * bind, which returns a binding only when that view exists and otherwise throws
 * NullPointerException naming iv.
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

public final class ClubImageToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  private ClubImageToastViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubImageToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubImageToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.club_image_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubImageToastViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by it.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv;
      missingName = "iv";
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type raises ClassCastException
      // even after the ImageView was found.
      return new ClubImageToastViewBinding((ConstraintLayout) rootView, iv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
