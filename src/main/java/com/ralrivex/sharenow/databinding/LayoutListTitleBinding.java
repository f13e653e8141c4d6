/*
 * Holds the two TextViews of the layout_list_title layout for a concrete subclass to fill in. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end in the
 * inherited bind, each given the layout_list_title id. Overloads without a component argument use
 * DataBindingUtil's default component.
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

import com.ralrivex.sharenow.R;

public abstract class LayoutListTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutListTitleText;

  @NonNull
  public final TextView textView2;

  /**
   * Fields are assigned in argument order, so a subclass must pass layoutListTitleText before
   * textView2.
   */
  protected LayoutListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutListTitleText, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutListTitleText = layoutListTitleText;
    this.textView2 = textView2;
  }

  @NonNull
  public static LayoutListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout_list_title id lets inflateInternal inflate the right layout and build the binding
    // that matches it.
    return ViewDataBinding.<LayoutListTitleBinding>inflateInternal(inflater, R.layout.layout_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root has no parent layout params until the caller adds
    // it somewhere.
    return ViewDataBinding.<LayoutListTitleBinding>inflateInternal(inflater, R.layout.layout_list_title, null, false, component);
  }

  public static LayoutListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_list_title.
    return (LayoutListTitleBinding)bind(component, view, R.layout.layout_list_title);
  }
}
