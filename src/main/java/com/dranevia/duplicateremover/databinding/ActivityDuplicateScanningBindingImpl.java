/*
 * Binds the duplicate scanning screen, whose layout has no binding expressions of its own. The
 * binding only maps its views and drives two included bindings, toolbar and adLayout. mDirtyFlags
 * has one bit for each include and a third bit that requests a full rebind. invalidateAll sets the
 * full-rebind bit and invalidates both includes. onFieldChange sets an include's bit when that
 * include reports a change to all of its properties. executeBindings clears the flags and runs the
 * includes' pending bindings. The constructor links both includes with setContainedBinding and
 * calls invalidateAll, so a first pass is already scheduled when construction ends.
 */
package com.dranevia.duplicateremover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dranevia.duplicateremover.BR;
import com.dranevia.duplicateremover.R;

/**
 * The layout has no expressions. Each binding pass only passes work on to the toolbar and adLayout
 * includes.
 */
public class ActivityDuplicateScanningBindingImpl extends ActivityDuplicateScanningBinding {
  /**
   * sIncludes tells mapBindings to put the toolbar include at slot 1 and the ad container include
   * at slot 2 of the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 root, 1 toolbar, 2 adLayout, 3 animScanning, 4 tvScanning, 5
    // tvProgressMessage, 6 btnViewDuplicates.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"main_toolbar_layout", "layout_native_lang_ad_container"},
      new int[] {1, 2},
      new int[] {R.layout.main_toolbar_layout, com.melriren.common.R.layout.layout_native_lang_ad_container});
    // Slots for the plain views that have ids; the constructor casts bindings[3] to bindings[6] by
    // these numbers, so a slot changed here must be changed in the casts too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animScanning, 3);
    sViewsWithIds.put(R.id.tvScanning, 4);
    sViewsWithIds.put(R.id.tvProgressMessage, 5);
    sViewsWithIds.put(R.id.btnViewDuplicates, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDuplicateScanningBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the slot count: root, two includes and four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDuplicateScanningBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observed fields, the two includes, which onFieldChange receives as local
    // field ids 0 and 1.
    super(bindingComponent, root, 2
      , (com.melriren.common.databinding.LayoutNativeLangAdContainerBinding) bindings[2]
      , (com.airbnb.lottie.LottieAnimationView) bindings[3]
      , (com.google.android.material.button.MaterialButton) bindings[6]
      , (com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      );
    setContainedBinding(this.adLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is no longer needed once mapBindings has run, so it is cleared;
    // setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is flag 2, which maps to no field and only marks a full rebind; plain assignment
        // drops the include bits because the includes are invalidated directly below.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    adLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // The check holds the lock only for this binding's own flags; each include is then asked
          // separately, outside the lock.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (toolbar.hasPendingBindings()) {
          return true;
      }
      if (adLayout.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so the value is ignored and true comes back for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The includes get the same owner, so any LiveData they observe follows this screen's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    adLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeAdLayout((com.melriren.common.databinding.LayoutNativeLangAdContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding Toolbar, int fieldId) {
    // Only a change to all properties marks the toolbar dirty; a change to a single named property
    // returns false and schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdLayout(com.melriren.common.databinding.LayoutNativeLangAdContainerBinding AdLayout, int fieldId) {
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
        // No old flag is read because there are no expressions to evaluate; the pass consists only
        // of running each include's pending bindings.
        mDirtyFlags = 0x0L;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(adLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): adLayout
      flag 2 (0x4L): null
    flag mapping end*/
}
