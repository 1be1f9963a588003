/*
 * Holds typed references to the views of the start-app layout. The root is a RelativeLayout
 * holding native ad parts (advertiser, attribution, body, call-to-action button, headline, icon,
 * rating stars and a UnifiedNativeAdView) next to image buttons and containers. Callers get an
 * instance from either inflate overload, which inflates the layout and hands its root to bind, or
 * they call bind on a tree inflated elsewhere. bind finds every view by id and builds the object
 * once, and its fields never change after that.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import daltadex.club.screenshorteasytouch.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null by
 * the time a caller sees it.
 */
public final class ClubActivityStartAppBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ImageView policyBtn;

  @NonNull
  public final ImageView rateBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final ImageView textAc;

  /**
   * Only stores the arguments; bind has already done every null check before it calls this.
   */
  private ClubActivityStartAppBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull TextView adAttribution, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull RatingBar adStars, @NonNull UnifiedNativeAdView adView,
      @NonNull LinearLayout belowLayout, @NonNull FrameLayout flNativeAds,
      @NonNull ImageView logoImg, @NonNull ImageView policyBtn, @NonNull ImageView rateBtn,
      @NonNull ImageView shareBtn, @NonNull ImageView startBtn, @NonNull ImageView textAc) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adStars = adStars;
    this.adView = adView;
    this.belowLayout = belowLayout;
    this.flNativeAds = flNativeAds;
    this.logoImg = logoImg;
    this.policyBtn = policyBtn;
    this.rateBtn = rateBtn;
    this.shareBtn = shareBtn;
    this.startBtn = startBtn;
    this.textAc = textAc;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ClubActivityStartAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityStartAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it, and returns the root itself rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.club_activity_start__app, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only inside root, so attaching first does not change which views are found.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in a fixed order and stops at the first one
   * that is absent; rootView must be a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ClubActivityStartAppBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Breaking out of this labelled block is the only way to reach the throw below; finishing
    // every lookup returns instead.
    missingId: {
      id = R.id.ad_advertiser;
      missingId = "adAdvertiser";
      // findViewById's generic result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      missingId = "adAttribution";
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      missingId = "adBody";
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      missingId = "adCallToAction";
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      missingId = "adHeadline";
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      missingId = "adIcon";
      // If ad_icon is absent but the five earlier views exist, missingId is "adIcon" when the
      // break fires, the exception reads "Missing required view with ID: adIcon", and the later
      // lookups never run.
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      missingId = "adStars";
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_view;
      missingId = "adView";
      UnifiedNativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.below_layout;
      missingId = "belowLayout";
      LinearLayout belowLayout = rootView.findViewById(id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      missingId = "flNativeAds";
      FrameLayout flNativeAds = rootView.findViewById(id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.logo_img;
      missingId = "logoImg";
      ImageView logoImg = rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.policy_btn;
      missingId = "policyBtn";
      ImageView policyBtn = rootView.findViewById(id);
      if (policyBtn == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      missingId = "rateBtn";
      ImageView rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      missingId = "shareBtn";
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      missingId = "startBtn";
      ImageView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.text_ac;
      missingId = "textAc";
      ImageView textAc = rootView.findViewById(id);
      if (textAc == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ClubActivityStartAppBinding((RelativeLayout) rootView, adAdvertiser,
          adAttribution, adBody, adCallToAction, adHeadline, adIcon, adStars, adView, belowLayout,
          flNativeAds, logoImg, policyBtn, rateBtn, shareBtn, startBtn, textAc);
    }
    // missingId holds the field name, not the resource name, so the message says adIcon rather
    // than ad_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
