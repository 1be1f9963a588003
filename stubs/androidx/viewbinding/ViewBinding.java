// Stand-in for androidx.viewbinding:viewbinding's ViewBinding: that library is not served here.
// The app's generated binding classes implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
