/*
 * Concrete binding for activity_device_list that locates its four views by id, passes them to the
 * base class, and keeps a dirty flag that drives rebinds. The constructor maps the tree into a
 * five-slot array, casts each slot to its parameter type, attaches the binding to the root, and
 * calls invalidateAll to request a rebind. executeBindings only clears the flag, so pending work
 * ends as soon as it runs.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class ActivityDeviceListBindingImpl extends ActivityDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is kept for the root, so the four ids fill slots 1 to 4; the field tv is filled from
   * the id R.id.tv_ in slot 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.tv_, 2);
    sViewsWithIds.put(R.id.deviceListFrame, 3);
    sViewsWithIds.put(R.id.adFrame, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in parameter order: adFrame from slot 4 comes first, then btnBack from slot
    // 1, deviceListFrame from slot 3 and tv from slot 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, then setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned because it schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag set; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Example: right after construction the flag is 1, so this returns true until
      // executeBindings resets it to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is kept; true comes back for every id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no field change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
