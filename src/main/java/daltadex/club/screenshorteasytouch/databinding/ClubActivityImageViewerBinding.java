/*
 * Holds the eight named views of the club_activity_image_viewer layout as final typed fields next
 * to its root. inflate builds the view tree and passes the root to bind. bind checks each ID in a
 * fixed order and either returns the binding or throws NullPointerException naming the first field
 * whose view is absent.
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

public final class ClubActivityImageViewerBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the argument to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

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

  /**
   * Private, so bind is the only way to create an instance, and every view passed in has already
   * passed a null check.
   */
  private ClubActivityImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivInvisible, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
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
  public static ClubActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.club_activity_image_viewer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivityImageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // The string is updated before each lookup, so a break leaves the field name of the view that
    // was just found missing. For example, with iv_edit absent, ivBack and ivDelete are found and
    // the message names ivEdit.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "ivInvisible";
      ImageView ivInvisible = rootView.findViewById(R.id.iv_invisible);
      if (ivInvisible == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llTop";
      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager2 vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast requires the root element to be a
      // ConstraintLayout.
      return new ClubActivityImageViewerBinding((ConstraintLayout) rootView, ivBack, ivDelete,
          ivEdit, ivInvisible, ivShare, llBottom, llTop, vp);
    }
    // Reports the camelCase field name, not the resource ID such as iv_share.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
