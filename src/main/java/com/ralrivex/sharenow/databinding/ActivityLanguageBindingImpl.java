/*
 * Builds the activity_language binding from a fourteen-slot array: slot 0 is the root
 * LinearLayout, slot 1 the included ad container binding, and slots 2 to 13 the views found by id.
 * The ad container is the only observed child. Invalidation, pending checks, the lifecycle owner
 * and execution are passed on to it, and its whole-binding changes set bit 0x1 of the dirty flags.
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

public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include lives directly in the root (slot 0), and its binding is stored in slot 1,
        // which the constructor casts to LayoutNativeLangAdContainerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_native_lang_ad_container"},
            new int[] {1},
            new int[] {R.layout.layout_native_lang_ad_container});
        // The constructor casts by slot, so radioBtnArabic comes from slot 7 and radioBtnEnglish
        // from slot 3; any reordering here has to be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.radioBtnEnglish, 3);
        sViewsWithIds.put(R.id.radioBtnSpanish, 4);
        sViewsWithIds.put(R.id.radioBtnPortuguese, 5);
        sViewsWithIds.put(R.id.radioBtnFrench, 6);
        sViewsWithIds.put(R.id.radioBtnArabic, 7);
        sViewsWithIds.put(R.id.radioBtnThailand, 8);
        sViewsWithIds.put(R.id.radioBtnTurkish, 9);
        sViewsWithIds.put(R.id.radioBtnPolish, 10);
        sViewsWithIds.put(R.id.radioBtnVietnam, 11);
        sViewsWithIds.put(R.id.btnSelection, 12);
        sViewsWithIds.put(R.id.clickAnim, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the include plus the twelve id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single id, 0, that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.melriren.common.databinding.LayoutNativeLangAdContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the ad binding so that its change reports reach onFieldChange as local field 0.
        setContainedBinding(this.adLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 of the mapping below, then invalidates the child so its views are
                // rebound too.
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
        // A pending ad binding makes this binding pending even when its own flags are clear.
        if (adLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the ad binding the same owner as this one.
        adLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A BR._all change from the ad container arrives as localFieldId 0, sets bit 0x1 and
        // returns true; any other localFieldId or field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdLayout((com.melriren.common.databinding.LayoutNativeLangAdContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdLayout(com.melriren.common.databinding.LayoutNativeLangAdContainerBinding AdLayout, int fieldId) {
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
            // Flags are cleared before the child executes, so a change it reports during execution
            // leaves a new bit set.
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
