// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served here): the
// members the app's generated ...Binding and ...BindingImpl classes call or override.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the data-binding classes. The app's layouts track no observable fields and include no
 * other bound layouts, so a binding is its root, its bound views and its executeBindings.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private final View mRoot;

    /** No layout of the app includes another bound layout; the Impls pass null. */
    protected static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable fields to watch; the app's layouts have none.
        mRoot = root;
    }

    /**
     * Collects the bound views: slot 0 is the root, every other slot the first view (depth first)
     * whose id viewsWithIds maps to that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            mapIds(root, viewsWithIds, bindings);
        }
        return bindings;
    }

    private static void mapIds(View view, SparseIntArray viewsWithIds, Object[] bindings) {
        int id = view.getId();
        if (id > 0) {
            int index = viewsWithIds.get(id, -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapIds(group.getChildAt(i), viewsWithIds, bindings);
            }
        }
    }

    /** Marks the root as this binding's, as the library does where it has no tag id of its own. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Schedules the pending bindings on the main thread through the root: views update on the next pass. */
    protected void requestRebind() {
        mRoot.post(this::executePendingBindings);
    }

    /** Applies the changed variables to the views at once. Must run on the main thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Observable's notification of a changed property. Nothing in the app registers a property
     * callback on a binding, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Inflates layoutId and creates its ...BindingImpl on the new view. */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** Creates the ...BindingImpl of layoutId on a view inflated from that layout. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }
}
