/*
 * Declares the fields and factory methods for the main_content layout: a toolbar with its icons
 * and title, an included feature-selection binding, a main container, a ViewPager2 for tab pages,
 * and a BottomNavigationView. A concrete subclass built through ViewDataBinding supplies the
 * views, so this class only stores them. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.main_content, and bind goes through
 * ViewDataBinding's bind for the same layout. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrivex.sharenow.R;

/**
 * Data binding base for main_content: the toolbar, the feature chooser and the paged Home,
 * Share and Backup tabs with their bottom navigation.
 */
public abstract class MainContentBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once in the constructor from views the subclass has already
   * located.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View historyView;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final ImageView ivAddPerson;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final ImageView ivHistory;

  /**
   * A nested binding, not a view; its root sits inside this layout, and its own fields reach the
   * feature controls.
   */
  @NonNull
  public final LayoutHomeFeatureSelectionBinding layoutFeature;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the subclass passes
   * 1, for the included layoutFeature binding.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View historyView, ViewPager2 homeViewPager,
      ImageView ivAddPerson, ImageView ivDrawer, ImageView ivHistory,
      LayoutHomeFeatureSelectionBinding layoutFeature, LinearLayout layoutMain,
      Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.historyView = historyView;
    this.homeViewPager = homeViewPager;
    this.ivAddPerson = ivAddPerson;
    this.ivDrawer = ivDrawer;
    this.ivHistory = ivHistory;
    this.layoutFeature = layoutFeature;
    this.layoutMain = layoutMain;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_content into root (attaching it only if attachToRoot) and
    // returns the binding created for that view.
    return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, R.layout.main_content, root, attachToRoot, component);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root to a container.
    return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, R.layout.main_content, null, false, component);
  }

  public static MainContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_content; bind maps it by that
    // layout id.
    return (MainContentBinding)bind(component, view, R.layout.main_content);
  }
}
