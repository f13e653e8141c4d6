/*
 * Holds typed references to the thirteen views of the activity_content_sharing1 layout and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory goes through ViewDataBinding, which creates the binding for the layout id and passes the
 * views into the protected constructor, so each field is set once and never reassigned. The short
 * overloads fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that accept a component explicitly.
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
import com.google.android.material.tabs.TabLayout;
import com.iamhco.android.framework.widget.PowerfulActionMode;

public abstract class ActivityContentSharing1Binding extends ViewDataBinding {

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

  @NonNull
  public final TextView btnSendData;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectedItems;

  /**
   * The view arguments are listed in the alphabetical order of the field names, not in their order
   * within the layout, so a subclass has to match each of its mapped views to the right parameter
   * position.
   */
  protected ActivityContentSharing1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerfulActionMode activityContentSharingActionMode, TabLayout activityContentSharingTabLayout,
      ViewPager activityContentSharingViewPager, FrameLayout adFrame, AppBarLayout appBar,
      ConstraintLayout bottomLayout, ImageView btnCancelSelection, TextView btnSendData, View divider,
      ImageView ivSelectAll, Toolbar toolbar, TextView tvCount, TextView tvSelectedItems) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch; it
    // is forwarded before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContentSharingActionMode = activityContentSharingActionMode;
    this.activityContentSharingTabLayout = activityContentSharingTabLayout;
    this.activityContentSharingViewPager = activityContentSharingViewPager;
    this.adFrame = adFrame;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnCancelSelection = btnCancelSelection;
    this.btnSendData = btnSendData;
    this.divider = divider;
    this.ivSelectAll = ivSelectAll;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvSelectedItems = tvSelectedItems;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static ActivityContentSharing1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly; inflateInternal inflates
   * R.layout.activity_content_sharing1 and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ActivityContentSharing1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContentSharing1Binding>inflateInternal(inflater, R.layout.activity_content_sharing1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view receives no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityContentSharing1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentSharing1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root together with attachToRoot false leaves the new tree detached.
    return ViewDataBinding.<ActivityContentSharing1Binding>inflateInternal(inflater, R.layout.activity_content_sharing1, null, false, component);
  }

  /**
   * Binds to an existing view tree instead of inflating a new one, using the default component.
   */
  public static ActivityContentSharing1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentSharing1Binding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the base ViewDataBinding type, so the cast assumes the view was
    // inflated from activity_content_sharing1.
    return (ActivityContentSharing1Binding)bind(component, view, R.layout.activity_content_sharing1);
  }
}
