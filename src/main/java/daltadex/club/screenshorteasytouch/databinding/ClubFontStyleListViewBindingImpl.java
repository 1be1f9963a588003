/*
 * Implements the font style item binding by tracking pending work in a bit mask: 0x1 marks a model
 * change and 0x2 marks a full invalidation. setModel and invalidateAll set their bit and request a
 * rebind. executeBindings later takes and clears the mask under the object lock and, if either bit
 * was set, copies the model's name and typeface onto tv.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import daltadex.club.screenshorteasytouch.models.CLUB_FontStyleModel;

public class ClubFontStyleListViewBindingImpl extends ClubFontStyleListViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public ClubFontStyleListViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ClubFontStyleListViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    // Clears the view's tag once it has been mapped; setRootTag records this binding on the root
    // so it can be found from the view later.
    this.tv.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2, so the first executeBindings runs even with no model; with a null
    // model, text and typeface are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id 1 is the layout's "model" variable
    if (1 == variableId) {
      setModel((CLUB_FontStyleModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable CLUB_FontStyleModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock means a setModel arriving during the pass sets a fresh
      // bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CLUB_FontStyleModel model = mModel;
    String modelName = null;
    Typeface modelTypeface = null;

    // 0x3 covers both bits. After setModel alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so
    // name and typeface are read.
    if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.typeface
                    modelTypeface = model.getTypeface();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tv, modelName);
            this.tv.setTypeface(modelTypeface);
    }
  }
}
