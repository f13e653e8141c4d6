/*
 * Concrete binding for activity_connection_manager that finds each view by id once and stores it
 * in the parent's fields. The static table sViewsWithIds gives each view id a slot index.
 * mapBindings fills an array of six slots from the inflated hierarchy, with slot 0 holding the
 * root ConstraintLayout. The layout declares no variables or expressions, so the dirty-flag cycle
 * only sets a flag in invalidateAll and clears it in executeBindings.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class ActivityConnectionManagerBindingImpl extends ActivityConnectionManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the indices the private constructor casts, for example
        // app_bar to slot 1, which becomes the ConstraintLayout appBar.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.activity_connection_establishing_content_view, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityConnectionManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot 0 plus the five ids in sViewsWithIds; adding an id means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityConnectionManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[3]
        );
        // Slot 0 is the layout root; its tag is cleared here and setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can be invalidated separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; the result is true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll ends the pending state; there are no
            // expressions to apply.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all bits set (-1); the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
