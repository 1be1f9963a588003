/*
 * Lists font styles in a RecyclerView, binding each model into its row layout and colouring the
 * row at a fixed selected position with a highlight. A tap hands the row's model and its bound
 * position to the CallBack, which decides what to do with the choice.
 */
package daltadex.club.screenshorteasytouch.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.databinding.ClubFontStyleListViewBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FontStyleModel;

public class CLUB_FontStyleListAdapter  extends ListAdapter<CLUB_FontStyleModel, CLUB_FontStyleListAdapter.FontStyleViewHolder> {
    private final CallBack callBack;
    /**
     * Set once at construction, so moving the highlight takes a new adapter built with another
     * position.
     */
    private final int selectedPosition;

    public CLUB_FontStyleListAdapter(@NonNull DiffUtil.ItemCallback<CLUB_FontStyleModel> diffCallback, CallBack callBack, int selectedPosition) {
        super(diffCallback);
        this.callBack = callBack;
        this.selectedPosition = selectedPosition;
    }
    public interface  CallBack{
        /**
         * Receives the tapped model and the adapter position it was bound at.
         */
        void itemClicked(CLUB_FontStyleModel model,int position);
    }

    @NonNull
    @Override
    public FontStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontStyleViewHolder(ClubFontStyleListViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontStyleViewHolder holder, int position) {
        holder.setData(getItem(position),position);
    }

    public class FontStyleViewHolder extends RecyclerView.ViewHolder {
        ClubFontStyleListViewBinding itemView;

        public FontStyleViewHolder(ClubFontStyleListViewBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;
        }

        public void setData(CLUB_FontStyleModel model,int position) {
            // The binding's model variable supplies the row's content through the layout.
            itemView.setModel(model);
            // The matching row gets the highlight; any other row, a recycled one too, the layout colour.
            if(selectedPosition==position){
                itemView.tv.setTextColor(Color.parseColor("#0C9EFF"));
            } else {
                itemView.tv.setTextColor(ContextCompat.getColor(itemView.tv.getContext(), R.color.text_dark));
            }
            // The listener is replaced on each bind, so it carries the model and position of the
            // latest bind.
            itemView.getRoot().setOnClickListener(view -> callBack.itemClicked(model,position));
        }
    }
}
