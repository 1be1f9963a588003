/*
 * Binds the club_video_pager_view layout under a FrameLayout root. It exposes a VideoView, an
 * image view, four control images, a media-controller container, a SeekBar and two time text
 * views. Both inflate overloads inflate the layout unattached, optionally add it to the parent and
 * then call bind. bind finds the ten ids in a fixed order and builds the binding only after all
 * are present. The first absent id stops the search with a NullPointerException naming that field.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubVideoPagerViewBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivStart;

  /**
   * Container found under ll_media_controller; only its presence is checked here, not its
   * children.
   */
  @NonNull
  public final LinearLayout llMediaController;

  /**
   * Found under sb_progress and required like every other view in this binding.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Found under video_view, the last id checked, so it is reported only when all nine earlier
   * lookups succeeded.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private ClubVideoPagerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivNext, @NonNull ImageView ivPause, @NonNull ImageView ivPrev,
      @NonNull ImageView ivStart, @NonNull LinearLayout llMediaController,
      @NonNull SeekBar sbProgress, @NonNull TextView tvCurrentTime, @NonNull TextView tvTime,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPrev = ivPrev;
    this.ivStart = ivStart;
    this.llMediaController = llMediaController;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubVideoPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubVideoPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.club_video_pager_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubVideoPagerViewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingName;
    // Example: if sb_progress and video_view are both absent, the break happens at sb_progress and
    // the message names sbProgress.
    missingId: {
      missingName = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingName = "ivNext";
      ImageView ivNext = rootView.findViewById(R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      missingName = "ivPause";
      ImageView ivPause = rootView.findViewById(R.id.iv_pause);
      if (ivPause == null) {
        break missingId;
      }

      missingName = "ivPrev";
      ImageView ivPrev = rootView.findViewById(R.id.iv_prev);
      if (ivPrev == null) {
        break missingId;
      }

      missingName = "ivStart";
      ImageView ivStart = rootView.findViewById(R.id.iv_start);
      if (ivStart == null) {
        break missingId;
      }

      missingName = "llMediaController";
      LinearLayout llMediaController = rootView.findViewById(R.id.ll_media_controller);
      if (llMediaController == null) {
        break missingId;
      }

      missingName = "sbProgress";
      SeekBar sbProgress = rootView.findViewById(R.id.sb_progress);
      if (sbProgress == null) {
        break missingId;
      }

      missingName = "tvCurrentTime";
      TextView tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
      if (tvCurrentTime == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "videoView";
      VideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      // All ten views were found; the cast needs a FrameLayout top element.
      return new ClubVideoPagerViewBinding((FrameLayout) rootView, iv, ivNext, ivPause, ivPrev,
          ivStart, llMediaController, sbProgress, tvCurrentTime, tvTime, videoView);
    }
    // Reached only through a break; missingName holds the field whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
