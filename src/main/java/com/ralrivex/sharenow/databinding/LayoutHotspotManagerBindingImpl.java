/*
 * Fills the abstract hotspot-manager binding from the inflated tree by way of an index array.
 * sViewsWithIds gives each child id a slot from 1 to 10, and mapBindings fills an 11-slot array
 * whose slot 0 holds the root NestedScrollView. The layout declares no variables, so setVariable,
 * onFieldChange and executeBindings touch no views. mDirtyFlags only records whether a rebind
 * asked for by invalidateAll is still waiting for executeBindings.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class LayoutHotspotManagerBindingImpl extends LayoutHotspotManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor reads; for example,
        // R.id.btnHotspot maps to 9, and bindings[9] is cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_hotspot_status_container, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.hotspotQRCodeImg, 4);
        sViewsWithIds.put(R.id.nameIcon, 5);
        sViewsWithIds.put(R.id.tvHotspotName, 6);
        sViewsWithIds.put(R.id.passwordIcon, 7);
        sViewsWithIds.put(R.id.tvHotspotPassword, 8);
        sViewsWithIds.put(R.id.btnHotspot, 9);
        sViewsWithIds.put(R.id.ad_frame, 10);
    }

    public LayoutHotspotManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the root in slot 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutHotspotManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (Button) bindings[9]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        // mapBindings has already read the root's tag to place it in slot 0, so the tag is cleared
        // before setRootTag links this binding to the root.
        this.layoutHotspotStatusScroll.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass as the last step of
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock because executeBindings resets the same flag on
                // the rebind path.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind requested through invalidateAll has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted even though nothing is stored.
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
            // Clearing the flag is the whole bind pass, so hasPendingBindings reports false
            // afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
