/*
 * Declares the typed holder for the start layout's views within the data binding library and
 * leaves the binding logic to a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding, through either inflateInternal or bind. Where the caller gives no component,
 * DataBindingUtil's default component is used, and the library picks the concrete class for the
 * layout. The five view fields are set at construction and never reassigned.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final Group adLoading;

  @NonNull
  public final TextView containAdTv;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views already found in the layout. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group adLoading, TextView containAdTv, ImageView ivStart,
      LinearProgressIndicator progressBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLoading = adLoading;
    this.containAdTv = containAdTv;
    this.ivStart = ivStart;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the library creates for activity_start. The cast to this type
    // assumes the layout maps to this class.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
