/*
 * Presents a cancelable dialog with a transparent background that lists font styles in a vertical
 * RecyclerView. The caller supplies the list, a click callback and a position that is passed
 * unchanged to the adapter. When a row is clicked, the caller's callback runs first and the dialog
 * then dismisses itself.
 */
package daltadex.club.screenshorteasytouch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.adapter.CLUB_FontStyleListAdapter;
import daltadex.club.screenshorteasytouch.databinding.ClubDialogMyFontStyleListBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FontStyleModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;

public class CLUB_MyFontStyleListDialog extends Dialog {

  private Context context;
  private ArrayList<CLUB_FontStyleModel> dialogModels;
  private CLUB_FontStyleListAdapter.CallBack adapterCallback;
  private ClubDialogMyFontStyleListBinding screen;
  private int position;

  public CLUB_MyFontStyleListDialog(Context context, ArrayList<CLUB_FontStyleModel> dialogModels, CLUB_FontStyleListAdapter.CallBack adapterCallback, int position) {
    super(context);
    this.context = context;
    this.dialogModels = dialogModels;
    this.adapterCallback = adapterCallback;
    this.position = position;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screen = ClubDialogMyFontStyleListBinding.inflate(getLayoutInflater());
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Back closes the dialog without calling the item callback.
    setCancelable(true);
    setContentView(screen.getRoot());
    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    CLUB_HelperResizer.getHeightAndWidth(context);

    CLUB_HelperResizer.setWidth(context, screen.getRoot(), 896);
    screen.ivClose.setOnClickListener(view -> dismiss());

    screen.rv.setLayoutManager(new LinearLayoutManager(context));
    // Two models count as the same row when their names are equal and as unchanged when their
    // toString output matches; getName must not return null, since equals is called on its result.
    CLUB_FontStyleListAdapter adapter = new CLUB_FontStyleListAdapter(new DiffUtil.ItemCallback<CLUB_FontStyleModel>() {
                @Override
                public boolean areItemsTheSame(@NonNull CLUB_FontStyleModel oldItem, @NonNull CLUB_FontStyleModel newItem) {
                    return oldItem.getName().equals(newItem.getName());
                }

                @Override
                public boolean areContentsTheSame(@NonNull CLUB_FontStyleModel oldItem, @NonNull CLUB_FontStyleModel newItem) {
                    return oldItem.toString().equals(newItem.toString());
                }
            },
            (model, position1) -> {
              adapterCallback.itemClicked(model, position1);
              dismiss();
            }, position);

    screen.rv.setAdapter(adapter);
    // submitList passes the caller's list to the adapter, which compares entries using the
    // callback above.
    adapter.submitList(dialogModels);
  }
}
