/*
 * Abstract binding for layout_native_lang_ad_container, giving callers the ad frame and its
 * shimmer as final fields that the Impl subclass fills in. Inflation in every overload goes
 * through ViewDataBinding.inflateInternal with this layout's id. Binding an existing view casts
 * the result of ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so the non-deprecated ones are shortcuts for the
 * deprecated ones.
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
 * Data binding base for layout_native_lang_ad_container: a native ad slot with its loading
 * shimmer, included by the language, onboarding and duplicate-remover screens.
 */
public abstract class LayoutNativeLangAdContainerBinding extends ViewDataBinding {
  /**
   * Taken from the view with the adFrame id when the binding is built, and final afterwards.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ShimmerFrameLayout adShimmer;

  /**
   * Reached only from subclasses, which pass views they have already located in the layout. The
   * Impl gives 0 for _localFieldCount because the layout observes no fields.
   */
  protected LayoutNativeLangAdContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrame, ShimmerFrameLayout adShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.adShimmer = adShimmer;
  }

  /**
   * attachToRoot true adds the root to the parent. False uses the parent only for layout
   * parameters, and a null parent gives none.
   */
  @NonNull
  public static LayoutNativeLangAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNativeLangAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNativeLangAdContainerBinding>inflateInternal(inflater, R.layout.layout_native_lang_ad_container, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent; the caller places the root in a view tree.
   */
  @NonNull
  public static LayoutNativeLangAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNativeLangAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNativeLangAdContainerBinding>inflateInternal(inflater, R.layout.layout_native_lang_ad_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_native_lang_ad_container, such as an included one,
   * rather than inflating a new copy.
   */
  public static LayoutNativeLangAdContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNativeLangAdContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNativeLangAdContainerBinding)bind(component, view, R.layout.layout_native_lang_ad_container);
  }
}
