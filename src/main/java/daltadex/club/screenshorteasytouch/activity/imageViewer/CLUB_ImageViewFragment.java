/*
 * Shows a single image file in an ImageView through Glide. newInstance puts the model into the
 * argument bundle as a Serializable, onCreate reads it back, and onCreateView loads it. Because
 * the file travels in the arguments, a fragment that the system re-creates still knows its image.
 */
package daltadex.club.screenshorteasytouch.activity.imageViewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import daltadex.club.screenshorteasytouch.databinding.ClubFragmentImageViewBinding;
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel;

public class CLUB_ImageViewFragment extends Fragment {
    private static final String ARG_FILE = "param1";

    private CLUB_FileSelectionModel file;
    private ClubFragmentImageViewBinding screen;

    public static CLUB_ImageViewFragment newInstance(CLUB_FileSelectionModel file) {
        CLUB_ImageViewFragment fragment = new CLUB_ImageViewFragment();
        Bundle args = new Bundle();
        // putSerializable needs a Serializable, so the model class has to stay Serializable for
        // this call to compile.
        args.putSerializable(ARG_FILE, file);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as with the plain constructor, file stays null and Glide is handed
        // null.
        if (getArguments() != null) {
            file = (CLUB_FileSelectionModel) getArguments().getSerializable(ARG_FILE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = ClubFragmentImageViewBinding.inflate(inflater, container, false);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(file).into(screen.iv);
        return screen.getRoot();
    }
}
