/*
 * Binds the video-viewer layout to public final fields. Its ConstraintLayout root holds image
 * controls for back, delete, invisible and share, two LinearLayouts and a ViewPager2. inflate
 * creates the view tree and passes its root to bind, and bind can also be used on a tree inflated
 * elsewhere. bind looks up the seven views in order and either builds the binding or throws
 * NullPointerException naming the first absent field.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import daltadex.club.screenshorteasytouch.R;

/**
 * Fixed after construction; every field points to a view inside the tree returned by getRoot().
 */
public final class ClubActivityVideoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivInvisible;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ViewPager2 vp;

  private ClubActivityVideoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivInvisible,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivInvisible = ivInvisible;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true. This keeps the choice to
    // add the root in this method, and bind always gets the inflated root, never the parent.
    View root = inflater.inflate(R.layout.club_activity_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below; findViewById searches rootView itself and all its
   * descendants.
   */
  @NonNull
  public static ClubActivityVideoViewerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_invisible;
      missingId = "ivInvisible";
      ImageView ivInvisible = rootView.findViewById(id);
      if (ivInvisible == null) {
        break missingId;
      }

      id = R.id.iv_share;
      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      missingId = "llTop";
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // ViewPager2 comes from AndroidX; if a view of another class has id vp, this assignment
      // throws ClassCastException before the null check is reached.
      id = R.id.vp;
      missingId = "vp";
      ViewPager2 vp = rootView.findViewById(id);
      // If only vp is missing, the six earlier lookups succeed and the message is "Missing
      // required view with ID: vp".
      if (vp == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list: the cast root first, then
      // the seven views.
      return new ClubActivityVideoViewerBinding((ConstraintLayout) rootView, ivBack, ivDelete,
          ivInvisible, ivShare, llBottom, llTop, vp);
    }
    // The exception type is the plain NullPointerException; only its text, taken from missingId,
    // tells which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
