/*
 * Abstract binding for layout_banner_container that exposes the shimmer and the ad frame as final
 * fields, filled in by its Impl subclass. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. Each bind overload casts what
 * ViewDataBinding.bind returns for an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones given that
 * component.
 */
package com.melriren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melriren.common.R;

/**
 * Data binding base for layout_banner_container: a banner ad slot with its loading shimmer.
 * The root is handed to AdsManager as the container it hides when no ad is shown.
 */
public abstract class LayoutBannerContainerBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view with the adFrame id; never reassigned.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ShimmerFrameLayout adShimmer;

  /**
   * Only subclasses call this, passing views already found in the inflated layout.
   * _localFieldCount is the number of observed fields, and the Impl passes 0.
   */
  protected LayoutBannerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrame, ShimmerFrameLayout adShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.adShimmer = adShimmer;
  }

  /**
   * With attachToRoot true the inflated root is added to the given parent. With false the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static LayoutBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerContainerBinding>inflateInternal(inflater, R.layout.layout_banner_container, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a view tree
   * itself.
   */
  @NonNull
  public static LayoutBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerContainerBinding>inflateInternal(inflater, R.layout.layout_banner_container, null, false, component);
  }

  /**
   * For a view that was inflated from layout_banner_container, for example through an include,
   * instead of inflating a new one.
   */
  public static LayoutBannerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBannerContainerBinding)bind(component, view, R.layout.layout_banner_container);
  }
}
