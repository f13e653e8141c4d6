/*
 * Fills ActivityOnbaordingBinding for the onboarding layout. mapBindings splits the tree into 6
 * slots, and the private constructor casts them into the typed fields. The included ad container
 * binding is watched as local field 0. mDirtyFlags tracks pending work: invalidateAll or a change
 * in the ad binding sets a bit, and executeBindings clears the flags and forwards to the ad
 * binding.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melriren.common.databinding.LayoutNativeLangAdContainerBinding;

public class ActivityOnbaordingBindingImpl extends ActivityOnbaordingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // Six slots: slot 0 is the root ConstraintLayout, slot 1 receives the binding of
        // layout_native_lang_ad_container included under slot 0, and slots 2 to 5 come from the id
        // table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_native_lang_ad_container"},
            new int[] {1},
            new int[] {com.ralrivex.sharenow.R.layout.layout_native_lang_ad_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.btnSkip, 2);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.vp_onboarding, 3);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.dotsIndicator, 4);
        sViewsWithIds.put(com.ralrivex.sharenow.R.id.btnContinue, 5);
    }

    public ActivityOnbaordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnbaordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the ad binding. Slots are passed in the base
        // constructor's parameter order, which differs from slot order; for example, slot 5 goes
        // second as btnContinue.
        super(bindingComponent, root, 1
            , (LayoutNativeLangAdContainerBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.root.setTag(null);
        // Registers the ad binding so that its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.adLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set, so hasPendingBindings stays true until executeBindings runs;
                // the ad binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        adLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdLayout((LayoutNativeLangAdContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdLayout(LayoutNativeLangAdContainerBinding AdLayout, int fieldId) {
        // fieldId 0 marks the whole ad binding as changed and sets flag 0; for example, 0x2
        // becomes 0x3.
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
            // Cleared before forwarding, so a change raised while the ad binding executes sets a
            // new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(adLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
