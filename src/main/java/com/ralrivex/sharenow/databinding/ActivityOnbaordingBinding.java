/*
 * Declares the typed view fields of the onboarding layout for data binding and offers factory
 * methods for it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_onbaording. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent(), and the generated subclass fills the fields.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrivex.sharenow.R;
import com.melriren.common.databinding.LayoutNativeLangAdContainerBinding;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityOnbaordingBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a View. ActivityOnbaordingBindingImpl
   * observes this binding and forwards rebinds to it.
   */
  @NonNull
  public final LayoutNativeLangAdContainerBinding adLayout;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 vpOnboarding;

  /**
   * Subclasses must pass views in this parameter order. _localFieldCount is the number of observed
   * fields, which is 1 in ActivityOnbaordingBindingImpl.
   */
  protected ActivityOnbaordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNativeLangAdContainerBinding adLayout, AppCompatTextView btnContinue, ImageView btnSkip,
      DotsIndicator dotsIndicator, ConstraintLayout root, ViewPager2 vpOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.dotsIndicator = dotsIndicator;
    this.root = root;
    this.vpOnboarding = vpOnboarding;
  }

  @NonNull
  public static ActivityOnbaordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnbaordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type. root and attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityOnbaordingBinding>inflateInternal(inflater, R.layout.activity_onbaording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnbaordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnbaordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnbaordingBinding>inflateInternal(inflater, R.layout.activity_onbaording, null, false, component);
  }

  public static ActivityOnbaordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnbaordingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must come from activity_onbaording for the
    // cast to this type to hold.
    return (ActivityOnbaordingBinding)bind(component, view, R.layout.activity_onbaording);
  }
}
