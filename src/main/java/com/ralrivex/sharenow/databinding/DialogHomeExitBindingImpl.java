/*
 * Binds the home-exit dialog layout's ten identified views to typed fields, with no variables or
 * expressions to evaluate. The constructor has mapBindings walk the root once into an eleven-slot
 * array. It casts each slot to its view type and hands the views to the superclass, then tags the
 * root and marks the binding dirty. The dirty-flag word is the only mutable state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the object's
 * lock.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class DialogHomeExitBindingImpl extends DialogHomeExitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is reserved for the
        // root layout, so these slots run 1 to 10 and the array size passed below is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardDuplicateRemove, 1);
        sViewsWithIds.put(R.id.duplicteIcon, 2);
        sViewsWithIds.put(R.id.btnDuplicateRemove, 3);
        sViewsWithIds.put(R.id.frame_ad_view, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.checkBoxDeleteFile, 7);
        sViewsWithIds.put(R.id.btnHome, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogHomeExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogHomeExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not slot order, so
        // slot 3 comes first. Each slot number here must match the table above, or a view lands in
        // the wrong field or the cast throws. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (CardView) bindings[1]
            , (CheckBox) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings on another thread;
        // requestRebind runs outside it.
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
        // With a local field count of 0 there are no observed fields, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the flags is the whole update. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones value is assigned after the superclass constructor returns, and the
     * constructor's invalidateAll call then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
