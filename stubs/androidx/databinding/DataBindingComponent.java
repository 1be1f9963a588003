// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime is not served
// here). The app sets no binding adapters of its own, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
