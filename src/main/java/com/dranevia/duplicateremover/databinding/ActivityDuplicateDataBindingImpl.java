/*
 * Concrete binding for activity_duplicate_data that shows either the deletion progress view or the
 * duplicate list on each rebind, depending on isDeletingFile. It maps the view tree into fields
 * and tracks pending work in a bit mask. The constructor collects views into an eight-slot array,
 * registers the toolbar and banner sub-bindings, and calls invalidateAll so a first pass runs.
 * setIsDeletingFile sets a dirty bit and requests a rebind; executeBindings then takes and clears
 * the bits under the lock, applies the visibility pair and runs the included bindings.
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

public class ActivityDuplicateDataBindingImpl extends ActivityDuplicateDataBinding {
  /**
   * Slot 0, the root, includes the toolbar at index 4 and the banner container at index 5; the
   * size 8 matches the slot count passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
      new String[] {"main_toolbar_layout", "layout_banner_container"},
      new int[] {4, 5},
      new int[] {R.layout.main_toolbar_layout, com.melriren.common.R.layout.layout_banner_container});
    // These views are found by id rather than by tag and placed in slots 3, 6 and 7 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llNoData, 3);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.btnDelete, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDuplicateDataBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityDuplicateDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 2 matches the two cases in onFieldChange. Slot 3 is wrapped in its own
    // LayoutNoDataBinding when a view was found there; otherwise null is passed.
    super(bindingComponent, root, 2
      , (com.melriren.common.databinding.LayoutBannerContainerBinding) bindings[5]
      , (com.google.android.material.button.MaterialButton) bindings[7]
      , (bindings[3] != null) ? com.dranevia.duplicateremover.databinding.LayoutNoDataBinding.bind((android.view.View) bindings[3]) : null
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding) bindings[4]
      , (android.widget.TextView) bindings[6]
      );
    setContainedBinding(this.adLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags that marked these views for mapping are cleared once the views have been stored.
    this.mboundView0.setTag(null);
    this.progressDeleting.setTag(null);
    this.rvDuplicateData.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Forces a complete first pass. The initial null isDeletingFile unboxes to false, which hides
    // the progress view and shows the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the pending bits rather than adding to them. Bit 0x8 is the full-refresh
        // bit, which executeBindings treats like a change to isDeletingFile.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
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
      // Pending work in either included binding also counts as pending for this binding.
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
    boolean variableSet = true;
    // Only the isDeletingFile id is accepted; any other id is ignored and false is returned.
    if (BR.isDeletingFile == variableId) {
      setIsDeletingFile((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsDeletingFile(@Nullable Boolean IsDeletingFile) {
    this.mIsDeletingFile = IsDeletingFile;
    synchronized(this) {
      // Bit 0x4 marks isDeletingFile as changed. It is set before the rebind request so the next
      // executeBindings pass sees it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isDeletingFile);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same owner, so their LiveData observation follows the same
    // lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
    adLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding) object, fieldId);
      case 1 :
        return onChangeAdLayout((com.melriren.common.databinding.LayoutBannerContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.dranevia.duplicateremover.databinding.MainToolbarLayoutBinding Toolbar, int fieldId) {
    // Only a whole-binding change (BR._all) marks bit 0x1; returning true tells the framework a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdLayout(com.melriren.common.databinding.LayoutBannerContainerBinding AdLayout, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isDeletingFile = mIsDeletingFile;
    int isDeletingFileViewEMPTYVISIBLE = 0;
    int isDeletingFileViewVISIBLEEMPTY = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsDeletingFile = false;

    // 0xc is bits 0x4 and 0x8, so the views are updated only when isDeletingFile changed or a full
    // refresh is pending.
    if ((dirtyFlags & 0xcL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile)
                    androidxDatabindingViewDataBindingSafeUnboxIsDeletingFile = androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile);
        // safeUnbox has already turned a null isDeletingFile into false at this point.
        if((dirtyFlags & 0xcL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsDeletingFile) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile) ? View.VISIBLE : View.GONE
        isDeletingFileViewEMPTYVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsDeletingFile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile) ? View.GONE : View.VISIBLE
        isDeletingFileViewVISIBLEEMPTY = ((androidxDatabindingViewDataBindingSafeUnboxIsDeletingFile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Example: true gives progressDeleting VISIBLE and rvDuplicateData GONE, while false or null
      // gives the reverse, so exactly one of the two is shown.
      this.progressDeleting.setVisibility(isDeletingFileViewEMPTYVISIBLE);
      this.rvDuplicateData.setVisibility(isDeletingFileViewVISIBLEEMPTY);
    }
    // The included bindings are run on every pass, whatever this binding's own flags are.
    executeBindingsOn(toolbar);
    executeBindingsOn(adLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): adLayout
      flag 2 (0x4L): isDeletingFile
      flag 3 (0x8L): null
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile) false
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile) true
      flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile) false
      flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(isDeletingFile) true
    flag mapping end*/
}
