/*
 * Holds the three views of an onboarding page as final fields filled once by a subclass. Its
 * static methods build a binding for R.layout.item_onboarding either by inflating it or by binding
 * a view that was already inflated.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrivex.sharenow.R;

/**
 * Data binding base for item_onboarding: one onboarding page with its animation, title and text.
 */
public abstract class ItemOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are in field-name order. tvSubTitle and tvTitle are both TextViews, so passing
   * them in the wrong order compiles but shows each text in the other's view.
   */
  protected ItemOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnboardingBinding>inflateInternal(inflater, R.layout.item_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent and with attachToRoot false, the returned root is detached and takes no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemOnboardingBinding>inflateInternal(inflater, R.layout.item_onboarding, null, false, component);
  }

  public static ItemOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing binding for the view or builds one for item_onboarding; the cast
    // narrows the return type.
    return (ItemOnboardingBinding)bind(component, view, R.layout.item_onboarding);
  }
}
