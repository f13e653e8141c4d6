/*
 * Concrete binding for activity_content_sharing that finds its fifteen views by id, passes them to
 * the base class, and tracks pending work with a single dirty-flag word. The constructor maps the
 * view tree into an array indexed through sViewsWithIds, casts each slot into the parameter it
 * belongs to, attaches the binding to the root, and then calls invalidateAll to mark the binding
 * dirty and request a rebind. executeBindings touches no view and only clears the flag, so
 * hasPendingBindings turns false once it has run.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.iamhco.android.framework.widget.PowerfulActionMode;

public class ActivityContentSharingBindingImpl extends ActivityContentSharingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the layout order: the toolbar is slot 2 and the tab layout slot 3, the
   * reverse of the activity_content_sharing1 mapping, so the two classes' indexes must not be
   * mixed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.activity_content_sharing_tab_layout, 3);
    sViewsWithIds.put(R.id.tv_count, 4);
    sViewsWithIds.put(R.id.iv_select_all, 5);
    sViewsWithIds.put(R.id.activity_content_sharing_view_pager, 6);
    sViewsWithIds.put(R.id.duplicateFab, 7);
    sViewsWithIds.put(R.id.btnCloseFab, 8);
    sViewsWithIds.put(R.id.activity_content_sharing_action_mode, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.bottomLayout, 11);
    sViewsWithIds.put(R.id.btnCancelSelection, 12);
    sViewsWithIds.put(R.id.tvSelectedItems, 13);
    sViewsWithIds.put(R.id.btnSendData, 14);
    sViewsWithIds.put(R.id.adFrame, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityContentSharingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots hold the root at index 0 plus the fifteen ids; sIncludes being null means no
    // included layouts are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityContentSharingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in parameter order: the action mode from slot 9, the close button from slot 8
    // between the cancel button from slot 12 and the send button from slot 14, and the floating
    // action button from slot 7.
    super(bindingComponent, root, 0
        , (com.iamhco.android.framework.widget.PowerfulActionMode) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (android.widget.FrameLayout) bindings[15]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[10]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag left on the root after mapping, before setRootTag attaches this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called only after every field is assigned, since it schedules executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the flags to bit 0 under the lock; requestRebind runs outside the lock so
        // scheduling never holds it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Example: once construction finishes the flag is 1, so this reports true until
      // executeBindings sets it back to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing; any variable id and value yields true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered with the base class, so a field change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work done is clearing the flag under the lock; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
