/*
 * Keeps the eight named views of the club_activity_settings layout, an ad container FrameLayout,
 * image views, two LinearLayouts and a ViewPager2, as final fields beside the root. Either inflate
 * overload creates the tree and passes its root to bind. bind resolves the IDs in order and builds
 * the binding only if every view exists; otherwise it throws, naming the first absent one.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import daltadex.club.screenshorteasytouch.R;

public final class ClubActivitySettingsBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView iconInvisible;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView tabRecord;

  @NonNull
  public final ImageView tabScreenshot;

  @NonNull
  public final LinearLayout tl;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so only bind creates instances, after checking each view for null.
   */
  private ClubActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView iconInvisible,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTop, @NonNull ImageView tabRecord,
      @NonNull ImageView tabScreenshot, @NonNull LinearLayout tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.iconInvisible = iconInvisible;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.tabRecord = tabRecord;
    this.tabScreenshot = tabScreenshot;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root; when a parent is passed, it only
    // shapes the root's layout params here.
    View root = inflater.inflate(R.layout.club_activity_settings, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Each step stores the field name and then looks the view up anywhere under rootView; a null
    // result breaks out with that name. Lookups stop at the first gap, so if ad_view_container is
    // absent, none of the other seven IDs are checked.
    missingId: {
      missingId = "adViewContainer";
      FrameLayout adViewContainer = rootView.findViewById(R.id.ad_view_container);
      if (adViewContainer == null) {
        break missingId;
      }

      missingId = "iconInvisible";
      ImageView iconInvisible = rootView.findViewById(R.id.icon_invisible);
      if (iconInvisible == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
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

      // Runs only once all eight views have been found; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ClubActivitySettingsBinding((ConstraintLayout) rootView, adViewContainer,
          iconInvisible, ivBack, llTop, tabRecord, tabScreenshot, tl, vp);
    }
    // The text names the field, such as adViewContainer, not its resource ID ad_view_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
