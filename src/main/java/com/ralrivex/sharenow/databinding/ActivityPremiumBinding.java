/*
 * Holds typed references to the views of the activity_premium layout, with static factories that
 * either inflate that layout or attach to an already inflated view. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads hand R.layout.activity_premium to ViewDataBinding's inflateInternal
 * or bind. The class is abstract: a concrete subclass such as ActivityPremiumBindingImpl locates
 * the views and passes them to the protected constructor, so every field is set once there.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityPremiumBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSubscribeMonthly;

  @NonNull
  public final TextView btnSubscribeWeekly;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final DotsIndicator pageIndicatorView;

  @NonNull
  public final ViewPager sViewPager;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvFeatures1;

  @NonNull
  public final TextView tvFeatures2;

  @NonNull
  public final TextView tvFeatures3;

  @NonNull
  public final TextView tvFeatures4;

  @NonNull
  public final TextView tvFreeTry;

  @NonNull
  public final TextView tvOnboarding;

  /**
   * _localFieldCount is the number of observable fields the ViewDataBinding base tracks for change
   * listeners; the views arrive already located and are only stored.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnSubscribeMonthly, TextView btnSubscribeWeekly,
      Guideline guideline, LinearLayoutCompat layoutContent, DotsIndicator pageIndicatorView,
      ViewPager sViewPager, TextView tvCancelTime, TextView tvFeatures1, TextView tvFeatures2,
      TextView tvFeatures3, TextView tvFeatures4, TextView tvFreeTry, TextView tvOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSubscribeMonthly = btnSubscribeMonthly;
    this.btnSubscribeWeekly = btnSubscribeWeekly;
    this.guideline = guideline;
    this.layoutContent = layoutContent;
    this.pageIndicatorView = pageIndicatorView;
    this.sViewPager = sViewPager;
    this.tvCancelTime = tvCancelTime;
    this.tvFeatures1 = tvFeatures1;
    this.tvFeatures2 = tvFeatures2;
    this.tvFeatures3 = tvFeatures3;
    this.tvFeatures4 = tvFeatures4;
    this.tvFreeTry = tvFreeTry;
    this.tvOnboarding = tvOnboarding;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which may be null, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning this type for R.layout.activity_premium, so view
    // should be the root inflated from that layout.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
