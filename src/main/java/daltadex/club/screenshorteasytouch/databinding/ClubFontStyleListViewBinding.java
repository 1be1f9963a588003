/*
 * Declares the data-binding type for the font style list item layout: a single TextView tv and a
 * bindable model of type CLUB_FontStyleModel. setModel is left abstract, so the concrete subclass
 * stores the model in mModel and schedules a rebind, while getModel reads that field back. The
 * static inflate and bind overloads each resolve a binding component, using the default one when
 * none is given, and create the binding through ViewDataBinding's layout-based lookup.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.models.CLUB_FontStyleModel;

public abstract class ClubFontStyleListViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Protected so the subclass can write it in setModel. It is null until a model is set, and
   * getModel returns null in that case.
   */
  @Bindable
  protected CLUB_FontStyleModel mModel;

  protected ClubFontStyleListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setModel(@Nullable CLUB_FontStyleModel model);

  @Nullable
  public CLUB_FontStyleModel getModel() {
    return mModel;
  }

  @NonNull
  public static ClubFontStyleListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubFontStyleListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClubFontStyleListViewBinding>inflateInternal(inflater, R.layout.club_font_style_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ClubFontStyleListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubFontStyleListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClubFontStyleListViewBinding>inflateInternal(inflater, R.layout.club_font_style_list_view, null, false, component);
  }

  @NonNull
  public static ClubFontStyleListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated font style list item view using the given binding component.
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ClubFontStyleListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for this layout ID, hence the cast to
    // this type.
    return (ClubFontStyleListViewBinding)bind(component, view, R.layout.club_font_style_list_view);
  }
}
