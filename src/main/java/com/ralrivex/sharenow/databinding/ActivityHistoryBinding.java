/*
 * Declares typed final references to the views of activity_history, along with static factories
 * that either inflate that layout or bind an existing view tree to it. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_history. The subclass passes in the
 * views it has located through the protected constructor, so each field is fixed once construction
 * ends.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralrivex.sharenow.R;

/**
 * Data binding base for activity_history: the send and receive history pages, their tabs
 * and the two switch buttons.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFragmentReceive;

  @NonNull
  public final TextView btnFragmentSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearReceive;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only a subclass calls this, passing views it has already located; _localFieldCount tells the
   * base class how many observed child fields that subclass tracks.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFragmentReceive, TextView btnFragmentSend,
      ImageView ivClose, LinearLayout linearReceive, LinearLayout linearSend,
      TabLayout tbLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFragmentReceive = btnFragmentReceive;
    this.btnFragmentSend = btnFragmentSend;
    this.ivClose = ivClose;
    this.linearReceive = linearReceive;
    this.linearSend = linearSend;
    this.tbLayout = tbLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is registered as the default with DataBindingUtil, so callers never
    // have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which inflates with a null parent and no attaching, so the
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_history instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding builds for the view, and the result is
    // cast to this type.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
