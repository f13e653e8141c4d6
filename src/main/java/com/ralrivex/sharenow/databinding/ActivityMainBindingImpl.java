/*
 * Binds the main screen layout through Android data binding. mapBindings walks the inflated tree
 * into a 9-slot array, and the private constructor casts each slot into the typed fields of
 * ActivityMainBinding. The included main_content binding is observed as local field 0. Pending
 * work is tracked in mDirtyFlags: invalidateAll and changes in the included binding set bits, and
 * executeBindings clears them and forwards to the included binding, with every flag access under
 * the instance lock.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // Nine slots in all: slot 0 is the root, slot 3 receives the binding of main_content
        // included under it, and slot 1 has no entry in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"main_content"},
            new int[] {3},
            new int[] {com.ralrivex.sharenow.R.layout.main_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.layoutNavigationView, 2);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.lastDeviceLayout, 4);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.iv_close_frame, 5);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.tv_, 6);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.mainFrame, 7);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.deviceAdFrame, 8);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only mainLayout. Arguments must follow the
        // base constructor's parameter order, because slots 8 and 7 are both FrameLayouts and
        // swapping them would still compile.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (bindings[2] != null) ? com.ralrivex.sharenow.databinding.LayoutDrawerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[7]
            , (com.ralrivex.sharenow.databinding.MainContentBinding) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.drawerLayout.setTag(null);
        setContainedBinding(this.mainLayout);
        this.navigationView.setTag(null);
        // invalidateAll comes last because it calls into mainLayout, which must already be
        // assigned and linked by setContainedBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, replacing the all-ones start value, so hasPendingBindings
                // stays true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        mainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainLayout((com.ralrivex.sharenow.databinding.MainContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainLayout(com.ralrivex.sharenow.databinding.MainContentBinding MainLayout, int fieldId) {
        // fieldId 0 marks the whole included binding as changed and sets flag 0; for example,
        // flags 0x2 become 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change raised during that
            // run sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
