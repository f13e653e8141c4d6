/*
 * Abstract view binding for the activity_duplicate_scanning layout. It holds a Lottie animation
 * view, two text views, a Material button, and the included toolbar and native ad container as
 * final fields. It declares no bindable variables, so any update to text, visibility or animation
 * goes through the views themselves. The static inflate and bind methods pass the layout resource
 * id to the data binding framework.
 */
package com.dranevia.duplicateremover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dranevia.duplicateremover.R;
import com.melriren.common.databinding.LayoutNativeLangAdContainerBinding;

public abstract class ActivityDuplicateScanningBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNativeLangAdContainerBinding adLayout;

  /**
   * Lottie animation view whose playback is controlled through its own API; this binding adds
   * nothing to it.
   */
  @NonNull
  public final LottieAnimationView animScanning;

  @NonNull
  public final MaterialButton btnViewDuplicates;

  /**
   * Sub-binding of the toolbar layout that the data and result bindings include too.
   */
  @NonNull
  public final MainToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvScanning;

  /**
   * The parameters follow alphabetical field order, like the other bindings in this package.
   */
  protected ActivityDuplicateScanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutNativeLangAdContainerBinding adLayout,
      LottieAnimationView animScanning, MaterialButton btnViewDuplicates,
      MainToolbarLayoutBinding toolbar, TextView tvProgressMessage, TextView tvScanning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.animScanning = animScanning;
    this.btnViewDuplicates = btnViewDuplicates;
    this.toolbar = toolbar;
    this.tvProgressMessage = tvProgressMessage;
    this.tvScanning = tvScanning;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityDuplicateScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDuplicateScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateScanningBinding>inflateInternal(inflater, R.layout.activity_duplicate_scanning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuplicateScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a root: attachToRoot is fixed to false and no parent is supplied.
   */
  @NonNull
  @Deprecated
  public static ActivityDuplicateScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateScanningBinding>inflateInternal(inflater, R.layout.activity_duplicate_scanning, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout rather than creating a new one.
   */
  public static ActivityDuplicateScanningBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDuplicateScanningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDuplicateScanningBinding)bind(component, view, R.layout.activity_duplicate_scanning);
  }
}
