/*
 * Concrete data binding for main_content. A static table maps the included feature-selection
 * layout and nine id-bearing views to slots in an 11-element array. mapBindings fills that array
 * from the root, and the constructor hands each slot to the base class. A 64-bit dirty-flag word,
 * guarded by synchronized(this), records pending work: bit 0 when the included binding reports a
 * change, bit 1 for a full invalidation. executeBindings clears the flags and runs the included
 * binding, while invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to
 * layoutFeature so the pair behaves as one.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrivex.sharenow.BR;
import com.ralrivex.sharenow.R;

public class MainContentBindingImpl extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots cover the root, the included layout and nine id'd views. Index 0, the root,
        // includes layout_home_feature_selection, which mapBindings places at slot 1 as a nested
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_feature_selection"},
            new int[] {1},
            new int[] {R.layout.layout_home_feature_selection});
        // Maps each view id to its slot in the bindings array, which is 2 to 10; the cast indexes
        // in the private constructor must match these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_drawer, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.iv_history, 5);
        sViewsWithIds.put(R.id.historyView, 6);
        sViewsWithIds.put(R.id.iv_add_person, 7);
        sViewsWithIds.put(R.id.layoutMain, 8);
        sViewsWithIds.put(R.id.homeViewPager, 9);
        sViewsWithIds.put(R.id.bottomNavigation, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the Object[] of 11 views and bindings
        // that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observed field, slot 0, is used, and
        // onFieldChange routes it to layoutFeature.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.ralrivex.sharenow.databinding.LayoutHomeFeatureSelectionBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which data binding uses to mark views during mapping, before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so that its changes arrive through
        // onFieldChange with local field id 0.
        setContainedBinding(this.layoutFeature);
        setRootTag(root);
        // Sets the dirty bits and requests a first rebind, so the included layout is bound once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a full invalidation sets bit 1 (0x2) and drops any
                // earlier bit 0.
                mDirtyFlags = 0x2L;
        }
        layoutFeature.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers use, so a concurrent invalidateAll
            // is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags alone are not enough; the nested binding may still have work even when this
        // one is clean.
        if (layoutFeature.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle.
        layoutFeature.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, layoutFeature, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFeature((com.ralrivex.sharenow.databinding.LayoutHomeFeatureSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFeature(com.ralrivex.sharenow.databinding.LayoutHomeFeatureSelectionBinding LayoutFeature, int fieldId) {
        // Only a change of the whole included binding (BR._all) marks bit 0; finer field ids
        // return false and trigger no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before executing, so a change that arrives during execution sets
            // bits again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this one's pass.
        executeBindingsOn(layoutFeature);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFeature
        flag 1 (0x2L): null
    flag mapping end*/
}
