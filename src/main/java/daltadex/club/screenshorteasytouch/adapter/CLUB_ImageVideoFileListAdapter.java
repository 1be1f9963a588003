/*
 * Shows image or video files in a RecyclerView, using one row layout chosen by the file type fixed
 * at construction. Image rows only load a thumbnail through Glide. Video rows also show the file
 * name, the size in megabytes, and a resolution, orientation and duration read from the file
 * itself on each bind. Every row passes its model to the CallBack when tapped.
 */
package daltadex.club.screenshorteasytouch.adapter;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import daltadex.club.screenshorteasytouch.databinding.ClubImageVideoFileListViewBinding;
import daltadex.club.screenshorteasytouch.databinding.ClubVideoFileListViewBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;

public class CLUB_ImageVideoFileListAdapter extends ListAdapter<CLUB_FileSelectionModel, RecyclerView.ViewHolder> {
    private final CallBack callBack;
    /**
     * Drives both the view type and the cast in onBindViewHolder, so the two match for any one
     * adapter.
     */
    private final AdapterFileType fileType;

    public CLUB_ImageVideoFileListAdapter(@NonNull DiffUtil.ItemCallback<CLUB_FileSelectionModel> diffCallback, CallBack callBack, AdapterFileType fileType) {
        super(diffCallback);
        this.callBack = callBack;
        this.fileType = fileType;
    }

    public enum AdapterFileType {
        VIDEO, PHOTO
    }

    public interface CallBack {
        void itemClicked(CLUB_FileSelectionModel model);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any ordinal other than PHOTO's gets the video row layout.
        if (viewType == AdapterFileType.PHOTO.ordinal())
            return new ImageViewHolder(ClubImageVideoFileListViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        return new VideoViewHolder(ClubVideoFileListViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (fileType == AdapterFileType.PHOTO) {
            ((ImageViewHolder) holder).setData(getItem(position));
        } else {
            ((VideoViewHolder) holder).setData(getItem(position));
        }
    }

    /**
     * All items share one view type, taken from the adapter's file type.
     *
     * @param position position
     * @return ordinal of the adapter's file type
     */
    @Override
    public int getItemViewType(int position) {
        return fileType.ordinal();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ClubImageVideoFileListViewBinding itemView;

        public ImageViewHolder(ClubImageVideoFileListViewBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            // The row height is set once per holder when it is created, not on each bind.
            CLUB_HelperResizer.setHeight(itemView.getRoot().getContext(), itemView.getRoot(), 424);

        }

        public void setData(CLUB_FileSelectionModel model) {
            // Glide is given the File model itself as the load source.
            Glide.with(itemView.getRoot()).load(model)
                    .into(itemView.iv);
            itemView.getRoot().setOnClickListener(view -> callBack.itemClicked(model));
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ClubVideoFileListViewBinding itemView;

        public VideoViewHolder(ClubVideoFileListViewBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
            CLUB_HelperResizer.setHeightByWidth(itemView.getRoot().getContext(), itemView.iconPlay, 86);
            CLUB_HelperResizer.setSize(itemView.iv, 314, 220, true);
        }

        public void setData(CLUB_FileSelectionModel model) {
            Glide.with(itemView.getRoot())
                    .load(model).into(itemView.iv);

            itemView.getRoot().setOnClickListener(view -> callBack.itemClicked(model));

            // Shows the text after the last '/', so a path ending in "/rec.mp4" shows "rec.mp4".
            itemView.tvFileName.setText(model.getAbsolutePath().substring(model.getAbsolutePath().lastIndexOf("/") + 1));
            // Bytes are divided by 1024 twice and shown to two decimals: 5,242,880 bytes shows
            // "5.00 MB".
            itemView.tvFileSize.setText(String.format("%.2f", (model.length() / (float) 1024) / 1024) + " MB");
            /*
             * Now set resolution and time duration of video:-
             * */
            Uri uri = FileProvider.getUriForFile(
                            itemView.getRoot().getContext(),
                            "daltadex.club.screenshorteasytouch.provider",
                            model);
            // Cleared first, so a recycled row keeps no resolution of the video it showed before.
            itemView.tvVideoResolution.setText("");
            // FileProvider builds a content URI under the given authority, which has to match a
            // provider declared for the app; MediaPlayer then opens the video through that URI.
            if (uri != null) {
                MediaPlayer mp = MediaPlayer.create(itemView.getRoot().getContext(), uri);
                // MediaPlayer.create returns null when the video can't be prepared, and the row
                // then keeps the cleared resolution text.
                if (mp != null) {
                    // Only the duration is taken from the player, so it is released at once; width
                    // and height come from MediaMetadataRetriever reading the file path directly.
                    int duration = mp.getDuration();
                    mp.release();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(model.getAbsolutePath());

                    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A width greater than the height counts as landscape, and equal sides count
                    // as portrait. The duration is split into whole minutes and leftover seconds:
                    // 125,000 ms gives "2 min, 5 sec".
                    itemView.tvVideoResolution.setText(width + " X " + height + (Integer.parseInt(width) > Integer.parseInt(height) ? " (Landscape)" : " (Portrait)") + "  " + String.format("%d min, %d sec",
                            TimeUnit.MILLISECONDS.toMinutes(duration),
                            TimeUnit.MILLISECONDS.toSeconds(duration) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
                }
            }

        }
    }
}
