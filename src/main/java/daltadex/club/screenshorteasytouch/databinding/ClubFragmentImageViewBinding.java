/*
 * Binds a fragment layout made of a FrameLayout root and one ImageView with ID iv; both inflate
 * overloads end in bind, and getRoot returns that FrameLayout.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubFragmentImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  private ClubFragmentImageViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubFragmentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubFragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent afterwards only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.club_fragment_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubFragmentImageViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      // On null, the break skips the return and reaches the throw, whose message names iv.
      if (iv == null) {
        break missingView;
      }

      // The root passed to bind must be a FrameLayout for this cast.
      return new ClubFragmentImageViewBinding((FrameLayout) rootView, iv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
