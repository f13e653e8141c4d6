/*
 * Declares the typed view fields of the dialog_home_exit layout for the data binding library. It
 * has the same seven views as DialogExitBinding, plus a duplicate-removal CardView, its TextView
 * button and the ImageView duplicteIcon. All inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_home_exit. They default the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class DialogHomeExitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDuplicateRemove;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final CardView cardDuplicateRemove;

  @NonNull
  public final CheckBox checkBoxDeleteFile;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView duplicteIcon;

  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Only stores the ten views passed in, in parameter order. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected DialogHomeExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDuplicateRemove, TextView btnHome, CardView cardDuplicateRemove,
      CheckBox checkBoxDeleteFile, TextView desc, ImageView duplicteIcon, FrameLayout frameAdView,
      TextView titleTv, TextView tvCancel, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDuplicateRemove = btnDuplicateRemove;
    this.btnHome = btnHome;
    this.cardDuplicateRemove = cardDuplicateRemove;
    this.checkBoxDeleteFile = checkBoxDeleteFile;
    this.desc = desc;
    this.duplicteIcon = duplicteIcon;
    this.frameAdView = frameAdView;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogHomeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout params for the inflated view, and attachToRoot
    // chooses whether the view is also added to it.
    return ViewDataBinding.<DialogHomeExitBinding>inflateInternal(inflater, R.layout.dialog_home_exit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<DialogHomeExitBinding>inflateInternal(inflater, R.layout.dialog_home_exit, null, false, component);
  }

  public static DialogHomeExitBinding bind(@NonNull View view) {
    // Uses the default component, like the other overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a DialogHomeExitBinding.
    return (DialogHomeExitBinding)bind(component, view, R.layout.dialog_home_exit);
  }
}
