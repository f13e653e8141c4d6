/*
 * Gives typed access to the back button and title text of the main_toolbar_layout resource through
 * the Android data binding library. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind ends in ViewDataBinding.bind. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * subclass instance whose constructor fills the two final view fields.
 */
package com.dranevia.duplicateremover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranevia.duplicateremover.R;

public abstract class MainToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields it tracks
   * for this binding.
   */
  protected MainToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated detached, with no
    // parent layout params applied.
    return ViewDataBinding.<MainToolbarLayoutBinding>inflateInternal(inflater, R.layout.main_toolbar_layout, null, false, component);
  }

  public static MainToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MainToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id through ViewDataBinding.bind and casts it to this
    // type.
    return (MainToolbarLayoutBinding)bind(component, view, R.layout.main_toolbar_layout);
  }
}
