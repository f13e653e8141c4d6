/*
 * Stores one folder row's views as final fields set once by a subclass constructor. It routes
 * every inflate and bind overload to the library with R.layout.item_folder_view, so callers get a
 * binding typed for this row. The 0 passed as the local field count by the subclass means the row
 * observes no fields.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

/**
 * Data binding base for item_folder_view: one media folder row with a thumbnail for its kind,
 * its name, the selected count and the select-all toggle.
 */
public abstract class ItemFolderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSelection;

  @NonNull
  public final ImageView musicImg;

  @NonNull
  public final FrameLayout photoImg;

  @NonNull
  public final ImageView photoThumb;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvPhotosCount;

  @NonNull
  public final FrameLayout videoImg;

  @NonNull
  public final ImageView videoThumb;

  /**
   * The parameters are in field-name order. photoImg and videoImg share the FrameLayout type, and
   * btnSelection, musicImg, photoThumb and videoThumb share ImageView. Swapping two arguments of
   * the same type still compiles and runs, but it binds the wrong view to the field.
   */
  protected ItemFolderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSelection, ImageView musicImg,
      FrameLayout photoImg, ImageView photoThumb, TextView tvImageLabel,
      TextView tvPhotosCount, FrameLayout videoImg, ImageView videoThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelection = btnSelection;
    this.musicImg = musicImg;
    this.photoImg = photoImg;
    this.photoThumb = photoThumb;
    this.tvImageLabel = tvImageLabel;
    this.tvPhotosCount = tvPhotosCount;
    this.videoImg = videoImg;
    this.videoThumb = videoThumb;
  }

  @NonNull
  public static ItemFolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFolderViewBinding>inflateInternal(inflater, R.layout.item_folder_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component and inflates the row without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row root is not attached, and it takes no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemFolderViewBinding>inflateInternal(inflater, R.layout.item_folder_view, null, false, component);
  }

  public static ItemFolderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the view's binding, building one for item_folder_view if none exists; the cast
    // narrows the shared return type.
    return (ItemFolderViewBinding)bind(component, view, R.layout.item_folder_view);
  }
}
