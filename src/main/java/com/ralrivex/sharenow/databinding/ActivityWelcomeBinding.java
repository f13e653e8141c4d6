/*
 * Gives typed access to three views of activity_welcome, a ViewPager, a FrameLayout and a
 * TextView, along with the static factories that inflate or bind that layout. All overloads
 * resolve to ViewDataBinding with R.layout.activity_welcome.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.R;

/**
 * Data binding base for activity_welcome: the profile pager, its save button and the banner slot.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * This is the androidx.viewpager ViewPager, not the ViewPager2 used by ActivityHistoryBinding,
   * so any adapter set on it must suit that class.
   */
  @NonNull
  public final ViewPager activityWelcomeViewPager;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView btnSave;

  /**
   * Only a subclass calls this, passing views it has already located along with its observed field
   * count.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager activityWelcomeViewPager, FrameLayout adFrame,
      TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWelcomeViewPager = activityWelcomeViewPager;
    this.adFrame = adFrame;
    this.btnSave = btnSave;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_welcome instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
