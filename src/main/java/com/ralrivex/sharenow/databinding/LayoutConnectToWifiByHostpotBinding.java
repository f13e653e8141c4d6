/*
 * Declares the typed view fields and the two string variables, password and ssid, of the Wi-Fi
 * hotspot connection layout. How the variables are stored and rendered is left to the concrete
 * subclass. Every inflate and bind overload ends in the data-binding library's inflateInternal or
 * bind with this layout's id, passing the default binding component when none is given. The views
 * are set once in the constructor, and the variables change only through the abstract setters.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class LayoutConnectToWifiByHostpotBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView notConnectedText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Holds the last value given to setPassword and is null until then. It is marked bindable so
   * that setting it can notify observers of this property.
   */
  @Bindable
  protected String mPassword;

  @Bindable
  protected String mSsid;

  protected LayoutConnectToWifiByHostpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView notConnectedText, TextView text1, TextView text2, TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.notConnectedText = notConnectedText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  /**
   * The subclass stores the value in mPassword and schedules a rebind. getPassword therefore
   * reflects the new value at once, while the view updates later.
   */
  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  public abstract void setSsid(@Nullable String ssid);

  @Nullable
  public String getSsid() {
    return mSsid;
  }

  @NonNull
  public static LayoutConnectToWifiByHostpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectToWifiByHostpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, and the non-deprecated ones forward
    // here with the default component.
    return ViewDataBinding.<LayoutConnectToWifiByHostpotBinding>inflateInternal(inflater, R.layout.layout_connect_to_wifi_by_hostpot, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConnectToWifiByHostpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectToWifiByHostpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutConnectToWifiByHostpotBinding>inflateInternal(inflater, R.layout.layout_connect_to_wifi_by_hostpot, null, false, component);
  }

  public static LayoutConnectToWifiByHostpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectToWifiByHostpotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for this layout id, so the result is
    // cast back to this type.
    return (LayoutConnectToWifiByHostpotBinding)bind(component, view, R.layout.layout_connect_to_wifi_by_hostpot);
  }
}
