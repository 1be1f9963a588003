/*
 * Looks up the views of the club_activity_home layout once and keeps them as final typed fields,
 * so callers can use each view without calling findViewById again. Both inflate overloads build
 * the view tree and pass its root to bind. bind searches that root for twenty-two view IDs in a
 * fixed order and either builds the binding or throws, naming the first view it could not find.
 * The object holds no other state, and getRoot gives back the layout root.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import daltadex.club.screenshorteasytouch.R;

public final class ClubActivityHomeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to this type, so a layout whose top
   * element is not a ConstraintLayout fails with a ClassCastException, and only after every ID
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RatingBar adStars;

  /**
   * Native ad container from the Google Mobile Ads library. The ad text, icon, rating and button
   * fields above are looked up from the same root, so they are held as separate references and are
   * not reached through this view.
   */
  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView iconScreenRecord;

  @NonNull
  public final ImageView iconScreenshot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView tabRecord;

  @NonNull
  public final ImageView tabScreenshot;

  @NonNull
  public final ToggleButton tbScreenRecording;

  @NonNull
  public final ToggleButton tbScreenshot;

  @NonNull
  public final ToggleButton tbService;

  @NonNull
  public final LinearLayout tl;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ClubActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull UnifiedNativeAdView adView,
      @NonNull FrameLayout flNativeAds, @NonNull ImageView iconScreenRecord,
      @NonNull ImageView iconScreenshot, @NonNull ImageView ivBack, @NonNull ImageView ivSetting,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llTop, @NonNull ImageView tabRecord,
      @NonNull ImageView tabScreenshot, @NonNull ToggleButton tbScreenRecording,
      @NonNull ToggleButton tbScreenshot, @NonNull ToggleButton tbService,
      @NonNull LinearLayout tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.flNativeAds = flNativeAds;
    this.iconScreenRecord = iconScreenRecord;
    this.iconScreenshot = iconScreenshot;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.linearLayout = linearLayout;
    this.llTop = llTop;
    this.tabRecord = tabRecord;
    this.tabScreenshot = tabScreenshot;
    this.tbScreenRecording = tbScreenRecording;
    this.tbScreenshot = tbScreenshot;
    this.tbService = tbService;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ClubActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // params declared on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With false, the inflater returns the
    // layout root and not the parent, so bind receives the right view. A non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.club_activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Labeled block. Each step stores the field name before its lookup, so breaking out on a null
    // result leaves that name for the exception below. Lookups run in field order and stop at the
    // first absent ID: if both ad_body and vp are absent, the message names adBody.
    missingId: {
      missingId = "adAdvertiser";
      // findViewById searches the whole tree under rootView, and rootView itself, so each ID may
      // sit at any depth in the layout.
      TextView adAdvertiser = rootView.findViewById(R.id.ad_advertiser);
      if (adAdvertiser == null) {
        break missingId;
      }

      missingId = "adAttribution";
      TextView adAttribution = rootView.findViewById(R.id.ad_attribution);
      if (adAttribution == null) {
        break missingId;
      }

      missingId = "adBody";
      TextView adBody = rootView.findViewById(R.id.ad_body);
      if (adBody == null) {
        break missingId;
      }

      missingId = "adCallToAction";
      Button adCallToAction = rootView.findViewById(R.id.ad_call_to_action);
      if (adCallToAction == null) {
        break missingId;
      }

      missingId = "adHeadline";
      TextView adHeadline = rootView.findViewById(R.id.ad_headline);
      if (adHeadline == null) {
        break missingId;
      }

      missingId = "adIcon";
      ImageView adIcon = rootView.findViewById(R.id.ad_icon);
      if (adIcon == null) {
        break missingId;
      }

      missingId = "adStars";
      RatingBar adStars = rootView.findViewById(R.id.ad_stars);
      if (adStars == null) {
        break missingId;
      }

      missingId = "adView";
      UnifiedNativeAdView adView = rootView.findViewById(R.id.ad_view);
      if (adView == null) {
        break missingId;
      }

      missingId = "flNativeAds";
      FrameLayout flNativeAds = rootView.findViewById(R.id.flNativeAds);
      if (flNativeAds == null) {
        break missingId;
      }

      missingId = "iconScreenRecord";
      ImageView iconScreenRecord = rootView.findViewById(R.id.icon_screen_record);
      if (iconScreenRecord == null) {
        break missingId;
      }

      missingId = "iconScreenshot";
      ImageView iconScreenshot = rootView.findViewById(R.id.icon_screenshot);
      if (iconScreenshot == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivSetting";
      ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
      if (ivSetting == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "llTop";
      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      missingId = "tabRecord";
      ImageView tabRecord = rootView.findViewById(R.id.tab_record);
      if (tabRecord == null) {
        break missingId;
      }

      missingId = "tabScreenshot";
      ImageView tabScreenshot = rootView.findViewById(R.id.tab_screenshot);
      if (tabScreenshot == null) {
        break missingId;
      }

      missingId = "tbScreenRecording";
      ToggleButton tbScreenRecording = rootView.findViewById(R.id.tb_screen_recording);
      if (tbScreenRecording == null) {
        break missingId;
      }

      missingId = "tbScreenshot";
      ToggleButton tbScreenshot = rootView.findViewById(R.id.tb_screenshot);
      if (tbScreenshot == null) {
        break missingId;
      }

      missingId = "tbService";
      ToggleButton tbService = rootView.findViewById(R.id.tb_service);
      if (tbService == null) {
        break missingId;
      }

      missingId = "tl";
      LinearLayout tl = rootView.findViewById(R.id.tl);
      if (tl == null) {
        break missingId;
      }

      missingId = "vp";
      ViewPager2 vp = rootView.findViewById(R.id.vp);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view.
      return new ClubActivityHomeBinding((ConstraintLayout) rootView, adAdvertiser, adAttribution,
          adBody, adCallToAction, adHeadline, adIcon, adStars, adView, flNativeAds,
          iconScreenRecord, iconScreenshot, ivBack, ivSetting, linearLayout, llTop, tabRecord,
          tabScreenshot, tbScreenRecording, tbScreenshot, tbService, tl, vp);
    }
    // The message holds the Java field name, such as ivSetting, not the resource name iv_setting.
    // Search the layout XML for the snake_case form when tracking the failure down.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
