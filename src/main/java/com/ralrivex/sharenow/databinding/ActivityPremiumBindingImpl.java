/*
 * Concrete binding for activity_premium that binds no variables and observes no fields.
 * mapBindings fills a 15-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 14 hold
 * the views in the static id table. The private constructor casts each slot into its parent field.
 * The dirty flags only record that a rebind was requested, and executeBindings just clears them.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivex.sharenow.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the bindings indices read in the private constructor; for example
    // R.id.tv_features4 goes to slot 9, which the constructor casts and passes as tvFeatures4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.btnClose, 1);
    sViewsWithIds.put(R.id.sViewPager, 2);
    sViewsWithIds.put(R.id.pageIndicatorView, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.layout_content, 5);
    sViewsWithIds.put(R.id.tv_onboarding, 6);
    sViewsWithIds.put(R.id.tv_free_try, 7);
    sViewsWithIds.put(R.id.tv_features1, 8);
    sViewsWithIds.put(R.id.tv_features4, 9);
    sViewsWithIds.put(R.id.tv_features2, 10);
    sViewsWithIds.put(R.id.tv_features3, 11);
    sViewsWithIds.put(R.id.btn_subscribe_monthly, 12);
    sViewsWithIds.put(R.id.btn_subscribe_weekly, 13);
    sViewsWithIds.put(R.id.tv_cancel_time, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the 14 tabled ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root view's tag so DataBindingUtil.getBinding can find it from
    // the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used; it marks everything as needing a rebind.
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
    // Accepts every variableId and stores nothing, since there are no variables to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, so pending work is reported until invalidateAll narrows it to 0x1
   * and executeBindings resets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
