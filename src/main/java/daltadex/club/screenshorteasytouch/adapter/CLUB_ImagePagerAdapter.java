/*
 * Pages through image files by creating one image fragment per position from the given list. The
 * list is held by reference, so the page count follows its current size.
 */
package daltadex.club.screenshorteasytouch.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.activity.imageViewer.CLUB_ImageViewFragment;
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel;

public class CLUB_ImagePagerAdapter  extends FragmentStateAdapter {
    private ArrayList<CLUB_FileSelectionModel> models;
    public CLUB_ImagePagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<CLUB_FileSelectionModel> models) {
        super(fragmentActivity);
        this.models = models;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call builds a new fragment for the file at that position.
        return CLUB_ImageViewFragment.newInstance(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

}
