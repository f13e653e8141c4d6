/*
 * Provides typed fields for five views of fragment_backup, one FrameLayout and four TextViews,
 * along with the static factories that inflate or bind that layout. Every overload ends in
 * ViewDataBinding with R.layout.fragment_backup, and the subclass that locates the views hands
 * them to the protected constructor.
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

import com.ralrivex.sharenow.R;

/**
 * Data binding base for fragment_backup: the connect-to-PC, Drive upload and download, and
 * history entries, and the native ad slot.
 */
public abstract class FragmentBackupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView btnContentHistory;

  @NonNull
  public final TextView btnDownloadFromGoogle;

  @NonNull
  public final TextView btnPCConnection;

  @NonNull
  public final TextView btnUploadToGoogle;

  /**
   * Only a subclass calls this, passing views it has already located along with its observed field
   * count.
   */
  protected FragmentBackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrame, TextView btnContentHistory,
      TextView btnDownloadFromGoogle, TextView btnPCConnection, TextView btnUploadToGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.btnContentHistory = btnContentHistory;
    this.btnDownloadFromGoogle = btnDownloadFromGoogle;
    this.btnPCConnection = btnPCConnection;
    this.btnUploadToGoogle = btnUploadToGoogle;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a fragment's onCreateView, pass the container with attachToRoot false, since the fragment
    // manager attaches the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackupBinding>inflateInternal(inflater, R.layout.fragment_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBackupBinding>inflateInternal(inflater, R.layout.fragment_backup, null, false, component);
  }

  public static FragmentBackupBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_backup instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the result is cast to this
    // type.
    return (FragmentBackupBinding)bind(component, view, R.layout.fragment_backup);
  }
}
