/*
 * Binds the video preview dialog layout. Under a ConstraintLayout root it holds seven ImageViews
 * (iv plus close, delete, edit, invisible, play and share), two LinearLayouts (ll_options,
 * ll_title) and the tv_title TextView. Both inflate overloads create the tree and pass it to bind,
 * which resolves all ten IDs before building the binding, so any binding returned carries non-null
 * references for every field.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubDialogVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivInvisible;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, where every argument has already passed its null check.
   */
  private ClubDialogVideoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ImageView ivInvisible, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull LinearLayout llOptions, @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivInvisible = ivInvisible;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.llOptions = llOptions;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubDialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubDialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The root is attached below only when
    // attachToParent is true, which then requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.club_dialog_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubDialogVideoPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId and breaks out of this block on null,
    // skipping the return. The order is iv, ivClose, ivDelete, ivEdit, ivInvisible, ivPlay,
    // ivShare, llOptions, llTitle, tvTitle, and only the first absent one is named.
    missingView: {
      missingId = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingView;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingView;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingView;
      }

      missingId = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        break missingView;
      }

      missingId = "ivInvisible";
      ImageView ivInvisible = rootView.findViewById(R.id.iv_invisible);
      if (ivInvisible == null) {
        break missingView;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingView;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingView;
      }

      missingId = "llOptions";
      // findViewById's type is inferred from the variable, so a view with ID ll_options that is
      // not a LinearLayout throws ClassCastException here rather than the missing-view exception.
      LinearLayout llOptions = rootView.findViewById(R.id.ll_options);
      if (llOptions == null) {
        break missingView;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingView;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingView;
      }

      // Reached only when all ten lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ClubDialogVideoPreviewBinding((ConstraintLayout) rootView, iv, ivClose, ivDelete,
          ivEdit, ivInvisible, ivPlay, ivShare, llOptions, llTitle, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
