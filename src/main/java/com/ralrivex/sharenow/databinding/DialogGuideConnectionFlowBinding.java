/*
 * Declares nine typed view fields of the dialog_guide_connection_flow layout for the data binding
 * library. Among them are a sender-side ConstraintLayout, a receiver-side LinearLayout and a
 * Button. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, substituting DataBindingUtil.getDefaultComponent() when no component is passed. The
 * views are supplied by a subclass constructor such as DialogGuideConnectionFlowBindingImpl.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class DialogGuideConnectionFlowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoIt;

  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final LinearLayout layoutReceiverContent;

  @NonNull
  public final ConstraintLayout layoutSenderContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointDes;

  @NonNull
  public final TextView tvToInstall;

  @NonNull
  public final TextView tvToScan;

  /**
   * This field is typed only as View, so anything beyond the base View methods needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores the nine views passed in. _localFieldCount is the number of observable fields tracked,
   * and the Impl subclass passes 0.
   */
  protected DialogGuideConnectionFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGoIt, ImageView ivReceiver, LinearLayout layoutReceiverContent,
      ConstraintLayout layoutSenderContent, TextView tvPoint, TextView tvPointDes,
      TextView tvToInstall, TextView tvToScan, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoIt = btnGoIt;
    this.ivReceiver = ivReceiver;
    this.layoutReceiverContent = layoutReceiverContent;
    this.layoutSenderContent = layoutSenderContent;
    this.tvPoint = tvPoint;
    this.tvPointDes = tvPointDes;
    this.tvToInstall = tvToInstall;
    this.tvToScan = tvToScan;
    this.view = view;
  }

  @NonNull
  public static DialogGuideConnectionFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuideConnectionFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it provides layout params for the inflated view, and attachToRoot
    // chooses whether the view is also added to it.
    return ViewDataBinding.<DialogGuideConnectionFlowBinding>inflateInternal(inflater, R.layout.dialog_guide_connection_flow, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuideConnectionFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuideConnectionFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no root and no attach, so the returned binding's root has no parent until the
    // caller adds it.
    return ViewDataBinding.<DialogGuideConnectionFlowBinding>inflateInternal(inflater, R.layout.dialog_guide_connection_flow, null, false, component);
  }

  public static DialogGuideConnectionFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideConnectionFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding the library creates for this layout id being of this type.
    return (DialogGuideConnectionFlowBinding)bind(component, view, R.layout.dialog_guide_connection_flow);
  }
}
