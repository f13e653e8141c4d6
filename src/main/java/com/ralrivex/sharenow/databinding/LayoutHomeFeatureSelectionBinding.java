/*
 * Gives typed access to the views of layout_home_feature_selection. The abstract class holds one
 * final reference per view that has an id, and a subclass fills those references and supplies the
 * binding logic. The static inflate methods either use DataBindingUtil's default component or take
 * one explicitly. Every inflate route ends in ViewDataBinding.inflateInternal with the same layout
 * resource, so callers get an instance whose view fields are already set.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivex.sharenow.R;

/**
 * The constructor is protected, so instances come only through a subclass; the public final fields
 * let callers reach each view directly without findViewById lookups.
 */
public abstract class LayoutHomeFeatureSelectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrameFeature;

  @NonNull
  public final CardView cvBackupData;

  @NonNull
  public final CardView cvCloneData;

  @NonNull
  public final CardView cvShareData;

  @NonNull
  public final ImageView imgBackup;

  @NonNull
  public final ImageView imgBackupNext;

  @NonNull
  public final ImageView imgClone;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShareNext;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBackupDes;

  @NonNull
  public final TextView tvClone;

  @NonNull
  public final TextView tvCloneDes;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareDes;

  /**
   * Each view is assigned exactly once, in parameter order. The subclass must pass views in this
   * order: swapping two parameters of the same type, such as two of the six ImageViews, would
   * compile and silently bind the wrong view.
   */
  protected LayoutHomeFeatureSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adFrameFeature, CardView cvBackupData,
      CardView cvCloneData, CardView cvShareData, ImageView imgBackup, ImageView imgBackupNext,
      ImageView imgClone, ImageView imgNext, ImageView imgShare, ImageView imgShareNext,
      TextView tvBackup, TextView tvBackupDes, TextView tvClone, TextView tvCloneDes,
      TextView tvShare, TextView tvShareDes) {
    // The base class must be set up with the component, the root view and the count of observed
    // local fields before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameFeature = adFrameFeature;
    this.cvBackupData = cvBackupData;
    this.cvCloneData = cvCloneData;
    this.cvShareData = cvShareData;
    this.imgBackup = imgBackup;
    this.imgBackupNext = imgBackupNext;
    this.imgClone = imgClone;
    this.imgNext = imgNext;
    this.imgShare = imgShare;
    this.imgShareNext = imgShareNext;
    this.tvBackup = tvBackup;
    this.tvBackupDes = tvBackupDes;
    this.tvClone = tvClone;
    this.tvCloneDes = tvCloneDes;
    this.tvShare = tvShare;
    this.tvShareDes = tvShareDes;
  }

  @NonNull
  public static LayoutHomeFeatureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, so this form and the four-argument
    // form inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeFeatureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. With a null root, no parent
    // layout params are applied.
    return ViewDataBinding.<LayoutHomeFeatureSelectionBinding>inflateInternal(inflater, R.layout.layout_home_feature_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFeatureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeFeatureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutHomeFeatureSelectionBinding>inflateInternal(inflater, R.layout.layout_home_feature_selection, null, false, component);
  }

  public static LayoutHomeFeatureSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFeatureSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already stored on, or newly created for, a view inflated from
    // layout_home_feature_selection, narrowed to this type.
    return (LayoutHomeFeatureSelectionBinding)bind(component, view, R.layout.layout_home_feature_selection);
  }
}
