/*
 * Declares typed fields for the views of activity_main_ and the static factories that inflate or
 * bind it. Two of the fields, layoutNavigationView and mainLayout, are child bindings; the rest
 * are plain views, including drawerLayout, navigationView and two FrameLayouts. Each overload
 * passes R.layout.activity_main_ to ViewDataBinding, so that resource name, with its trailing
 * underscore, is what ties the class to its layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ralrivex.sharenow.R;

/**
 * Data binding base for activity_main_. The DrawerLayout root holds the included main_content,
 * the last-device panel and the NavigationView with the included drawer.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deviceAdFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivCloseFrame;

  /**
   * Unlike the field of the same name in ActivityHomeBinding, this one is a plain ConstraintLayout
   * rather than a child binding.
   */
  @NonNull
  public final ConstraintLayout lastDeviceLayout;

  @NonNull
  public final LayoutDrawerBinding layoutNavigationView;

  @NonNull
  public final FrameLayout mainFrame;

  /**
   * Despite its name, this is the MainContentBinding of an included layout, so its views are
   * reached through its own fields.
   */
  @NonNull
  public final MainContentBinding mainLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView tv;

  /**
   * The subclass hands over views and child bindings it has already located; _localFieldCount is
   * the number of child bindings it observes.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout deviceAdFrame, DrawerLayout drawerLayout, ImageView ivCloseFrame,
      ConstraintLayout lastDeviceLayout, LayoutDrawerBinding layoutNavigationView,
      FrameLayout mainFrame, MainContentBinding mainLayout, NavigationView navigationView,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAdFrame = deviceAdFrame;
    this.drawerLayout = drawerLayout;
    this.ivCloseFrame = ivCloseFrame;
    this.lastDeviceLayout = lastDeviceLayout;
    this.layoutNavigationView = layoutNavigationView;
    this.mainFrame = mainFrame;
    this.mainLayout = mainLayout;
    this.navigationView = navigationView;
    this.tv = tv;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main_, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main_, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_main_ instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main_);
  }
}
