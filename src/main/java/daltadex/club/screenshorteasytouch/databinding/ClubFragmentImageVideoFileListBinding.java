/*
 * Binds a file list fragment layout whose root is a FrameLayout holding a RecyclerView (rv) and a
 * TextView (tv). inflate builds the tree and calls bind, which returns a binding only if both IDs
 * resolve.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;

public final class ClubFragmentImageVideoFileListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv;

  private ClubFragmentImageVideoFileListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rv = rv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubFragmentImageVideoFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubFragmentImageVideoFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens on the next lines when
    // attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.club_fragment_image_video_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubFragmentImageVideoFileListBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // rv is looked up before tv, so with both absent the exception names rv.
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingView;
      }

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingView;
      }

      // bind needs a FrameLayout root for this cast; any other root throws ClassCastException
      // after both lookups succeed.
      return new ClubFragmentImageVideoFileListBinding((FrameLayout) rootView, rv, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
