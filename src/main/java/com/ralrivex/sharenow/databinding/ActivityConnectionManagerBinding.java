/*
 * Holds references to five views of the activity_connection_manager layout (a content frame, app
 * bar, back icon, progress bar and a title TextView) and offers static inflate and bind factories.
 * Each factory either passes an explicit component or uses DataBindingUtil.getDefaultComponent().
 * It then hands the layout id R.layout.activity_connection_manager to ViewDataBinding, which
 * builds the concrete subclass registered for that layout. Callers get this abstract type and read
 * the public final fields.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

@SuppressWarnings("unchecked")
public abstract class ActivityConnectionManagerBinding extends ViewDataBinding {
  @Nullable
  public final FrameLayout activityConnectionEstablishingContentView;

  @Nullable
  public final ConstraintLayout appBar;

  @Nullable
  public final ImageView ivBack;

  @Nullable
  public final ProgressBar progressBar;

  @Nullable
  public final TextView toolbar;

  /**
   * The subclass passes the number of observable fields this binding tracks as _localFieldCount,
   * and 0 for this layout; the view arguments arrive already cast from the slots the subclass
   * filled.
   */
  protected ActivityConnectionManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activityConnectionEstablishingContentView, ConstraintLayout appBar,
      ImageView ivBack, ProgressBar progressBar, TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityConnectionEstablishingContentView = activityConnectionEstablishingContentView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot follows LayoutInflater rules: with true the new hierarchy is added to root, with
   * false root only supplies layout params.
   */
  @NonNull
  public static ActivityConnectionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates R.layout.activity_connection_manager and binds the result, so
    // the returned object already holds every field above.
    return ViewDataBinding.<ActivityConnectionManagerBinding>inflateInternal(inflater, R.layout.activity_connection_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectionManagerBinding>inflateInternal(inflater, R.layout.activity_connection_manager, null, false, component);
  }

  /**
   * For a view already inflated from activity_connection_manager, such as one set with
   * setContentView, rather than inflating a new one.
   */
  public static ActivityConnectionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectionManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for the given layout id, so the cast holds only
    // when that id matches this class.
    return (ActivityConnectionManagerBinding)bind(component, view, R.layout.activity_connection_manager);
  }
}
