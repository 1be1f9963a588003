/*
 * Inflates the club_my_alert_dialog_view layout and exposes its two buttons and two text views as
 * final fields. Both inflate overloads end in bind, which looks up each required view by id in a
 * fixed order and builds the binding only when all four exist. A missing view stops binding with a
 * NullPointerException that names the first field not found. A layout edit that drops or renames
 * one of these ids therefore fails at inflation time.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubMyAlertDialogViewBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ClubMyAlertDialogViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMyAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMyAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.club_my_alert_dialog_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMyAlertDialogViewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingName;
    // Each step records the field name before its lookup, so a break reports the right view; if
    // btn_yes is absent, missingName is btnYes when control leaves the block.
    missingId: {
      missingName = "btnNo";
      Button btnNo = rootView.findViewById(R.id.btn_no);
      if (btnNo == null) {
        break missingId;
      }

      missingName = "btnYes";
      Button btnYes = rootView.findViewById(R.id.btn_yes);
      if (btnYes == null) {
        break missingId;
      }

      missingName = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ClubMyAlertDialogViewBinding((LinearLayout) rootView, btnNo, btnYes, tvMessage,
          tvTitle);
    }
    // Reached only through a break, after at least one lookup has returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
