/*
 * Concrete binding for layout_home_feature_selection that finds the layout's views once and hands
 * them to the abstract parent. A static table maps each view id to a slot in an array, and
 * mapBindings fills that array by walking the inflated tree; slot 0 holds the root
 * ConstraintLayout. The layout declares no variables or expressions, so the dirty-flag methods
 * only track whether a rebind was requested, and executeBindings just clears that flag.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class LayoutHomeFeatureSelectionBindingImpl extends LayoutHomeFeatureSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 are fixed here, and the private constructor reads the array by these same
        // numbers, so a slot number changed here must also change below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvCloneData, 1);
        sViewsWithIds.put(R.id.imgClone, 2);
        sViewsWithIds.put(R.id.imgNext, 3);
        sViewsWithIds.put(R.id.tvClone, 4);
        sViewsWithIds.put(R.id.tvCloneDes, 5);
        sViewsWithIds.put(R.id.cvShareData, 6);
        sViewsWithIds.put(R.id.imgShare, 7);
        sViewsWithIds.put(R.id.imgShareNext, 8);
        sViewsWithIds.put(R.id.tvShare, 9);
        sViewsWithIds.put(R.id.tvShareDes, 10);
        sViewsWithIds.put(R.id.cvBackupData, 11);
        sViewsWithIds.put(R.id.imgBackup, 12);
        sViewsWithIds.put(R.id.imgBackupNext, 13);
        sViewsWithIds.put(R.id.tvBackup, 14);
        sViewsWithIds.put(R.id.tvBackupDes, 15);
        sViewsWithIds.put(R.id.adFrameFeature, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeFeatureSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 17: the 16 id slots plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutHomeFeatureSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // adFrameFeature is mapped to slot 16, so the first view argument is bindings[16]. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root, which lets a
        // later bind on the same view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flags start with every bit set; this call narrows them to 0x1 and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit under the lock so a binding pass on another thread sees
                // a consistent value; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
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
            // No variables exist in this layout, so any id is ignored and true is reported without
            // storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags to zero, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
