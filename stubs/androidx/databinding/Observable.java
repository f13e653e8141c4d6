// Stand-in for androidx.databinding:databinding-common, which no registry serves: an object whose
// property changes can be listened to.
package androidx.databinding;

public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is a BR id; 0 (BR._all) means every property may have changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
