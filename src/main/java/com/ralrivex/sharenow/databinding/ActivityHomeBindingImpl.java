/*
 * Creates the activity_home binding from six slots: the root drawer, the main LinearLayout, two
 * included layouts and two views found by id. The included home_content and activity_device_list
 * bindings are registered as contained bindings. Invalidation, pending checks, the lifecycle owner
 * and execution are forwarded to them, and a whole-binding change they report sets this binding's
 * dirty bit for that child.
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

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call gives the slot of the parent view and then, per include, its
        // layout name, the slot for its binding and its layout id. home_content sits inside slot 1
        // (mainLayout) and is stored in slot 2, while activity_device_list sits in the root (slot
        // 0) and is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"home_content"},
            new int[] {2},
            new int[] {R.layout.home_content});
        sIncludes.setIncludes(0, 
            new String[] {"activity_device_list"},
            new int[] {3},
            new int[] {R.layout.activity_device_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNavigationView, 4);
        sViewsWithIds.put(R.id.adFrame, 5);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 matches the IncludedLayouts size and covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two local field ids handled in onFieldChange. The drawer view in
        // slot 4 is found by id rather than as a registered include, so it is wrapped with
        // LayoutDrawerBinding.bind, or passed as null when the slot is empty.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.ralrivex.sharenow.databinding.ActivityDeviceListBinding) bindings[3]
            , (bindings[4] != null) ? com.ralrivex.sharenow.databinding.LayoutDrawerBinding.bind((android.view.View) bindings[4]) : null
            , (com.ralrivex.sharenow.databinding.HomeContentBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.drawerLayout.setTag(null);
        this.mainLayout.setTag(null);
        // Links both included bindings to this one, which routes their change reports into
        // onFieldChange as local fields 0 and 1.
        setContainedBinding(this.mainContent);
        setContainedBinding(this.lastDeviceLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 of the mapping below; the children are then invalidated
                // separately so their own views rebind as well.
                mDirtyFlags = 0x4L;
        }
        mainContent.invalidateAll();
        lastDeviceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending even when its own flags are clear.
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        if (lastDeviceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings, so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mainContent.setLifecycleOwner(lifecycleOwner);
        lastDeviceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a BR._all change from mainContent arrives as localFieldId 0, sets bit 0x1
        // and returns true, and hasPendingBindings stays true until executeBindings clears the
        // flags.
        switch (localFieldId) {
            case 0 :
                return onChangeMainContent((com.ralrivex.sharenow.databinding.HomeContentBinding) object, fieldId);
            case 1 :
                return onChangeLastDeviceLayout((com.ralrivex.sharenow.databinding.ActivityDeviceListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainContent(com.ralrivex.sharenow.databinding.HomeContentBinding MainContent, int fieldId) {
        // Only a whole-binding change counts; any other field id from the child returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastDeviceLayout(com.ralrivex.sharenow.databinding.ActivityDeviceListBinding LastDeviceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children execute, so a change reported while they run
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainContent);
        executeBindingsOn(lastDeviceLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainContent
        flag 1 (0x2L): lastDeviceLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
