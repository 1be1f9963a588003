/*
 * Gives typed access to five views of the club_video_file_list_view layout through the data
 * binding library: a play icon, a thumbnail image and three text views. Each inflate and bind
 * entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's
 * resource id. The library builds the concrete subclass mapped to the layout, which passes the
 * views into the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltadex.club.screenshorteasytouch.R;

public abstract class ClubVideoFileListViewBinding extends ViewDataBinding {
  /**
   * Found under the id icon_play, held in slot 2 of the subclass's bindings array.
   */
  @NonNull
  public final ImageView iconPlay;

  /**
   * Found under the id iv, held in slot 1.
   */
  @NonNull
  public final ImageView iv;

  /**
   * Found under the id tv_file_name, held in slot 3.
   */
  @NonNull
  public final TextView tvFileName;

  /**
   * Found under the id tv_file_size, held in slot 5.
   */
  @NonNull
  public final TextView tvFileSize;

  /**
   * Found under the id tv_video_resolution, held in slot 4.
   */
  @NonNull
  public final TextView tvVideoResolution;

  /**
   * Parameter order follows the field names, not the layout's slot order; the subclass maps each
   * slot to its matching parameter.
   */
  protected ClubVideoFileListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconPlay, ImageView iv, TextView tvFileName,
      TextView tvFileSize, TextView tvVideoResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPlay = iconPlay;
    this.iv = iv;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvVideoResolution = tvVideoResolution;
  }

  @NonNull
  public static ClubVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is only the parent for layout params unless attachToRoot is true.
    return ViewDataBinding.<ClubVideoFileListViewBinding>inflateInternal(inflater, R.layout.club_video_file_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ClubVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached and without parent layout params.
    return ViewDataBinding.<ClubVideoFileListViewBinding>inflateInternal(inflater, R.layout.club_video_file_list_view, null, false, component);
  }

  public static ClubVideoFileListViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ClubVideoFileListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since the lookup keys on the
    // layout id.
    return (ClubVideoFileListViewBinding)bind(component, view, R.layout.club_video_file_list_view);
  }
}
