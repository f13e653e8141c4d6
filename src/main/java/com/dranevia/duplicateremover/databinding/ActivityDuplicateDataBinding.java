/*
 * Abstract view binding for the activity_duplicate_data layout that exposes the layout's views and
 * included sub-bindings as final fields. It also holds one bindable value, isDeletingFile, whose
 * setter is left to the concrete subclass, which refreshes the views from it. Instances come from
 * the static inflate or bind methods, which pass the layout resource id to the data binding
 * framework. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.dranevia.duplicateremover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dranevia.duplicateremover.R;
import com.melriren.common.databinding.LayoutBannerContainerBinding;

public abstract class ActivityDuplicateDataBinding extends ViewDataBinding {
  /**
   * Binding of the included banner layout rather than a plain view; the banner's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutBannerContainerBinding adLayout;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final LinearLayout progressDeleting;

  @NonNull
  public final RecyclerView rvDuplicateData;

  @NonNull
  public final MainToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing value for the isDeletingFile layout variable; null is allowed and unboxes to false
   * when the views are refreshed.
   */
  @Bindable
  protected Boolean mIsDeletingFile;

  protected ActivityDuplicateDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBannerContainerBinding adLayout, MaterialButton btnDelete, LayoutNoDataBinding llNoData,
      LinearLayout progressDeleting, RecyclerView rvDuplicateData, MainToolbarLayoutBinding toolbar,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observed slots the subclass tracks; the
    // concrete class passes 2, one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.btnDelete = btnDelete;
    this.llNoData = llNoData;
    this.progressDeleting = progressDeleting;
    this.rvDuplicateData = rvDuplicateData;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setIsDeletingFile(@Nullable Boolean isDeletingFile);

  @Nullable
  public Boolean getIsDeletingFile() {
    return mIsDeletingFile;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated tree is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDuplicateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDuplicateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateDataBinding>inflateInternal(inflater, R.layout.activity_duplicate_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuplicateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDuplicateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDuplicateDataBinding>inflateInternal(inflater, R.layout.activity_duplicate_data, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityDuplicateDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDuplicateDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDuplicateDataBinding)bind(component, view, R.layout.activity_duplicate_data);
  }
}
