/*
 * Holds final references to the ten views of the activity_download_receive_history layout, among
 * them a list, a progress bar and an empty-history label, and provides static factories that
 * inflate that layout or bind an existing view to it. Each factory hands the layout id to
 * ViewDataBinding, whose resulting binding fills the fields once through the protected
 * constructor. The component-free overloads supply DataBindingUtil's default component and forward
 * to the deprecated overloads.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivex.sharenow.R;

public abstract class ActivityDownloadReceiveHistoryBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView expTV;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Linear layout that wraps the delete control, held as its own field separately from ivDelete.
   */
  @NonNull
  public final LinearLayout llivDelete;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvNoHistory;

  /**
   * The view parameters follow the alphabetical order of the field names, starting with adFrame
   * and ending with tvNoHistory, so a subclass must pass its mapped views in that order.
   */
  protected ActivityDownloadReceiveHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrame, TextView expTV, ConstraintLayout headerView,
      ImageView ivClose, ImageView ivDelete, LinearLayout llivDelete, ProgressBar progressBar,
      RecyclerView recyclerView, ConstraintLayout topView, TextView tvNoHistory) {
    // The local field count is handed to the base class before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.expTV = expTV;
    this.headerView = headerView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.llivDelete = llivDelete;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvNoHistory = tvNoHistory;
  }

  /**
   * With attachToRoot true the tree is added under root; with false, root, which may be null, only
   * provides layout parameters.
   */
  @NonNull
  public static ActivityDownloadReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates
   * R.layout.activity_download_receive_history and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityDownloadReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadReceiveHistoryBinding>inflateInternal(inflater, R.layout.activity_download_receive_history, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ActivityDownloadReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the new views unattached.
    return ViewDataBinding.<ActivityDownloadReceiveHistoryBinding>inflateInternal(inflater, R.layout.activity_download_receive_history, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout using the default component.
   */
  public static ActivityDownloadReceiveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadReceiveHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_download_receive_history,
    // since the library call returns only the base type.
    return (ActivityDownloadReceiveHistoryBinding)bind(component, view, R.layout.activity_download_receive_history);
  }
}
