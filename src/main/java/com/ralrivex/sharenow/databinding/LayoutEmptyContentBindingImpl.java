/*
 * Turns two observable booleans of an EmptyContentViewModel into view visibility through dirty
 * bits. setViewModel and the field-change callbacks set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits, recomputes only the views whose masks they hit, and
 * moves listener registrations to whatever observables the current view model returns.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.BR;
import com.ralrivex.sharenow.R;

/**
 * Shows the empty image and text while the view model has no content, and the progress bar while
 * it is loading. Both flags are observed, so a change to either rebinds on its own.
 */
public class LayoutEmptyContentBindingImpl extends LayoutEmptyContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three bound views are found by id; a copy of the layout that tags them binding_1 to
        // binding_3 instead fills the same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyImage, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.progressBar5, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEmptyContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is viewModel.hasContent and 1 is viewModel.loading.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.emptyImage.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x8. That bit is inside both the 0xd and
                // 0xe masks, so a full invalidation recomputes all three visibilities.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted, and any other id returns false. A value that is not an
        // EmptyContentViewModel fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.syvonia.sharenow.viewmodel.EmptyContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syvonia.sharenow.viewmodel.EmptyContentViewModel ViewModel) {
        // Null is allowed. executeBindings then reads both flags as false, so the empty image and
        // text become VISIBLE and the progress bar becomes GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model refreshes both groups of views and
            // re-registers both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the local field ids given to updateRegistration in executeBindings;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasContent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasContent(androidx.databinding.ObservableBoolean ViewModelHasContent, int fieldId) {
        // ObservableBoolean notifies with BR._all when its value changes. That sets bit 0x1, which
        // matches the 0xd mask but not 0xe, so only the empty image and text are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Bit 0x2 is covered only by the 0xe mask, so a change in loading updates the progress bar
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change arriving during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvonia.sharenow.viewmodel.EmptyContentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasContent = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelHasContentGet = false;
        boolean viewModelLoadingGet = false;
        int viewModelHasContentViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, after setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so this
            // branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasContent
                        viewModelHasContent = viewModel.getHasContent();
                    }
                    // Moves the local field 0 listener to the current hasContent observable. A
                    // null argument drops the old registration, so the flag of a replaced model no
                    // longer triggers rebinds.
                    updateRegistration(0, viewModelHasContent);


                    if (viewModelHasContent != null) {
                        // read viewModel.hasContent.get()
                        viewModelHasContentGet = viewModelHasContent.get();
                    }

                    // read viewModel.hasContent.get() ? View.GONE : View.VISIBLE
                    viewModelHasContentViewGONEViewVISIBLE = ((viewModelHasContentGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Local field 1 is registered the same way, and it follows the loading
                    // observable of the current model.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.emptyImage.setVisibility(viewModelHasContentViewGONEViewVISIBLE);
            this.emptyText.setVisibility(viewModelHasContentViewGONEViewVISIBLE);
        }
        // The two groups are set independently. With hasContent false and loading true, the empty
        // image, the empty text and the progress bar are all visible at once.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.progressBar5.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasContent
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
