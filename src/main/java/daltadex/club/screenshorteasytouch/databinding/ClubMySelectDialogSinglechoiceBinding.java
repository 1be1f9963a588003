/*
 * Binds the club_my_select_dialog_singlechoice layout, whose root is a CheckedTextView, and
 * exposes the view with the platform id android.R.id.text1. bind throws if no view with that id is
 * found. findViewById also matches the view it is called on, so the root itself can satisfy the
 * lookup; text1 and the root are then the same view.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubMySelectDialogSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ClubMySelectDialogSinglechoiceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMySelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMySelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view itself comes back for bind.
    View root = inflater.inflate(R.layout.club_my_select_dialog_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMySelectDialogSinglechoiceBinding bind(@NonNull View rootView) {
    CheckedTextView text1 = rootView.findViewById(android.R.id.text1);
    if (text1 == null) {
      // The message names the field, text1, rather than the resource id.
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    // The cast requires the layout root to be a CheckedTextView; any other root type throws
    // ClassCastException.
    return new ClubMySelectDialogSinglechoiceBinding((CheckedTextView) rootView, text1);
  }
}
