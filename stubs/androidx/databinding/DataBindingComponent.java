// Stand-in for androidx.databinding:databinding-runtime, which no registry serves: the binding component
// type. The app defines no instance binding adapters, so it has no members and the default is null.
package androidx.databinding;

public interface DataBindingComponent {
}
