/*
 * Holds the views of the layout_hotspot_manager layout as eleven final fields, which a concrete
 * subclass fills from the inflated view tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout_hotspot_manager id, and the bind overloads end
 * in the inherited bind with that same id. The overloads that take no component argument pass
 * DataBindingUtil's default component instead. Each field refers to a view in one inflated tree,
 * so a binding is tied to the hierarchy it was created from.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

public abstract class LayoutHotspotManagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final Button btnHotspot;

  @NonNull
  public final ImageView hotspotQRCodeImg;

  @NonNull
  public final ConstraintLayout layoutHotspotStatusContainer;

  @NonNull
  public final NestedScrollView layoutHotspotStatusScroll;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHotspotName;

  @NonNull
  public final TextView tvHotspotPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments are stored exactly as passed, so a subclass must supply them in this order,
   * and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutHotspotManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, Button btnHotspot, ImageView hotspotQRCodeImg,
      ConstraintLayout layoutHotspotStatusContainer, NestedScrollView layoutHotspotStatusScroll,
      ImageView nameIcon, ImageView passwordIcon, TextView tvDescription, TextView tvHotspotName,
      TextView tvHotspotPassword, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.btnHotspot = btnHotspot;
    this.hotspotQRCodeImg = hotspotQRCodeImg;
    this.layoutHotspotStatusContainer = layoutHotspotStatusContainer;
    this.layoutHotspotStatusScroll = layoutHotspotStatusScroll;
    this.nameIcon = nameIcon;
    this.passwordIcon = passwordIcon;
    this.tvDescription = tvDescription;
    this.tvHotspotName = tvHotspotName;
    this.tvHotspotPassword = tvHotspotPassword;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutHotspotManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload, so both paths
    // share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHotspotManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag are forwarded as given, and the layout id tells
    // inflateInternal which layout to inflate and which binding to build for it.
    return ViewDataBinding.<LayoutHotspotManagerBinding>inflateInternal(inflater, R.layout.layout_hotspot_manager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHotspotManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHotspotManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // parent until the caller adds it to one.
    return ViewDataBinding.<LayoutHotspotManagerBinding>inflateInternal(inflater, R.layout.layout_hotspot_manager, null, false, component);
  }

  public static LayoutHotspotManagerBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHotspotManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from layout_hotspot_manager, because that
    // layout id decides which binding bind returns.
    return (LayoutHotspotManagerBinding)bind(component, view, R.layout.layout_hotspot_manager);
  }
}
