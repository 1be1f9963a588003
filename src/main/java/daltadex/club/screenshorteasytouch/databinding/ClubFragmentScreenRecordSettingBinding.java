/*
 * Wraps a view tree inflated from R.layout.club_fragment_screen_record_setting and holds direct
 * references to 24 of its descendants: three CheckBoxes, nine ImageViews, six LinearLayouts and
 * six TextViews. Both inflate overloads funnel into bind. bind looks up each view by its R.id in
 * declaration order and either builds the object with all of them or throws. A caller therefore
 * gets a binding whose every field is set, or an exception, and never a partly filled one. The
 * root must be a FrameLayout because bind casts it, and getRoot returns that same root for the
 * caller to place on screen.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubFragmentScreenRecordSettingBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the very View passed to bind after a
   * cast, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields refer to live views inside rootView, so reading isChecked or attaching listeners
   * here acts on what is displayed, not on a snapshot.
   */
  @NonNull
  public final CheckBox cbRecordAudio;

  @NonNull
  public final CheckBox cbRecordingButton;

  @NonNull
  public final CheckBox cbShakeToStopRecording;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView iconRecordAudio;

  @NonNull
  public final ImageView iconShake;

  @NonNull
  public final ImageView iconStorage;

  @NonNull
  public final ImageView ivCountDownLogo;

  @NonNull
  public final ImageView ivFpsLogo;

  @NonNull
  public final ImageView ivOrientationLogo;

  @NonNull
  public final ImageView ivQualityLogo;

  @NonNull
  public final ImageView ivResolutionLogo;

  /**
   * Every field, these included, is found by R.id under rootView, so removing or renaming an id in
   * the layout makes bind throw instead of leaving a field null.
   */
  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final LinearLayout llFps;

  @NonNull
  public final LinearLayout llOrientation;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final LinearLayout llStorage;

  @NonNull
  public final TextView tvCountDownSelected;

  @NonNull
  public final TextView tvFpsSelected;

  @NonNull
  public final TextView tvOrientationSelected;

  @NonNull
  public final TextView tvQualitySelected;

  @NonNull
  public final TextView tvResolutionSelected;

  @NonNull
  public final TextView tvSaveLocation;

  /**
   * Only stores references and checks nothing itself; it relies on bind having confirmed each view
   * before this call.
   */
  private ClubFragmentScreenRecordSettingBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbRecordAudio, @NonNull CheckBox cbRecordingButton,
      @NonNull CheckBox cbShakeToStopRecording, @NonNull ImageView iconNotification,
      @NonNull ImageView iconRecordAudio, @NonNull ImageView iconShake,
      @NonNull ImageView iconStorage, @NonNull ImageView ivCountDownLogo,
      @NonNull ImageView ivFpsLogo, @NonNull ImageView ivOrientationLogo,
      @NonNull ImageView ivQualityLogo, @NonNull ImageView ivResolutionLogo,
      @NonNull LinearLayout llCountDown, @NonNull LinearLayout llFps,
      @NonNull LinearLayout llOrientation, @NonNull LinearLayout llQuality,
      @NonNull LinearLayout llResolution, @NonNull LinearLayout llStorage,
      @NonNull TextView tvCountDownSelected, @NonNull TextView tvFpsSelected,
      @NonNull TextView tvOrientationSelected, @NonNull TextView tvQualitySelected,
      @NonNull TextView tvResolutionSelected, @NonNull TextView tvSaveLocation) {
    this.rootView = rootView;
    this.cbRecordAudio = cbRecordAudio;
    this.cbRecordingButton = cbRecordingButton;
    this.cbShakeToStopRecording = cbShakeToStopRecording;
    this.iconNotification = iconNotification;
    this.iconRecordAudio = iconRecordAudio;
    this.iconShake = iconShake;
    this.iconStorage = iconStorage;
    this.ivCountDownLogo = ivCountDownLogo;
    this.ivFpsLogo = ivFpsLogo;
    this.ivOrientationLogo = ivOrientationLogo;
    this.ivQualityLogo = ivQualityLogo;
    this.ivResolutionLogo = ivResolutionLogo;
    this.llCountDown = llCountDown;
    this.llFps = llFps;
    this.llOrientation = llOrientation;
    this.llQuality = llQuality;
    this.llResolution = llResolution;
    this.llStorage = llStorage;
    this.tvCountDownSelected = tvCountDownSelected;
    this.tvFpsSelected = tvFpsSelected;
    this.tvOrientationSelected = tvOrientationSelected;
    this.tvQualitySelected = tvQualitySelected;
    this.tvResolutionSelected = tvResolutionSelected;
    this.tvSaveLocation = tvSaveLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubFragmentScreenRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root element, so
    // whoever adds getRoot to a container must give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubFragmentScreenRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams for the root. attachToRoot
    // stays false so inflate returns the inflated root itself rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.club_fragment_screen_record_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubFragmentScreenRecordSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by it.
    int id;
    String missingName;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. Each break follows an assignment to missingName, so Java treats it as definitely
    // assigned there.
    missingId: {
      id = R.id.cb_record_audio;
      missingName = "cbRecordAudio";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view found under the id but of another class fails the implicit cast with
      // ClassCastException rather than taking the null path.
      CheckBox cbRecordAudio = rootView.findViewById(id);
      if (cbRecordAudio == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only one name is reported even when several views are
      // absent: with cbRecordingButton and tvSaveLocation both missing, the message names
      // cbRecordingButton.
      id = R.id.cb_recording_button;
      missingName = "cbRecordingButton";
      CheckBox cbRecordingButton = rootView.findViewById(id);
      if (cbRecordingButton == null) {
        break missingId;
      }

      id = R.id.cb_shake_to_stop_recording;
      missingName = "cbShakeToStopRecording";
      CheckBox cbShakeToStopRecording = rootView.findViewById(id);
      if (cbShakeToStopRecording == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      missingName = "iconNotification";
      ImageView iconNotification = rootView.findViewById(id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.icon_record_audio;
      missingName = "iconRecordAudio";
      ImageView iconRecordAudio = rootView.findViewById(id);
      if (iconRecordAudio == null) {
        break missingId;
      }

      id = R.id.icon_shake;
      missingName = "iconShake";
      ImageView iconShake = rootView.findViewById(id);
      if (iconShake == null) {
        break missingId;
      }

      id = R.id.icon_storage;
      missingName = "iconStorage";
      ImageView iconStorage = rootView.findViewById(id);
      if (iconStorage == null) {
        break missingId;
      }

      id = R.id.iv_count_down_logo;
      missingName = "ivCountDownLogo";
      ImageView ivCountDownLogo = rootView.findViewById(id);
      if (ivCountDownLogo == null) {
        break missingId;
      }

      id = R.id.iv_fps_logo;
      missingName = "ivFpsLogo";
      ImageView ivFpsLogo = rootView.findViewById(id);
      if (ivFpsLogo == null) {
        break missingId;
      }

      id = R.id.iv_orientation_logo;
      missingName = "ivOrientationLogo";
      ImageView ivOrientationLogo = rootView.findViewById(id);
      if (ivOrientationLogo == null) {
        break missingId;
      }

      id = R.id.iv_quality_logo;
      missingName = "ivQualityLogo";
      ImageView ivQualityLogo = rootView.findViewById(id);
      if (ivQualityLogo == null) {
        break missingId;
      }

      id = R.id.iv_resolution_logo;
      missingName = "ivResolutionLogo";
      ImageView ivResolutionLogo = rootView.findViewById(id);
      if (ivResolutionLogo == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      missingName = "llCountDown";
      LinearLayout llCountDown = rootView.findViewById(id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_fps;
      missingName = "llFps";
      LinearLayout llFps = rootView.findViewById(id);
      if (llFps == null) {
        break missingId;
      }

      id = R.id.ll_orientation;
      missingName = "llOrientation";
      LinearLayout llOrientation = rootView.findViewById(id);
      if (llOrientation == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      missingName = "llQuality";
      LinearLayout llQuality = rootView.findViewById(id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_resolution;
      missingName = "llResolution";
      LinearLayout llResolution = rootView.findViewById(id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.ll_storage;
      missingName = "llStorage";
      LinearLayout llStorage = rootView.findViewById(id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.tv_count_down_selected;
      missingName = "tvCountDownSelected";
      TextView tvCountDownSelected = rootView.findViewById(id);
      if (tvCountDownSelected == null) {
        break missingId;
      }

      id = R.id.tv_fps_selected;
      missingName = "tvFpsSelected";
      TextView tvFpsSelected = rootView.findViewById(id);
      if (tvFpsSelected == null) {
        break missingId;
      }

      id = R.id.tv_orientation_selected;
      missingName = "tvOrientationSelected";
      TextView tvOrientationSelected = rootView.findViewById(id);
      if (tvOrientationSelected == null) {
        break missingId;
      }

      id = R.id.tv_quality_selected;
      missingName = "tvQualitySelected";
      TextView tvQualitySelected = rootView.findViewById(id);
      if (tvQualitySelected == null) {
        break missingId;
      }

      id = R.id.tv_resolution_selected;
      missingName = "tvResolutionSelected";
      TextView tvResolutionSelected = rootView.findViewById(id);
      if (tvResolutionSelected == null) {
        break missingId;
      }

      id = R.id.tv_save_location;
      missingName = "tvSaveLocation";
      TextView tvSaveLocation = rootView.findViewById(id);
      if (tvSaveLocation == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. Arguments must follow the constructor's
      // parameter order exactly, because many share a type and a swapped pair would still compile.
      return new ClubFragmentScreenRecordSettingBinding((FrameLayout) rootView, cbRecordAudio,
          cbRecordingButton, cbShakeToStopRecording, iconNotification, iconRecordAudio, iconShake,
          iconStorage, ivCountDownLogo, ivFpsLogo, ivOrientationLogo, ivQualityLogo,
          ivResolutionLogo, llCountDown, llFps, llOrientation, llQuality, llResolution, llStorage,
          tvCountDownSelected, tvFpsSelected, tvOrientationSelected, tvQualitySelected,
          tvResolutionSelected, tvSaveLocation);
    }
    // For example, with cbShakeToStopRecording absent the message reads Missing required view with
    // ID: cbShakeToStopRecording, carrying the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
