/*
 * Declares the typed fields of fourteen views in the connection options layout, which has no
 * bindable variables. The class therefore only holds the views that the concrete subclass hands
 * in. Every inflate and bind overload ends in the data-binding library's inflateInternal or bind
 * with this layout's id, and the overloads without a component pass the default one.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class LayoutConnectionOptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView btnHelpGuide;

  @NonNull
  public final TextView btnReceiveGuide;

  @NonNull
  public final AppCompatButton connectionOptionDevices;

  @NonNull
  public final LinearLayout connectionOptionHotspot;

  @NonNull
  public final ConstraintLayout connectionOptionLayout;

  @NonNull
  public final LinearLayout connectionOptionNetwork;

  @NonNull
  public final LinearLayout connectionOptionScan;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView hotspotIcon;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRecentConnect;

  @NonNull
  public final TextView tvRecentConnectedDes;

  /**
   * The concrete subclass passes each view cast from its mapped slot. The fields are final and
   * never reassigned.
   */
  protected LayoutConnectionOptionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrame, TextView btnHelpGuide, TextView btnReceiveGuide,
      AppCompatButton connectionOptionDevices, LinearLayout connectionOptionHotspot,
      ConstraintLayout connectionOptionLayout, LinearLayout connectionOptionNetwork,
      LinearLayout connectionOptionScan, Guideline guideline, ImageView hotspotIcon,
      ImageView imgPro, TextView tvNote, TextView tvRecentConnect, TextView tvRecentConnectedDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.btnHelpGuide = btnHelpGuide;
    this.btnReceiveGuide = btnReceiveGuide;
    this.connectionOptionDevices = connectionOptionDevices;
    this.connectionOptionHotspot = connectionOptionHotspot;
    this.connectionOptionLayout = connectionOptionLayout;
    this.connectionOptionNetwork = connectionOptionNetwork;
    this.connectionOptionScan = connectionOptionScan;
    this.guideline = guideline;
    this.hotspotIcon = hotspotIcon;
    this.imgPro = imgPro;
    this.tvNote = tvNote;
    this.tvRecentConnect = tvRecentConnect;
    this.tvRecentConnectedDes = tvRecentConnectedDes;
  }

  @NonNull
  public static LayoutConnectionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one, then forwards to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<LayoutConnectionOptionsFragmentBinding>inflateInternal(inflater, R.layout.layout_connection_options_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConnectionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConnectionOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutConnectionOptionsFragmentBinding>inflateInternal(inflater, R.layout.layout_connection_options_fragment, null, false, component);
  }

  public static LayoutConnectionOptionsFragmentBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectionOptionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, so the result is cast to
    // this type.
    return (LayoutConnectionOptionsFragmentBinding)bind(component, view, R.layout.layout_connection_options_fragment);
  }
}
