/*
 * Shows one saved recording per page, as a Glide thumbnail that turns into a playing VideoView
 * when started. The adapter keeps every holder it creates, so setSelectedPosition and
 * playCurrentVideo can reach pages that are bound but not on screen; the owner calls
 * setSelectedPosition when the page changes and playCurrentVideo to start the selected one. A
 * single main-thread handler drives the progress bar of whichever holder is playing. Play events,
 * taps and prev/next requests go back to the owner through CallBack.
 */
package daltadex.club.screenshorteasytouch.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.databinding.ClubVideoPagerViewBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

/**
 * One page per recording: the first frame with a start button until it plays in the page's
 * VideoView. Only the selected page plays; selecting another page stops the rest.
 */
public class CLUB_VideoPagerAdapter extends ListAdapter<CLUB_FileSelectionModel, CLUB_VideoPagerAdapter.VideoViewHolder> {
    private final CallBack callBack;
    /**
     * Holders are added and never removed; an unbound holder reports NO_POSITION (-1), so it never
     * matches a page in the loops below.
     */
    private final ArrayList<VideoViewHolder> holders = new ArrayList<>();
    /**
     * Shared by all holders; removeCallbacks is per runnable, so stopping one holder never cancels
     * another's updates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Page 0 counts as selected until the owner says otherwise.
     */
    private int selectedPosition = 0;

    public CLUB_VideoPagerAdapter(@NonNull DiffUtil.ItemCallback<CLUB_FileSelectionModel> diffCallback, CallBack callBack) {
        super(diffCallback);
        this.callBack = callBack;
    }

    public interface CallBack {
        void videoPlaying();

        void requestPrevVideo();

        void requestNextVideo();

        void itemClicked(CLUB_FileSelectionModel model);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoViewHolder holder = new VideoViewHolder(ClubVideoPagerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // setData stops the holder first, so a reused view does not keep playing the previous
        // file.
        holder.setData(getItem(position));
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        // Ends playback and the progress loop of a page scrolled out of use.
        holder.stop();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (VideoViewHolder holder : holders) {
            // Only the other pages are stopped; the selected page is left as it was and is not
            // started here.
            if (holder.getBindingAdapterPosition() != position) holder.stop();
        }
    }

    public void playCurrentVideo() {
        for (VideoViewHolder holder : holders) {
            // If the selected page has no bound holder yet, nothing plays.
            if (holder.getBindingAdapterPosition() == selectedPosition) holder.play();
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        final ClubVideoPagerViewBinding itemView;
        private CLUB_FileSelectionModel model;
        /**
         * loaded means setVideoPath has been called; stop clears it, so the next play sets the
         * path again and starts from the beginning.
         */
        private boolean playing = false, loaded = false;

        /**
         * Shows the position and length every 100 ms while playing; the length is known only once
         * the VideoView has prepared the file.
         */
        private final Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                // Before the file is prepared getDuration is not positive, so the max and total
                // time are only set once it is.
                int duration = itemView.videoView.getDuration();
                if (duration > 0) {
                    itemView.sbProgress.setMax(duration);
                    itemView.tvTime.setText(CLUB_Utils.milliSecondsToTimer(duration));
                }
                int current = itemView.videoView.getCurrentPosition();
                itemView.sbProgress.setProgress(current);
                itemView.tvCurrentTime.setText(CLUB_Utils.milliSecondsToTimer(current));
                // The loop reposts only while playing; pause lets it end after one more run, and
                // stop removes the pending run at once.
                if (playing) handler.postDelayed(this, 100);
            }
        };

        public VideoViewHolder(ClubVideoPagerViewBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            itemView.ivStart.setOnClickListener(view -> play());
            itemView.ivPause.setOnClickListener(view -> pause());
            itemView.ivPrev.setOnClickListener(view -> callBack.requestPrevVideo());
            itemView.ivNext.setOnClickListener(view -> callBack.requestNextVideo());
            itemView.getRoot().setOnClickListener(view -> callBack.itemClicked(model));
            // The last frame stays on screen when a video ends; start plays it again.
            itemView.videoView.setOnCompletionListener(mp -> pause());
            itemView.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The progress updater's own setProgress calls arrive with fromUser false, so
                    // without this check every tick would seek the video to where it already is.
                    if (fromUser) {
                        itemView.videoView.seekTo(progress);
                        itemView.tvCurrentTime.setText(CLUB_Utils.milliSecondsToTimer(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }

        public void setData(CLUB_FileSelectionModel model) {
            stop();
            this.model = model;
            Glide.with(itemView.getRoot()).load(model).into(itemView.iv);
        }

        void play() {
            if (!loaded) {
                // Only the first play after a stop loads the file; a play after pause resumes from
                // the paused spot.
                itemView.videoView.setVideoPath(model.getAbsolutePath());
                loaded = true;
            }
            itemView.videoView.start();
            playing = true;
            itemView.iv.setVisibility(View.GONE);
            itemView.ivStart.setVisibility(View.GONE);
            itemView.ivPause.setVisibility(View.VISIBLE);
            itemView.llMediaController.setVisibility(View.VISIBLE);
            // Removing before posting keeps repeated plays from running two update loops at once.
            handler.removeCallbacks(progressUpdater);
            handler.post(progressUpdater);
            callBack.videoPlaying();
        }

        void pause() {
            itemView.videoView.pause();
            playing = false;
            itemView.ivPause.setVisibility(View.GONE);
            itemView.ivStart.setVisibility(View.VISIBLE);
        }

        /**
         * Back to the first frame with the start button.
         */
        void stop() {
            // stopPlayback is only called when a path was set by play.
            if (loaded) itemView.videoView.stopPlayback();
            playing = false;
            loaded = false;
            handler.removeCallbacks(progressUpdater);
            itemView.iv.setVisibility(View.VISIBLE);
            itemView.ivStart.setVisibility(View.VISIBLE);
            itemView.ivPause.setVisibility(View.GONE);
            itemView.llMediaController.setVisibility(View.GONE);
        }
    }
}
