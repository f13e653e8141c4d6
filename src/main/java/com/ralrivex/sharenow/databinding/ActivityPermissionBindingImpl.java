/*
 * Supplies the views of the permission screen to ActivityPermissionBinding. mapBindings walks the
 * inflated tree into a 25-slot array using the id table, and the private constructor casts each
 * slot into a typed field. There are no included layouts, variables or observed fields, so the
 * dirty flag only records that the rebind requested by invalidateAll is still pending.
 * executeBindings just clears that flag.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // There are no included layouts, so mapBindings receives null and locates views only
        // through the id table, plus slot 0 for the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot index. For example, R.id.btn_allow puts its view at bindings[23],
        // which the constructor passes on as btnAllow.
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.pageIcon, 1);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tvTitle, 2);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.layout_manage_storage_permissions, 3);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.iv_manage_storage, 4);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_manage_storage_permission, 5);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_manage_storage_permission_detail, 6);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.layout_phone_state_permissions, 7);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.iv_phone_state, 8);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_phone_state_permission, 9);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_phone_state_permission_detail, 10);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.layout_storage_permissions, 11);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.iv_storage, 12);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_storage_permission, 13);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_storage_permission_detail, 14);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.cl_msgs, 15);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.iv_perm_messages, 16);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_perm_msgs_label, 17);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_perm_msgs_desc, 18);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.cl_contacts, 19);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.iv_perm_contacts, 20);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_perm_contacts_label, 21);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_perm_contacts_desc, 22);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.btn_allow, 23);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.adFrame, 24);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot in the table (24), and slot 0 is reserved for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. Slots are listed in the base constructor's order; for
        // example, bindings[24] comes first as adFrame and bindings[2] comes last as tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first rebind works on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it makes hasPendingBindings return true until
                // executeBindings runs.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered, so every change is reported as not affecting this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because there are no expressions or included bindings to run.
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
