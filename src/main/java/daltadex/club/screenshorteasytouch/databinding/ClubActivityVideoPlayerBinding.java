/*
 * Holds typed references for the video-player layout. Its ConstraintLayout root contains four
 * image controls (next, pause, play, prev), a SeekBar, two TextViews and a VideoView. inflate
 * builds the layout either with no parent or with a parent that supplies layout params and may
 * receive the root, and then calls bind. bind resolves the eight views in declared order and fails
 * at once with a NullPointerException naming the first missing field. The fields are public and
 * final, so callers read views straight from the instance, and the same view objects stay bound
 * for its whole life.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VideoView vv;

  /**
   * Assigns without checks, because bind has already turned away nulls.
   */
  private ClubActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrev, @NonNull SeekBar sbProgress, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTime, @NonNull VideoView vv) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTime = tvTime;
    this.vv = vv;
  }

  /**
   * Returns the ConstraintLayout given to bind, with a narrower type than the interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_activity_video_player, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups and stops at the first miss, so one call reports at most one missing view
   * even if several are absent.
   */
  @NonNull
  public static ClubActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_next;
      missingId = "ivNext";
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      missingId = "ivPause";
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      missingId = "ivPrev";
      ImageView ivPrev = rootView.findViewById(id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      missingId = "sbProgress";
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      // If tv_current_time is absent after the first five lookups succeed, missingId is
      // "tvCurrentTime" and the thrown message ends with that name.
      id = R.id.tv_current_time;
      missingId = "tvCurrentTime";
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vv;
      missingId = "vv";
      VideoView vv = rootView.findViewById(id);
      if (vv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; casting rootView fails if the layout root is
      // not a ConstraintLayout.
      return new ClubActivityVideoPlayerBinding((ConstraintLayout) rootView, ivNext, ivPause,
          ivPlay, ivPrev, sbProgress, tvCurrentTime, tvTime, vv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
