/*
 * Concrete binding for the connection options layout that only wires views. It maps fifteen slots
 * from the view tree and passes fourteen of them to the parent constructor. The layout has no
 * variables, so the dirty-flag cycle is reduced to a single invalidate-all bit, which
 * executeBindings clears without touching any view.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class LayoutConnectionOptionsFragmentBindingImpl extends LayoutConnectionOptionsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot index. For example, R.id.ad_frame goes to slot 14, and
        // that view becomes adFrame, the first view argument of the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_recent_connect, 1);
        sViewsWithIds.put(R.id.tvRecentConnectedDes, 2);
        sViewsWithIds.put(R.id.connection_option_devices, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.connection_option_layout, 5);
        sViewsWithIds.put(R.id.connection_option_hotspot, 6);
        sViewsWithIds.put(R.id.hotspotIcon, 7);
        sViewsWithIds.put(R.id.imgPro, 8);
        sViewsWithIds.put(R.id.connection_option_network, 9);
        sViewsWithIds.put(R.id.connection_option_scan, 10);
        sViewsWithIds.put(R.id.btnHelpGuide, 11);
        sViewsWithIds.put(R.id.btnReceiveGuide, 12);
        sViewsWithIds.put(R.id.tvNote, 13);
        sViewsWithIds.put(R.id.ad_frame, 14);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutConnectionOptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses fifteen slots: slot 0 for the root plus the fourteen ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutConnectionOptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once the views are mapped, and setRootTag links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. It stays set until the next executeBindings, so
                // hasPendingBindings returns true in between.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view here reads a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
