// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served here). The
// mapping from a layout to its ...BindingImpl, which the build's generated DataBinderMapper would
// give, is written out below for the app's three data-binding layouts.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.databinding.ClubFontStyleListViewBindingImpl;
import daltadex.club.screenshorteasytouch.databinding.ClubImageVideoFileListViewBindingImpl;
import daltadex.club.screenshorteasytouch.databinding.ClubVideoFileListViewBindingImpl;

public class DataBindingUtil {

    /** The component bindings get when none is given; the app sets none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        int startChildren = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // inflate returned the parent; the layout's root is the child it added.
            view = parent.getChildAt(startChildren);
        }
        return (T) bind(bindingComponent, view, layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.club_font_style_list_view) {
            return new ClubFontStyleListViewBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.club_image_video_file_list_view) {
            return new ClubImageVideoFileListViewBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.club_video_file_list_view) {
            return new ClubVideoFileListViewBindingImpl(bindingComponent, view);
        }
        // Like the generated mapper: a layout without data binding has no binding.
        return null;
    }
}
