/*
 * Exposes the four views of the activity_device_list layout as final fields and provides static
 * factories that inflate the layout or bind an existing view to it. All factories reach
 * ViewDataBinding with the layout id, and the binding it creates fills the fields once through the
 * protected constructor. The overloads without a component supply DataBindingUtil's default and
 * delegate to the deprecated ones.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class ActivityDeviceListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout deviceListFrame;

  @NonNull
  public final TextView tv;

  /**
   * The views arrive in the alphabetical order of the field names: adFrame, btnBack,
   * deviceListFrame, then tv.
   */
  protected ActivityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, ImageView btnBack, FrameLayout deviceListFrame, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.btnBack = btnBack;
    this.deviceListFrame = deviceListFrame;
    this.tv = tv;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates
   * R.layout.activity_device_list and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the returned root view to a container itself.
   */
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceListBinding>inflateInternal(inflater, R.layout.activity_device_list, null, false, component);
  }

  /**
   * Binds to an already inflated tree instead of creating new views.
   */
  public static ActivityDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_list.
    return (ActivityDeviceListBinding)bind(component, view, R.layout.activity_device_list);
  }
}
