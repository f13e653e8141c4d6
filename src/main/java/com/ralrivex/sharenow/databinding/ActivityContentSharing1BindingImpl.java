/*
 * Concrete binding for activity_content_sharing1 that finds the layout's views by id, hands them
 * to the base class, and keeps a dirty-flag word that drives the rebind cycle. Construction maps
 * the view tree into an array whose slots come from sViewsWithIds, casts each slot into the
 * matching constructor parameter, tags the root, and finally calls invalidateAll, which marks the
 * binding dirty and schedules a rebind. executeBindings writes nothing to the views and only
 * clears the flag, so each cycle ends as soon as it runs.
 */
package com.ralrivex.sharenow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.iamhco.android.framework.widget.PowerfulActionMode;

public class ActivityContentSharing1BindingImpl extends ActivityContentSharing1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
   * thirteen ids fill slots 1 through 13.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.activity_content_sharing_tab_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.tv_count, 4);
    sViewsWithIds.put(R.id.iv_select_all, 5);
    sViewsWithIds.put(R.id.activity_content_sharing_view_pager, 6);
    sViewsWithIds.put(R.id.activity_content_sharing_action_mode, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.bottomLayout, 9);
    sViewsWithIds.put(R.id.btnCancelSelection, 10);
    sViewsWithIds.put(R.id.tvSelectedItems, 11);
    sViewsWithIds.put(R.id.btnSendData, 12);
    sViewsWithIds.put(R.id.adFrame, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityContentSharing1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the array size: the root plus the thirteen ids. No included layouts are mapped because
    // sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityContentSharing1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched. Slots are cast in parameter
    // order, not slot order: the action mode, the first parameter, comes from slot 7, and the tab
    // layout comes from slot 2.
    super(bindingComponent, root, 0
        , (com.iamhco.android.framework.widget.PowerfulActionMode) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (android.widget.FrameLayout) bindings[13]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag after mapping; setRootTag then attaches this binding to the root
    // so later lookups of that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, because it schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding sets; any nonzero value counts as pending.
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
    // No variable is stored; true is returned for any id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting under the same lock that invalidateAll uses keeps a concurrent invalidation from
      // being half-applied.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
