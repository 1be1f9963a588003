/*
 * Binds the club_activity_splash_screen layout: three image views are found once under the root
 * and kept as final fields. inflate creates the tree and passes its root to bind, which returns
 * the binding or throws NullPointerException naming the first absent view.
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

public final class ClubActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivLoader, ivSplashIcon and ivTitle are assigned once in the constructor and never change.
   */
  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final ImageView ivSplashIcon;

  @NonNull
  public final ImageView ivTitle;

  private ClubActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoader, @NonNull ImageView ivSplashIcon, @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.ivLoader = ivLoader;
    this.ivSplashIcon = ivSplashIcon;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root element's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root is returned; a non-null parent is needed if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.club_activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Checks run in order ivLoader, ivSplashIcon, ivTitle. If iv_splash_icon alone is absent,
    // ivLoader is found and the message names ivSplashIcon.
    missingId: {
      missingId = "ivLoader";
      ImageView ivLoader = rootView.findViewById(R.id.iv_loader);
      if (ivLoader == null) {
        break missingId;
      }

      missingId = "ivSplashIcon";
      ImageView ivSplashIcon = rootView.findViewById(R.id.iv_splash_icon);
      if (ivSplashIcon == null) {
        break missingId;
      }

      missingId = "ivTitle";
      ImageView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout.
      return new ClubActivitySplashScreenBinding((ConstraintLayout) rootView, ivLoader,
          ivSplashIcon, ivTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
