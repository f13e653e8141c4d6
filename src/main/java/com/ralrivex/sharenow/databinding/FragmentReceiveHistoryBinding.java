/*
 * Holds the seven views of the receive-history layout as public final fields. It also offers the
 * inflate and bind entry points that produce a binding for R.layout.fragment_receive_history. The
 * subclass supplies the views once, through the protected constructor, so every reader sees the
 * same view instances for the life of the binding.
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

/**
 * Data binding base for fragment_receive_history: the received-transfers list with its
 * delete bar, empty text, progress and native ad slot.
 */
public abstract class FragmentReceiveHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView ivDelete;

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
   * The parameters come in field-name order, from adFrame to tvNoHistory, not in the order the
   * views appear in the layout. The subclass must cast its mapped slots in this order.
   */
  protected FragmentReceiveHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrame, ImageView ivDelete,
      LinearLayout llivDelete, ProgressBar progressBar, RecyclerView recyclerView,
      ConstraintLayout topView, TextView tvNoHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.ivDelete = ivDelete;
    this.llivDelete = llivDelete;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvNoHistory = tvNoHistory;
  }

  @NonNull
  public static FragmentReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, so the result matches a call to the deprecated
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_receive_history and returns the binding the library builds for
    // it; the new root is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentReceiveHistoryBinding>inflateInternal(inflater, R.layout.fragment_receive_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and carries no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentReceiveHistoryBinding>inflateInternal(inflater, R.layout.fragment_receive_history, null, false, component);
  }

  public static FragmentReceiveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, creating one if none
    // exists; the cast narrows the shared return type.
    return (FragmentReceiveHistoryBinding)bind(component, view, R.layout.fragment_receive_history);
  }
}
