/*
 * Declares the data-binding holder for the empty-content layout, exposing an image, a text view, a
 * progress bar and a bindable EmptyContentViewModel slot. Every static factory funnels into
 * ViewDataBinding's inflateInternal or bind with R.layout.layout_empty_content. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). Because setViewModel
 * is abstract, a concrete subclass must implement it.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;
import com.syvonia.sharenow.viewmodel.EmptyContentViewModel;

public abstract class LayoutEmptyContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progressBar5;

  @Bindable
  protected EmptyContentViewModel mViewModel;

  protected LayoutEmptyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, TextView emptyText, ProgressBar progressBar5) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.progressBar5 = progressBar5;
  }

  public abstract void setViewModel(@Nullable EmptyContentViewModel entry);

  @Nullable
  public EmptyContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyContentBinding>inflateInternal(inflater, R.layout.layout_empty_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyContentBinding>inflateInternal(inflater, R.layout.layout_empty_content, null, false, component);
  }

  @NonNull
  public static LayoutEmptyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyContentBinding bind(@NonNull View view, @Nullable Object component) {
    // This is ViewDataBinding's protected static bind, which produces the binding for this layout
    // id; the cast assumes that binding is of this class.
    return (LayoutEmptyContentBinding)bind(component, view, R.layout.layout_empty_content);
  }
}
