/*
 * Gives typed access to the fifteen views of the activity_content_sharing layout, including a
 * close button and an extended floating action button, along with static factories that inflate
 * the layout or bind an existing view to it. The factories route through ViewDataBinding, which
 * builds the binding for the layout id and fills the final fields through the protected
 * constructor, so the references stay fixed for the binding's lifetime. The overloads that take no
 * component use DataBindingUtil's default component and forward to the deprecated overloads that
 * take it explicitly.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.iamhco.android.framework.widget.PowerfulActionMode;

public abstract class ActivityContentSharingBinding extends ViewDataBinding {

  @NonNull
  public final PowerfulActionMode activityContentSharingActionMode;

  @NonNull
  public final TabLayout activityContentSharingTabLayout;

  @NonNull
  public final ViewPager activityContentSharingViewPager;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnCancelSelection;

  /**
   * Image view used as the close button for the floating action area.
   */
  @NonNull
  public final ImageView btnCloseFab;

  @NonNull
  public final TextView btnSendData;

  @NonNull
  public final View divider;

  /**
   * Extended floating action button from the Material library, held as its concrete type so that
   * its extended API is reachable without a cast.
   */
  @NonNull
  public final ExtendedFloatingActionButton duplicateFab;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectedItems;

  /**
   * Parameters follow the alphabetical order of the field names, so btnCloseFab comes between
   * btnCancelSelection and btnSendData regardless of where it sits in the layout.
   */
  protected ActivityContentSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerfulActionMode activityContentSharingActionMode, TabLayout activityContentSharingTabLayout,
      ViewPager activityContentSharingViewPager, FrameLayout adFrame, AppBarLayout appBar,
      ConstraintLayout bottomLayout, ImageView btnCancelSelection, ImageView btnCloseFab,
      TextView btnSendData, View divider, ExtendedFloatingActionButton duplicateFab,
      ImageView ivSelectAll, Toolbar toolbar, TextView tvCount, TextView tvSelectedItems) {
    // The base class receives the local field count before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContentSharingActionMode = activityContentSharingActionMode;
    this.activityContentSharingTabLayout = activityContentSharingTabLayout;
    this.activityContentSharingViewPager = activityContentSharingViewPager;
    this.adFrame = adFrame;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnCancelSelection = btnCancelSelection;
    this.btnCloseFab = btnCloseFab;
    this.btnSendData = btnSendData;
    this.divider = divider;
    this.duplicateFab = duplicateFab;
    this.ivSelectAll = ivSelectAll;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvSelectedItems = tvSelectedItems;
  }

  /**
   * With attachToRoot true the new tree is added under root; with false, root, if present, only
   * provides layout parameters.
   */
  @NonNull
  public static ActivityContentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; it inflates R.layout.activity_content_sharing
   * and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityContentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContentSharingBinding>inflateInternal(inflater, R.layout.activity_content_sharing, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ActivityContentSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the inflated views are not attached anywhere.
    return ViewDataBinding.<ActivityContentSharingBinding>inflateInternal(inflater, R.layout.activity_content_sharing, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one.
   */
  public static ActivityContentSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_content_sharing, because the library call
    // returns only the base binding type.
    return (ActivityContentSharingBinding)bind(component, view, R.layout.activity_content_sharing);
  }
}
