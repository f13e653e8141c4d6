/*
 * Concrete binding for activity_duplicate_result that maps the view tree into fields and forwards
 * refresh work to its two included bindings; the layout has no variables of its own. The
 * constructor fills a 28-slot array, registers the toolbar and ad container as contained bindings,
 * and calls invalidateAll for a first pass. Later changes arrive only through onFieldChange from
 * those sub-bindings. executeBindings clears the mask and then runs both included bindings.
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

public class ActivityDuplicateResultBindingImpl extends ActivityDuplicateResultBinding {
  /**
   * Slot 0, the root, includes the toolbar at index 1 and the native ad container at index 2; 28
   * is the total number of slots.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(0, 
      new String[] {"main_toolbar_layout", "layout_native_lang_ad_container"},
      new int[] {1, 2},
      new int[] {R.layout.main_toolbar_layout, com.melriren.common.R.layout.layout_native_lang_ad_container});
    // The other 25 views are looked up by id and fill slots 3 to 27, five per group: 3 to 7 for
    // doc, 8 to 12 for img, and so on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.docxLayout, 3);
    sViewsWithIds.put(R.id.docImg, 4);
    sViewsWithIds.put(R.id.docTv, 5);
    sViewsWithIds.put(R.id.docCountTv, 6);
    sViewsWithIds.put(R.id.btnDocNext, 7);
    sViewsWithIds.put(R.id.imageLayout, 8);
    sViewsWithIds.put(R.id.imgIV, 9);
    sViewsWithIds.put(R.id.imgTv, 10);
    sViewsWithIds.put(R.id.imgCountTv, 11);
    sViewsWithIds.put(R.id.btnImgNext, 12);
    sViewsWithIds.put(R.id.videoLayout, 13);
    sViewsWithIds.put(R.id.videoImg, 14);
    sViewsWithIds.put(R.id.videoTv, 15);
    sViewsWithIds.put(R.id.videoCountTv, 16);
    sViewsWithIds.put(R.id.btnVideoNext, 17);
    sViewsWithIds.put(R.id.musicLayout, 18);
    sViewsWithIds.put(R.id.musicImg, 19);
    sViewsWithIds.put(R.id.musicTv, 20);
    sViewsWithIds.put(R.id.musicCountTv, 21);
    sViewsWithIds.put(R.id.btnMusicNext, 22);
    sViewsWithIds.put(R.id.otherLayout, 23);
    sViewsWithIds.put(R.id.otherImg, 24);
    sViewsWithIds.put(R.id.otherTv, 25);
    sViewsWithIds.put(R.id.otherCountTv, 26);
    sViewsWithIds.put(R.id.btnOtherNext, 27);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDuplicateResultBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private ActivityDuplicateResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's alphabetical order, so the slot numbers jump
    // around; btnDocNext is slot 7 while btnImgNext is slot 12. The count 2 covers the two
    // sub-bindings handled in onFieldChange.
    super(bindingComponent, root, 2
      , (com.melriren.common.databinding.LayoutNativeLangAdContainerBinding) bindings[2]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[21]
      , (android.widget.ImageView) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[26]
      , (android.widget.ImageView) bindings[24]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
      , (android.widget.TextView) bindings[25]
      , (com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding) bindings[1]
      , (android.widget.TextView) bindings[16]
      , (android.widget.ImageView) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
      , (android.widget.TextView) bindings[15]
      );
    setContainedBinding(this.adLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's mapping tag is cleared, while the other views were found by id.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-refresh bit; the included bindings are invalidated too, so their own
        // views are refreshed as well.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    adLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this mask or either included binding has any.
    synchronized(this) {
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
    // With no variables declared, nothing is stored and every id is answered with true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings share the owner passed here.
    toolbar.setLifecycleOwner(lifecycleOwner);
    adLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar and 1 is the ad container, the two slots reserved by the
    // constructor's count of 2.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeAdLayout((com.melriren.common.databinding.LayoutNativeLangAdContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding Toolbar, int fieldId) {
    // Only a whole-binding change marks a bit and returns true to ask for a rebind; other field
    // ids are ignored.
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
    // No view in this layout depends on the bits, so the mask is just cleared before the
    // sub-bindings run.
    synchronized(this) {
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
