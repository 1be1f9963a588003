/*
 * Binds the fifteen views of the exit screen layout, among them buttons, star images and
 * containers, to typed fields so callers avoid repeated ID lookups. Both inflate methods inflate
 * the layout detached and add it to a parent only on request, then call bind. bind resolves the
 * IDs in a fixed order and stops at the first one that is absent, throwing with that view's name,
 * so a binding object exists only when every view was found.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubActivityExitScreenBinding implements ViewBinding {
  /**
   * The layout's root view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btm;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView mygif;

  @NonNull
  public final ImageView notnow;

  @NonNull
  public final LinearLayout popuplay;

  @NonNull
  public final ImageView ratenow;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final RelativeLayout starlayout;

  @NonNull
  public final LinearLayout title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ClubActivityExitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btm, @NonNull ImageView ivExit, @NonNull LinearLayout linearRate,
      @NonNull LinearLayout llBg, @NonNull ImageView mygif, @NonNull ImageView notnow,
      @NonNull LinearLayout popuplay, @NonNull ImageView ratenow, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull RelativeLayout starlayout, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.btm = btm;
    this.ivExit = ivExit;
    this.linearRate = linearRate;
    this.llBg = llBg;
    this.mygif = mygif;
    this.notnow = notnow;
    this.popuplay = popuplay;
    this.ratenow = ratenow;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starlayout = starlayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving layout parameters to whoever adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the value passed to bind is always the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.club_activity_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubActivityExitScreenBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it holding the name of the view that
    // was not found.
    missingId: {
      missingId = "btm";
      LinearLayout btm = rootView.findViewById(R.id.btm);
      if (btm == null) {
        break missingId;
      }

      missingId = "ivExit";
      ImageView ivExit = rootView.findViewById(R.id.iv_exit);
      if (ivExit == null) {
        break missingId;
      }

      missingId = "linearRate";
      LinearLayout linearRate = rootView.findViewById(R.id.linear_rate);
      if (linearRate == null) {
        break missingId;
      }

      missingId = "llBg";
      LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
      if (llBg == null) {
        break missingId;
      }

      missingId = "mygif";
      ImageView mygif = rootView.findViewById(R.id.mygif);
      if (mygif == null) {
        break missingId;
      }

      missingId = "notnow";
      ImageView notnow = rootView.findViewById(R.id.notnow);
      if (notnow == null) {
        break missingId;
      }

      missingId = "popuplay";
      LinearLayout popuplay = rootView.findViewById(R.id.popuplay);
      if (popuplay == null) {
        break missingId;
      }

      missingId = "ratenow";
      ImageView ratenow = rootView.findViewById(R.id.ratenow);
      if (ratenow == null) {
        break missingId;
      }

      missingId = "star1";
      ImageView star1 = rootView.findViewById(R.id.star1);
      if (star1 == null) {
        break missingId;
      }

      missingId = "star2";
      ImageView star2 = rootView.findViewById(R.id.star2);
      if (star2 == null) {
        break missingId;
      }

      missingId = "star3";
      ImageView star3 = rootView.findViewById(R.id.star3);
      if (star3 == null) {
        break missingId;
      }

      missingId = "star4";
      ImageView star4 = rootView.findViewById(R.id.star4);
      if (star4 == null) {
        break missingId;
      }

      missingId = "star5";
      ImageView star5 = rootView.findViewById(R.id.star5);
      if (star5 == null) {
        break missingId;
      }

      missingId = "starlayout";
      RelativeLayout starlayout = rootView.findViewById(R.id.starlayout);
      if (starlayout == null) {
        break missingId;
      }

      missingId = "title";
      LinearLayout title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be of that
      // type.
      return new ClubActivityExitScreenBinding((ConstraintLayout) rootView, btm, ivExit,
          linearRate, llBg, mygif, notnow, popuplay, ratenow, star1, star2, star3, star4, star5,
          starlayout, title);
    }
    // Reached only through a break; the message gives the name of the first missing view in lookup
    // order, for example "title" when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
