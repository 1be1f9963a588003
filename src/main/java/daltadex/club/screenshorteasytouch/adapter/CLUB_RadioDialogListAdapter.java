/*
 * Lists radio-style options in a RecyclerView, each row showing its text and a checked or
 * unchecked radio image taken from the model's state. The adapter sets its own diff rules,
 * matching rows by their text, and passes each tap to the Callback with the row's model and
 * position.
 */
package daltadex.club.screenshorteasytouch.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.databinding.ClubRadioListDialogViewBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_RadioListDialogModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;

public class CLUB_RadioDialogListAdapter extends ListAdapter< CLUB_RadioListDialogModel, CLUB_RadioDialogListAdapter.RadioDialogListView> {
    private Callback callback;

    public CLUB_RadioDialogListAdapter(Callback callback) {
        super(new DiffUtil.ItemCallback<CLUB_RadioListDialogModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull CLUB_RadioListDialogModel oldItem, @NonNull CLUB_RadioListDialogModel newItem) {
                // Rows are keyed by their text, so two options with equal text are treated as the
                // same item when the list changes.
                return oldItem.getText().equals(newItem.getText());
            }

            @Override
            public boolean areContentsTheSame(@NonNull CLUB_RadioListDialogModel oldItem, @NonNull CLUB_RadioListDialogModel newItem) {
                // Contents are compared through toString, so whatever that string includes decides
                // when a row is redrawn.
                return oldItem.toString().equals(newItem.toString());
            }
        });
        this.callback = callback;
    }

    public interface Callback{
        void itemClicked(CLUB_RadioListDialogModel model,int position);
    }

    @NonNull
    @Override
    public RadioDialogListView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioDialogListView(ClubRadioListDialogViewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RadioDialogListView holder, int position) {
        holder.setData(getItem(position),position);
    }

    public class RadioDialogListView extends RecyclerView.ViewHolder {
        private ClubRadioListDialogViewBinding itemView;
        public RadioDialogListView(ClubRadioListDialogViewBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        public void setData(CLUB_RadioListDialogModel model,int position) {
            // The listener is set again on each bind, so a recycled row reports its newest model
            // and position.
            itemView.getRoot().setOnClickListener(view -> callback.itemClicked(model,position));
            itemView.rbText.setText(model.getText());
            // The radio image is resized on every bind, using the fixed width value given here.
            CLUB_HelperResizer.setHeightByWidth(itemView.getRoot().getContext(),itemView.rbView,66);
            // The checked state is shown only by swapping between the pressed and unpressed
            // drawables, loaded through Glide.
            Glide.with(itemView.getRoot()).load(model.isChecked()?R.drawable.press_radio_button: R.drawable.unpress_radio_button).into(itemView.rbView);
        }
    }
}
