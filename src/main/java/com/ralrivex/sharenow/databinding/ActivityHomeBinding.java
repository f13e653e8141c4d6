/*
 * Holds typed references to the activity_home views and the static factories that inflate or bind
 * that layout. Three of the fields are themselves bindings of included layouts, so callers reach
 * those views through a second level, for example mainContent followed by a field of
 * HomeContentBinding. All inflate and bind overloads resolve to ViewDataBinding with
 * R.layout.activity_home.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralrivex.sharenow.R;

/**
 * Data binding base for activity_home. The DrawerLayout root holds the home content with its ad
 * slot, the last-connected-devices panel and the navigation drawer.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ActivityDeviceListBinding lastDeviceLayout;

  @NonNull
  public final LayoutDrawerBinding layoutNavigationView;

  @NonNull
  public final HomeContentBinding mainContent;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The subclass supplies already-built child bindings next to plain views; _localFieldCount is
   * the number of child bindings it observes.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, DrawerLayout drawerLayout,
      ActivityDeviceListBinding lastDeviceLayout, LayoutDrawerBinding layoutNavigationView,
      HomeContentBinding mainContent, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.drawerLayout = drawerLayout;
    this.lastDeviceLayout = lastDeviceLayout;
    this.layoutNavigationView = layoutNavigationView;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null parent and no attaching, so the caller
    // places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_home rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
