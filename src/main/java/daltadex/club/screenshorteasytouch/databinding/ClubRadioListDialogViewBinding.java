/*
 * Binds the club_radio_list_dialog_view layout and exposes a text view and an image view under a
 * LinearLayout root. Both inflate overloads go through bind, which finds rb_text and then rb_view.
 * It returns the binding only if both exist, and otherwise throws a NullPointerException naming
 * the first missing field.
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
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubRadioListDialogViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rbText;

  @NonNull
  public final ImageView rbView;

  private ClubRadioListDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView rbText,
      @NonNull ImageView rbView) {
    this.rootView = rootView;
    this.rbText = rbText;
    this.rbView = rbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubRadioListDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubRadioListDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.club_radio_list_dialog_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubRadioListDialogViewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingName;
    // Example: rb_text present but rb_view absent leaves missingName as rbView at the break.
    missingId: {
      missingName = "rbText";
      TextView rbText = rootView.findViewById(R.id.rb_text);
      if (rbText == null) {
        break missingId;
      }

      missingName = "rbView";
      ImageView rbView = rootView.findViewById(R.id.rb_view);
      if (rbView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs a LinearLayout root.
      return new ClubRadioListDialogViewBinding((LinearLayout) rootView, rbText, rbView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
