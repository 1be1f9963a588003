/*
 * Binds the club_record_screen_layout layout under a ConstraintLayout root and exposes eight image
 * views and one timer text view as final fields. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent and then call bind. bind resolves the nine ids one
 * at a time in a fixed order and constructs the binding only after all are found. The first absent
 * id ends the search and raises a NullPointerException carrying that field's name. Fields are set
 * once in the private constructor, so callers read the views but cannot replace them.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubRecordScreenLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id fabHead, the only camel-case id among this layout's lookups.
   */
  @NonNull
  public final ImageView fabHead;

  @NonNull
  public final ImageView ivBrush;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  /**
   * The one TextView in the set; bind requires it just like the image views.
   */
  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private ClubRecordScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fabHead, @NonNull ImageView ivBrush, @NonNull ImageView ivCamera,
      @NonNull ImageView ivHome, @NonNull ImageView ivPause, @NonNull ImageView ivSetting,
      @NonNull ImageView ivStart, @NonNull ImageView ivStop, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.fabHead = fabHead;
    this.ivBrush = ivBrush;
    this.ivCamera = ivCamera;
    this.ivHome = ivHome;
    this.ivPause = ivPause;
    this.ivSetting = ivSetting;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubRecordScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubRecordScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.club_record_screen_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubRecordScreenLayoutBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingName;
    // Lookup order decides which name is reported when several views are absent: with both iv_home
    // and tv_timer missing, the error names ivHome because its check comes first.
    missingId: {
      missingName = "fabHead";
      ImageView fabHead = rootView.findViewById(R.id.fabHead);
      if (fabHead == null) {
        break missingId;
      }

      missingName = "ivBrush";
      ImageView ivBrush = rootView.findViewById(R.id.iv_brush);
      if (ivBrush == null) {
        break missingId;
      }

      missingName = "ivCamera";
      ImageView ivCamera = rootView.findViewById(R.id.iv_camera);
      if (ivCamera == null) {
        break missingId;
      }

      missingName = "ivHome";
      ImageView ivHome = rootView.findViewById(R.id.iv_home);
      if (ivHome == null) {
        break missingId;
      }

      missingName = "ivPause";
      ImageView ivPause = rootView.findViewById(R.id.iv_pause);
      if (ivPause == null) {
        break missingId;
      }

      missingName = "ivSetting";
      ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        break missingId;
      }

      missingName = "ivStart";
      ImageView ivStart = rootView.findViewById(R.id.iv_start);
      if (ivStart == null) {
        break missingId;
      }

      missingName = "ivStop";
      ImageView ivStop = rootView.findViewById(R.id.iv_stop);
      if (ivStop == null) {
        break missingId;
      }

      missingName = "tvTimer";
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      // All nine views were found; the cast needs a ConstraintLayout top element.
      return new ClubRecordScreenLayoutBinding((ConstraintLayout) rootView, fabHead, ivBrush,
          ivCamera, ivHome, ivPause, ivSetting, ivStart, ivStop, tvTimer);
    }
    // Reached only through a break; missingName holds the field whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
