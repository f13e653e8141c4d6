/*
 * Declares the typed view fields of the unlock-feature dialog on top of ViewDataBinding, with
 * static inflate and bind entry points. Every entry point resolves to either inflateInternal or
 * the base-class bind with the dialog_unlock_feature layout id. The binding object is therefore
 * obtained from the data binding library rather than built here. Overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent(); the deprecated ones take it as a plain
 * Object.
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

public abstract class DialogUnlockFeatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGoPro;

  @NonNull
  public final TextView btnRewardAd;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rlDoneBtn;

  @NonNull
  public final TextView title;

  /**
   * Subclasses must pass the resolved views in this parameter order. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected DialogUnlockFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnGoPro, TextView btnRewardAd, TextView description,
      ImageView image, LinearLayout rlDoneBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGoPro = btnGoPro;
    this.btnRewardAd = btnRewardAd;
    this.description = description;
    this.image = image;
    this.rlDoneBtn = rlDoneBtn;
    this.title = title;
  }

  @NonNull
  public static DialogUnlockFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through as given, so the caller decides whether the new
    // tree is attached.
    return ViewDataBinding.<DialogUnlockFeatureBinding>inflateInternal(inflater, R.layout.dialog_unlock_feature, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root view is detached.
    return ViewDataBinding.<DialogUnlockFeatureBinding>inflateInternal(inflater, R.layout.dialog_unlock_feature, null, false, component);
  }

  @NonNull
  public static DialogUnlockFeatureBinding bind(@NonNull View view) {
    // Uses the default component, as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding for this layout id, so the result is cast to
    // this type.
    return (DialogUnlockFeatureBinding)bind(component, view, R.layout.dialog_unlock_feature);
  }
}
