/*
 * Concrete binding for activity_consent that finds each view once at construction and stores it in
 * the parent's fields. sViewsWithIds maps each view id to a slot, and mapBindings fills a
 * seven-slot array with the root ConstraintLayout in slot 0. The layout has no variables or
 * expressions, so binding work reduces to setting and clearing mDirtyFlags.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class ActivityConsentBindingImpl extends ActivityConsentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices must agree with the constructor's casts, for example imgConsent to slot 1, which
        // becomes the ImageView imgConsent.
        sViewsWithIds.put(R.id.imgConsent, 1);
        sViewsWithIds.put(R.id.tv_title_consent, 2);
        sViewsWithIds.put(R.id.tvConsentDes, 3);
        sViewsWithIds.put(R.id.tvPrivacy, 4);
        sViewsWithIds.put(R.id.tv_allow_consent, 5);
        sViewsWithIds.put(R.id.adFrame, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slots to the parent in its parameter order, not in slot order, for example slot 6
     * first as adFrame.
     */
    private ActivityConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        // Slot 0 is the root ConstraintLayout; its tag is cleared and setRootTag then records this
        // binding on the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding because no variable has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested and executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins at all bits set; the constructor's invalidateAll lowers it to 0x1 and the first
     * executeBindings lowers it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
