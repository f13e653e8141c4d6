/*
 * Fills the abstract exit-dialog binding from an inflated dialog_exit tree. The public constructor
 * has mapBindings collect the root ConstraintLayout into slot 0 and the seven ids of sViewsWithIds
 * into slots 1 to 7. The private constructor casts the slots in its superclass's parameter order.
 * With no layout variables, the dirty flag only marks whether a binding pass is pending.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class DialogExitBindingImpl extends DialogExitBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the layout ids, not the field names. For example, R.id.title_tv is slot 1
   * and becomes titleTv, and R.id.tv_ok is slot 6 and becomes tvOk.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.desc, 2);
    sViewsWithIds.put(R.id.checkBoxDeleteFile, 3);
    sViewsWithIds.put(R.id.btnHome, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.tv_ok, 6);
    sViewsWithIds.put(R.id.frame_ad_view, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots are needed: the root plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the root's layout tag, and setRootTag then records this binding on root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single pending bit and asks for a rebind. executeBindings later resets the
        // flags to 0.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions exist, so a binding pass just clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so every change reports false and triggers no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
