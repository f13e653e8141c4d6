/*
 * Fills the abstract guide-dialog binding from an inflated dialog_guide_connection_flow tree,
 * whose root is a LinearLayout. The public constructor has mapBindings gather ten slots: the root
 * in slot 0 and the nine ids of sViewsWithIds in slots 1 to 9. The private constructor casts them
 * into the superclass fields. There are no layout variables, so the dirty flag only records a
 * pending binding pass.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public class DialogGuideConnectionFlowBindingImpl extends DialogGuideConnectionFlowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to its slot. For example, R.id.btnGoIt is slot 9 and is passed first, as btnGoIt.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.tvToInstall, 2);
    sViewsWithIds.put(R.id.layoutSenderContent, 3);
    sViewsWithIds.put(R.id.tvPoint, 4);
    sViewsWithIds.put(R.id.tvPointDes, 5);
    sViewsWithIds.put(R.id.ivReceiver, 6);
    sViewsWithIds.put(R.id.layoutReceiverContent, 7);
    sViewsWithIds.put(R.id.tvToScan, 8);
    sViewsWithIds.put(R.id.btnGoIt, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogGuideConnectionFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots are needed: the root plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogGuideConnectionFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, so a new view needs
    // both a slot here and a matching parameter.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root after its layout tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single pending bit and asks for a rebind. executeBindings then resets it to 0.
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
      // With nothing to bind, a pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
