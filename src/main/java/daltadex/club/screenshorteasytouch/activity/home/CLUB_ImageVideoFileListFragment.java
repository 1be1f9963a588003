/*
 * Shows a list of file models in a RecyclerView, as a two-column grid for photos and a single
 * column for any other type. The constructor keeps the list, the callback and the file type, and
 * sorts the list through CLUB_Utils.sortFiles. onCreateView then builds the adapter with a
 * DiffUtil callback, picks the layout manager, submits the list and shows a message when the list
 * is empty. The Activity argument is not stored or used.
 */
package daltadex.club.screenshorteasytouch.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.adapter.CLUB_ImageVideoFileListAdapter;
import daltadex.club.screenshorteasytouch.databinding.ClubFragmentImageVideoFileListBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_ImageVideoFileListFragment extends Fragment {
    private CLUB_ImageVideoFileListAdapter adapter;
    private ArrayList<CLUB_FileSelectionModel> models;
    private CLUB_ImageVideoFileListAdapter.CallBack callBack;
    private CLUB_ImageVideoFileListAdapter.AdapterFileType adapterFileType;
    private ClubFragmentImageVideoFileListBinding screen;

    public CLUB_ImageVideoFileListFragment(Activity activity, ArrayList<CLUB_FileSelectionModel> models, CLUB_ImageVideoFileListAdapter.CallBack callBack, CLUB_ImageVideoFileListAdapter.AdapterFileType adapterFileType) {
        this.models = models;
        this.callBack = callBack;
        // The caller's own list is passed in for sorting, not a copy. onCreateView submits this
        // same list, so a view that is rebuilt later keeps this order.
        CLUB_Utils.sortFiles(models);
        this.adapterFileType = adapterFileType;
    }

    /**
     * For the system, which re-creates the fragment after a rotation or a process restore. Home
     * builds its pages again on resume, so such a fragment lists nothing and is dropped.
     */
    public CLUB_ImageVideoFileListFragment() {
        // An empty list rather than null keeps models.size() in onCreateView from failing. The
        // null type falls to the single-column branch.
        this(null, new ArrayList<>(), null, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screen = ClubFragmentImageVideoFileListBinding.inflate(inflater, container, false);
        CLUB_HelperResizer.getHeightAndWidth(requireActivity());
        adapter = new CLUB_ImageVideoFileListAdapter(new DiffUtil.ItemCallback<CLUB_FileSelectionModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull CLUB_FileSelectionModel oldItem, @NonNull CLUB_FileSelectionModel newItem) {
                // Rows are matched by absolute path, so a renamed file counts as one row removed
                // and another added.
                return oldItem.getAbsolutePath().equals(newItem.getAbsolutePath());
            }

            @Override
            public boolean areContentsTheSame(@NonNull CLUB_FileSelectionModel oldItem, @NonNull CLUB_FileSelectionModel newItem) {
                // Contents are compared through toString, so a change that toString does not show
                // leaves the row unchanged on screen.
                return oldItem.toString().equals(newItem.toString());
            }
        }, callBack, adapterFileType);
        // Only PHOTO gets the two-column grid; every other value, null included, gets one column.
        if (adapterFileType == CLUB_ImageVideoFileListAdapter.AdapterFileType.PHOTO)
            screen.rv.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        else
            screen.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        screen.rv.setAdapter(adapter);
        adapter.submitList(models);
        // The message is set only here. Nothing in this fragment clears it if rows arrive later.
        if (models.size() == 0) {
            screen.tv.setText("No files found.");
        }
        return screen.getRoot();
    }
}
