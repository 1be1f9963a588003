/*
 * Binds a dialog list layout made of a RecyclerView plus tv_cancel and tv_title text views under a
 * ConstraintLayout root. The inflate overloads funnel into bind, so a layout missing any of the
 * three IDs fails at creation instead of leaving a null field.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubDialogMyRadioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private ClubDialogMyRadioListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubDialogMyRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubDialogMyRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so its layout parameters apply without attaching.
    // The next lines add the root to parent only when asked.
    View root = inflater.inflate(R.layout.club_dialog_my_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubDialogMyRadioListBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run rv, tvCancel, then tvTitle. missingId always holds the name of the lookup in
    // progress, so a failure reports the first of these that is absent.
    missingView: {
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingView;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingView;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingView;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when all three views
      // were found.
      return new ClubDialogMyRadioListBinding((ConstraintLayout) rootView, rv, tvCancel, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
