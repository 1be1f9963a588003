/*
 * Shows a cancelable dialog with a title, a Cancel button and a vertical list of radio-style items
 * built from the caller's data. The root width comes from the caller's width argument through the
 * resizer. Clicking an item forwards the model and position to the caller's callback and then
 * dismisses; Cancel and Back dismiss without calling it.
 */
package daltadex.club.screenshorteasytouch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.adapter.CLUB_RadioDialogListAdapter;
import daltadex.club.screenshorteasytouch.databinding.ClubDialogMyRadioListBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_RadioListDialogModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;

public class CLUB_MyRadioListDialog extends Dialog {
  private CLUB_RadioDialogListAdapter adapter;
  private Context context;
  private String title;
  private int width;
  private int height;
  private ArrayList<CLUB_RadioListDialogModel> dialogModels;
  private CLUB_RadioDialogListAdapter.Callback adapterCallback;
  private ClubDialogMyRadioListBinding screen;

  public CLUB_MyRadioListDialog(Context context, String title, ArrayList<CLUB_RadioListDialogModel> dialogModels, CLUB_RadioDialogListAdapter.Callback adapterCallback, int width, int height) {
    super(context);
    this.context = context;
    this.title = title;
    this.width = width;
    this.height = height;
    this.dialogModels = dialogModels;
    this.adapterCallback = adapterCallback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screen = ClubDialogMyRadioListBinding.inflate(getLayoutInflater());
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    setContentView(screen.getRoot());

    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    CLUB_HelperResizer.getHeightAndWidth(context);
    CLUB_HelperResizer.setWidth(context, screen.getRoot(), width);
    // The caller's callback is wrapped so that the dismiss comes built in and the caller never has
    // to close the dialog itself.
    adapter = new CLUB_RadioDialogListAdapter((model, position) -> {
      adapterCallback.itemClicked(model, position);
      dismiss();
    });

    // The title comes from the constructor and is applied each time onCreate runs.
    screen.tvTitle.setText(title);
    screen.tvCancel.setOnClickListener(view -> dismiss());
    screen.rv.setLayoutManager(new LinearLayoutManager(context));
    screen.rv.setAdapter(adapter);
    adapter.submitList(dialogModels);
  }
}
