/*
 * Gives typed access to the one image view of the club_image_video_file_list_view layout through
 * the data binding library. Each inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's resource id. The
 * library then builds the concrete subclass mapped to the layout and returns it under this
 * abstract type. The overloads that take no component pass DataBindingUtil.getDefaultComponent(),
 * so they match the deprecated ones called with the default.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltadex.club.screenshorteasytouch.R;

public abstract class ClubImageVideoFileListViewBinding extends ViewDataBinding {
  /**
   * Supplied by the subclass constructor and fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageView iv;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; zero means nothing is
   * observed.
   */
  protected ClubImageVideoFileListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ClubImageVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubImageVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used as the parent for layout params, and it receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<ClubImageVideoFileListViewBinding>inflateInternal(inflater, R.layout.club_image_video_file_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ClubImageVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubImageVideoFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is left unattached and gets no parent layout params.
    return ViewDataBinding.<ClubImageVideoFileListViewBinding>inflateInternal(inflater, R.layout.club_image_video_file_list_view, null, false, component);
  }

  public static ClubImageVideoFileListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ClubImageVideoFileListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, since the lookup keys on the
    // layout id.
    return (ClubImageVideoFileListViewBinding)bind(component, view, R.layout.club_image_video_file_list_view);
  }
}
