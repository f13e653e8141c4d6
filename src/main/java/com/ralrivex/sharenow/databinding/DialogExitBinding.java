/*
 * Declares the typed view fields of the dialog_exit layout for the data binding library: seven
 * views, including a delete-file CheckBox and a FrameLayout named frameAdView. The inflate and
 * bind overloads all reach ViewDataBinding.inflateInternal or bind with R.layout.dialog_exit. They
 * use DataBindingUtil.getDefaultComponent() when no component is given. The views come from a
 * subclass constructor such as DialogExitBindingImpl.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHome;

  @NonNull
  public final CheckBox checkBoxDeleteFile;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the views handed in by the subclass. _localFieldCount counts the tracked observable
   * fields and is 0 when called from DialogExitBindingImpl.
   */
  protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHome, CheckBox checkBoxDeleteFile, TextView desc, FrameLayout frameAdView,
      TextView titleTv, TextView tvCancel, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.checkBoxDeleteFile = checkBoxDeleteFile;
    this.desc = desc;
    this.frameAdView = frameAdView;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout params for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view has no parent, and the caller must place it.
    return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, null, false, component);
  }

  public static DialogExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding the library creates for R.layout.dialog_exit being of this
    // type.
    return (DialogExitBinding)bind(component, view, R.layout.dialog_exit);
  }
}
