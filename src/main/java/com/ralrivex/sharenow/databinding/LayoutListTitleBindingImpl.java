/*
 * Fills the list-title binding through mapBindings, which puts the root LinearLayout in slot 0 of
 * a three-slot array and the two text views in slots 1 and 2 according to sViewsWithIds. The
 * layout binds no variables, so the binding keeps no data of its own. The dirty flag only shows
 * whether a rebind requested by invalidateAll is still waiting for executeBindings.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class LayoutListTitleBindingImpl extends LayoutListTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes layoutListTitleText and slot 2 becomes textView2; these numbers must
        // match the indices read in the private constructor.
        sViewsWithIds.put(R.id.layout_list_title_text, 1);
        sViewsWithIds.put(R.id.textView2, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 counts the root in slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root has no field in the parent class, so it is kept here from slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to find the root before setRootTag ties this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock because executeBindings clears the same flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a requested rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a bind pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
