/*
 * Declares the typed view fields of the dialog_cancel_transaction layout for the data binding
 * library. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The views themselves come from a subclass constructor
 * such as DialogCancelTransactionBindingImpl, which finds them in the view tree and passes them
 * in.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class DialogCancelTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rlDoneBtn;

  @NonNull
  public final TextView title;

  /**
   * Only stores the view references it is given. _localFieldCount is the number of observable
   * fields the binding tracks, and DialogCancelTransactionBindingImpl passes 0.
   */
  protected DialogCancelTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView btnNo, TextView btnYes,
      TextView description, ImageView image, LinearLayout rlDoneBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.description = description;
    this.image = image;
    this.rlDoneBtn = rlDoneBtn;
    this.title = title;
  }

  @NonNull
  public static DialogCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<DialogCancelTransactionBinding>inflateInternal(inflater, R.layout.dialog_cancel_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the view detached and without parent layout params, so
    // the caller must add it to a parent or window itself.
    return ViewDataBinding.<DialogCancelTransactionBinding>inflateInternal(inflater, R.layout.dialog_cancel_transaction, null, false, component);
  }

  public static DialogCancelTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCancelTransactionBinding)bind(component, view, R.layout.dialog_cancel_transaction);
  }
}
