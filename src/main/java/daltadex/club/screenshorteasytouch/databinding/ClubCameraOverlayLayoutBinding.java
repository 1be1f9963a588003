/*
 * Binds the camera overlay layout, a ConstraintLayout root with three image controls (close, flip,
 * size) and a TextureView, to public final fields. inflate builds the tree and passes its root to
 * bind. bind looks up the four views in order and either returns a filled binding or throws
 * NullPointerException naming the first missing field.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubCameraOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivSize;

  /**
   * A platform TextureView; this class only holds the reference and never touches its surface.
   */
  @NonNull
  public final TextureView textureView;

  private ClubCameraOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlip, @NonNull ImageView ivSize,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFlip = ivFlip;
    this.ivSize = ivSize;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubCameraOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubCameraOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root rather than parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.club_camera_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the ids checked here are required; other views in the layout are ignored.
   */
  @NonNull
  public static ClubCameraOverlayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      missingId = "ivFlip";
      ImageView ivFlip = rootView.findViewById(id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_size;
      missingId = "ivSize";
      ImageView ivSize = rootView.findViewById(id);
      if (ivSize == null) {
        break missingId;
      }

      // If texture_view is missing after the three image views are found, the error names
      // "textureView".
      id = R.id.texture_view;
      missingId = "textureView";
      TextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new ClubCameraOverlayLayoutBinding((ConstraintLayout) rootView, ivClose, ivFlip,
          ivSize, textureView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
