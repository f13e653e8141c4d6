/*
 * Builds the concrete activity_history binding. The static id table tells mapBindings which slot
 * of an eight-entry array receives each view found under an id, and the private constructor casts
 * those slots into the base class fields. The layout has no observed child bindings, so rebinding
 * only clears the single dirty bit that invalidateAll sets.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 7; the constructor casts by slot, for
        // example slot 6 becomes btnFragmentReceive, so a change here needs the matching cast
        // changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tbLayout, 2);
        sViewsWithIds.put(R.id.linearSend, 3);
        sViewsWithIds.put(R.id.btnFragmentSend, 4);
        sViewsWithIds.put(R.id.linearReceive, 5);
        sViewsWithIds.put(R.id.btnFragmentReceive, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root plus the seven id entries; sIncludes is null because nothing
        // is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root LinearLayout, and setRootTag then stores this binding on
        // the root so a later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, and replaces that
        // with the single bit 0x1 before scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing only marks the binding clean, which is what
        // hasPendingBindings then reports as false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
