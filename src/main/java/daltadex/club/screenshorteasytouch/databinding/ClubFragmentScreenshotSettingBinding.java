/*
 * Wraps a view tree inflated from R.layout.club_fragment_screenshot_setting and keeps typed
 * references to 28 of its descendants: five CheckBoxes, eleven ImageViews, six LinearLayouts and
 * six TextViews. Both inflate overloads end in bind, which resolves every view by its R.id, one
 * after another, and constructs the binding only when none is missing. On the first miss it throws
 * NullPointerException naming the field, so no caller ever holds a partly populated instance. The
 * root passed to bind has to be a FrameLayout, and getRoot gives back that same object.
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

/**
 * Construction goes only through bind because the constructor is private. Every public field is
 * final, so a binding stays tied to the views it found, and a replaced tree needs a new call to
 * bind.
 */
public final class ClubFragmentScreenshotSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; it is the View given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five CheckBox fields give direct access to the live widgets, so reading or changing their
   * checked state here changes the displayed views.
   */
  @NonNull
  public final CheckBox cbHideNavigationBar;

  @NonNull
  public final CheckBox cbHideStatusBar;

  @NonNull
  public final CheckBox cbLockOverlay;

  @NonNull
  public final CheckBox cbOverlayMode;

  @NonNull
  public final CheckBox cbShakeToSs;

  /**
   * The icon and iv fields are all plain ImageViews; the prefix makes no difference to how bind
   * finds or checks them.
   */
  @NonNull
  public final ImageView iconExcludeNavigation;

  @NonNull
  public final ImageView iconExcludeStatus;

  @NonNull
  public final ImageView iconLockOverlay;

  @NonNull
  public final ImageView iconOverlay;

  @NonNull
  public final ImageView iconShake;

  @NonNull
  public final ImageView iconStorage;

  @NonNull
  public final ImageView ivActionAfterCaptureLogo;

  @NonNull
  public final ImageView ivIconSize;

  @NonNull
  public final ImageView ivIconSizeLogo;

  @NonNull
  public final ImageView ivImageFileFormatLogo;

  @NonNull
  public final ImageView ivImageQualityLogo;

  /**
   * Each LinearLayout is required just like the leaf views. If the layout drops one of these ids,
   * bind fails on it even when that row's children are still present.
   */
  @NonNull
  public final LinearLayout llActionAfterCapture;

  @NonNull
  public final LinearLayout llIconSize;

  @NonNull
  public final LinearLayout llImageFileFormat;

  @NonNull
  public final LinearLayout llImageQuality;

  @NonNull
  public final LinearLayout llOverlaySettings;

  @NonNull
  public final LinearLayout llSaveImageSettings;

  /**
   * TextViews are held directly, so text written here goes straight into the inflated tree; this
   * class only looks them up and sets none of them.
   */
  @NonNull
  public final TextView tvActionAfterCaptureSelected;

  @NonNull
  public final TextView tvIconSizeSelected;

  @NonNull
  public final TextView tvIconSizeTitle;

  @NonNull
  public final TextView tvImageFileFormatSelected;

  @NonNull
  public final TextView tvImageQualitySelected;

  @NonNull
  public final TextView tvStorageLocation;

  /**
   * Performs no lookups or null checks. It trusts bind, its only caller, to pass 28 views already
   * confirmed non-null in matching order.
   */
  private ClubFragmentScreenshotSettingBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbHideNavigationBar, @NonNull CheckBox cbHideStatusBar,
      @NonNull CheckBox cbLockOverlay, @NonNull CheckBox cbOverlayMode,
      @NonNull CheckBox cbShakeToSs, @NonNull ImageView iconExcludeNavigation,
      @NonNull ImageView iconExcludeStatus, @NonNull ImageView iconLockOverlay,
      @NonNull ImageView iconOverlay, @NonNull ImageView iconShake, @NonNull ImageView iconStorage,
      @NonNull ImageView ivActionAfterCaptureLogo, @NonNull ImageView ivIconSize,
      @NonNull ImageView ivIconSizeLogo, @NonNull ImageView ivImageFileFormatLogo,
      @NonNull ImageView ivImageQualityLogo, @NonNull LinearLayout llActionAfterCapture,
      @NonNull LinearLayout llIconSize, @NonNull LinearLayout llImageFileFormat,
      @NonNull LinearLayout llImageQuality, @NonNull LinearLayout llOverlaySettings,
      @NonNull LinearLayout llSaveImageSettings, @NonNull TextView tvActionAfterCaptureSelected,
      @NonNull TextView tvIconSizeSelected, @NonNull TextView tvIconSizeTitle,
      @NonNull TextView tvImageFileFormatSelected, @NonNull TextView tvImageQualitySelected,
      @NonNull TextView tvStorageLocation) {
    this.rootView = rootView;
    this.cbHideNavigationBar = cbHideNavigationBar;
    this.cbHideStatusBar = cbHideStatusBar;
    this.cbLockOverlay = cbLockOverlay;
    this.cbOverlayMode = cbOverlayMode;
    this.cbShakeToSs = cbShakeToSs;
    this.iconExcludeNavigation = iconExcludeNavigation;
    this.iconExcludeStatus = iconExcludeStatus;
    this.iconLockOverlay = iconLockOverlay;
    this.iconOverlay = iconOverlay;
    this.iconShake = iconShake;
    this.iconStorage = iconStorage;
    this.ivActionAfterCaptureLogo = ivActionAfterCaptureLogo;
    this.ivIconSize = ivIconSize;
    this.ivIconSizeLogo = ivIconSizeLogo;
    this.ivImageFileFormatLogo = ivImageFileFormatLogo;
    this.ivImageQualityLogo = ivImageQualityLogo;
    this.llActionAfterCapture = llActionAfterCapture;
    this.llIconSize = llIconSize;
    this.llImageFileFormat = llImageFileFormat;
    this.llImageQuality = llImageQuality;
    this.llOverlaySettings = llOverlaySettings;
    this.llSaveImageSettings = llSaveImageSettings;
    this.tvActionAfterCaptureSelected = tvActionAfterCaptureSelected;
    this.tvIconSizeSelected = tvIconSizeSelected;
    this.tvIconSizeTitle = tvIconSizeTitle;
    this.tvImageFileFormatSelected = tvImageFileFormatSelected;
    this.tvImageQualitySelected = tvImageQualitySelected;
    this.tvStorageLocation = tvStorageLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubFragmentScreenshotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout_ attributes on the root element, so the root
    // has no LayoutParams until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubFragmentScreenshotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams here. With attachToRoot false, LayoutInflater
    // returns the inflated root, which bind requires, instead of parent.
    View root = inflater.inflate(R.layout.club_fragment_screenshot_setting, parent, false);
    // Attaching is a separate step, and parent must then be non-null because addView is called on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubFragmentScreenshotSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by it.
    int id;
    String missingName;
    // Every null result breaks to the end of this labeled block, past the return, to the throw.
    // Each break follows an assignment to missingName, so the name of the failing field is the one
    // reported.
    missingId: {
      id = R.id.cb_hide_navigation_bar;
      missingName = "cbHideNavigationBar";
      // findViewById looks through rootView and its descendants and returns null for an absent id.
      // A view under the id but of a different class instead fails the implicit cast with
      // ClassCastException.
      CheckBox cbHideNavigationBar = rootView.findViewById(id);
      if (cbHideNavigationBar == null) {
        break missingId;
      }

      // The order of lookups decides which name is reported when several are missing. With
      // cbHideStatusBar and tvStorageLocation both absent, only cbHideStatusBar is named, since
      // the block is left at the first null.
      id = R.id.cb_hide_status_bar;
      missingName = "cbHideStatusBar";
      CheckBox cbHideStatusBar = rootView.findViewById(id);
      if (cbHideStatusBar == null) {
        break missingId;
      }

      id = R.id.cb_lock_overlay;
      missingName = "cbLockOverlay";
      CheckBox cbLockOverlay = rootView.findViewById(id);
      if (cbLockOverlay == null) {
        break missingId;
      }

      id = R.id.cb_overlay_mode;
      missingName = "cbOverlayMode";
      CheckBox cbOverlayMode = rootView.findViewById(id);
      if (cbOverlayMode == null) {
        break missingId;
      }

      id = R.id.cb_shake_to_ss;
      missingName = "cbShakeToSs";
      CheckBox cbShakeToSs = rootView.findViewById(id);
      if (cbShakeToSs == null) {
        break missingId;
      }

      id = R.id.icon_exclude_navigation;
      missingName = "iconExcludeNavigation";
      ImageView iconExcludeNavigation = rootView.findViewById(id);
      if (iconExcludeNavigation == null) {
        break missingId;
      }

      id = R.id.icon_exclude_status;
      missingName = "iconExcludeStatus";
      ImageView iconExcludeStatus = rootView.findViewById(id);
      if (iconExcludeStatus == null) {
        break missingId;
      }

      id = R.id.icon_lock_overlay;
      missingName = "iconLockOverlay";
      ImageView iconLockOverlay = rootView.findViewById(id);
      if (iconLockOverlay == null) {
        break missingId;
      }

      id = R.id.icon_overlay;
      missingName = "iconOverlay";
      ImageView iconOverlay = rootView.findViewById(id);
      if (iconOverlay == null) {
        break missingId;
      }

      // R.id.icon_shake and R.id.icon_storage are also looked up by
      // ClubFragmentScreenRecordSettingBinding. Ids are shared across layouts, but the search is
      // confined to this rootView, so each binding finds the view in its own tree.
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

      id = R.id.iv_action_after_capture_logo;
      missingName = "ivActionAfterCaptureLogo";
      ImageView ivActionAfterCaptureLogo = rootView.findViewById(id);
      if (ivActionAfterCaptureLogo == null) {
        break missingId;
      }

      // ivIconSize and ivIconSizeLogo are separate ids and both must exist; dropping either from
      // the layout fails bind even if the other is present.
      id = R.id.iv_icon_size;
      missingName = "ivIconSize";
      ImageView ivIconSize = rootView.findViewById(id);
      if (ivIconSize == null) {
        break missingId;
      }

      id = R.id.iv_icon_size_logo;
      missingName = "ivIconSizeLogo";
      ImageView ivIconSizeLogo = rootView.findViewById(id);
      if (ivIconSizeLogo == null) {
        break missingId;
      }

      id = R.id.iv_image_file_format_logo;
      missingName = "ivImageFileFormatLogo";
      ImageView ivImageFileFormatLogo = rootView.findViewById(id);
      if (ivImageFileFormatLogo == null) {
        break missingId;
      }

      id = R.id.iv_image_quality_logo;
      missingName = "ivImageQualityLogo";
      ImageView ivImageQualityLogo = rootView.findViewById(id);
      if (ivImageQualityLogo == null) {
        break missingId;
      }

      id = R.id.ll_action_after_capture;
      missingName = "llActionAfterCapture";
      LinearLayout llActionAfterCapture = rootView.findViewById(id);
      if (llActionAfterCapture == null) {
        break missingId;
      }

      id = R.id.ll_icon_size;
      missingName = "llIconSize";
      LinearLayout llIconSize = rootView.findViewById(id);
      if (llIconSize == null) {
        break missingId;
      }

      id = R.id.ll_image_file_format;
      missingName = "llImageFileFormat";
      LinearLayout llImageFileFormat = rootView.findViewById(id);
      if (llImageFileFormat == null) {
        break missingId;
      }

      id = R.id.ll_image_quality;
      missingName = "llImageQuality";
      LinearLayout llImageQuality = rootView.findViewById(id);
      if (llImageQuality == null) {
        break missingId;
      }

      id = R.id.ll_overlay_settings;
      missingName = "llOverlaySettings";
      LinearLayout llOverlaySettings = rootView.findViewById(id);
      if (llOverlaySettings == null) {
        break missingId;
      }

      id = R.id.ll_save_image_settings;
      missingName = "llSaveImageSettings";
      LinearLayout llSaveImageSettings = rootView.findViewById(id);
      if (llSaveImageSettings == null) {
        break missingId;
      }

      id = R.id.tv_action_after_capture_selected;
      missingName = "tvActionAfterCaptureSelected";
      TextView tvActionAfterCaptureSelected = rootView.findViewById(id);
      if (tvActionAfterCaptureSelected == null) {
        break missingId;
      }

      id = R.id.tv_icon_size_selected;
      missingName = "tvIconSizeSelected";
      TextView tvIconSizeSelected = rootView.findViewById(id);
      if (tvIconSizeSelected == null) {
        break missingId;
      }

      id = R.id.tv_icon_size_title;
      missingName = "tvIconSizeTitle";
      TextView tvIconSizeTitle = rootView.findViewById(id);
      if (tvIconSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_file_format_selected;
      missingName = "tvImageFileFormatSelected";
      TextView tvImageFileFormatSelected = rootView.findViewById(id);
      if (tvImageFileFormatSelected == null) {
        break missingId;
      }

      id = R.id.tv_image_quality_selected;
      missingName = "tvImageQualitySelected";
      TextView tvImageQualitySelected = rootView.findViewById(id);
      if (tvImageQualitySelected == null) {
        break missingId;
      }

      id = R.id.tv_storage_location;
      missingName = "tvStorageLocation";
      TextView tvStorageLocation = rootView.findViewById(id);
      if (tvStorageLocation == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. Argument order must mirror the constructor
      // parameters exactly, since many neighbours share a type and a swapped pair would compile
      // and bind the wrong view.
      return new ClubFragmentScreenshotSettingBinding((FrameLayout) rootView, cbHideNavigationBar,
          cbHideStatusBar, cbLockOverlay, cbOverlayMode, cbShakeToSs, iconExcludeNavigation,
          iconExcludeStatus, iconLockOverlay, iconOverlay, iconShake, iconStorage,
          ivActionAfterCaptureLogo, ivIconSize, ivIconSizeLogo, ivImageFileFormatLogo,
          ivImageQualityLogo, llActionAfterCapture, llIconSize, llImageFileFormat, llImageQuality,
          llOverlaySettings, llSaveImageSettings, tvActionAfterCaptureSelected,
          tvIconSizeSelected, tvIconSizeTitle, tvImageFileFormatSelected, tvImageQualitySelected,
          tvStorageLocation);
    }
    // With cbOverlayMode missing, for example, the message reads Missing required view with ID:
    // cbOverlayMode, giving the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
