/*
 * Declares the view fields of the folder-page layout and the static entry points that build a
 * binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_image_folder, and each bind overload ends in ViewDataBinding.bind. The data
 * binding library then chooses the concrete subclass that finds the views and passes them to the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivex.sharenow.R;

/**
 * Data binding base for fragment_image_folder, shared by the image, video and music folder
 * pages: the folder list, the selection counters and the container for one opened folder.
 */
public abstract class FragmentImageFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView estimateTimeTv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sizeTv;

  /**
   * Stores the views that the subclass has already found; _localFieldCount is the number of
   * observed fields that the subclass tracks, and it is 0 for this layout.
   */
  protected FragmentImageFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView estimateTimeTv, FrameLayout fragmentContainer,
      RecyclerView recyclerView, TextView sizeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estimateTimeTv = estimateTimeTv;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.sizeTv = sizeTv;
  }

  @NonNull
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom DataBindingComponent take the same
    // path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageFolderBinding>inflateInternal(inflater, R.layout.fragment_image_folder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and then inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without layout
    // parameters from a parent, so the caller must attach it.
    return ViewDataBinding.<FragmentImageFolderBinding>inflateInternal(inflater, R.layout.fragment_image_folder, null, false, component);
  }

  public static FragmentImageFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view, and the cast
    // narrows the shared ViewDataBinding return type.
    return (FragmentImageFolderBinding)bind(component, view, R.layout.fragment_image_folder);
  }
}
