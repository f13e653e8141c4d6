/*
 * Holds typed references to the views with ids in the home_content layout and supplies the static
 * entry points that create them. The inflate overloads and bind all delegate to ViewDataBinding,
 * which inflates or takes the tree for R.layout.home_content and returns the concrete subclass for
 * that layout. That subclass collects the views from the tree and passes them to the protected
 * constructor in its fixed parameter order. Callers then read the public final fields directly,
 * and none of them is reassigned after construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrivex.sharenow.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Only the field set and the factory methods are fixed here; dirty tracking and rebinding belong
 * to the subclass.
 */
public abstract class HomeContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApps;

  @NonNull
  public final ImageView btnDeviceList;

  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final TextView btnExplorer;

  @NonNull
  public final TextView btnFiles;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final TextView btnImages;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnMusics;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final TextView btnVideos;

  @NonNull
  public final CardView cardBackupData;

  @NonNull
  public final CardView cardCloneData;

  @NonNull
  public final CardView cardReceiveData;

  @NonNull
  public final CardView cardRestoreData;

  @NonNull
  public final LottieAnimationView clickAnim;

  @NonNull
  public final ImageView imgBackupArrow;

  @NonNull
  public final ImageView imgBackupIcon;

  @NonNull
  public final ImageView imgCloneArrow;

  @NonNull
  public final ImageView imgCloneIcon;

  @NonNull
  public final ImageView imgReceiveArrow;

  @NonNull
  public final ImageView imgReceiveIcon;

  @NonNull
  public final ImageView imgRestoreArrow;

  @NonNull
  public final ImageView imgRestoreIcon;

  @NonNull
  public final ShimmerFrameLayout imgShimmer;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its mapped views rather than from
   * an id in its id table.
   */
  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBackupData;

  @NonNull
  public final TextView tvCloneData;

  @NonNull
  public final TextView tvCloneFrom;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuickShare;

  @NonNull
  public final TextView tvReceiveFrom;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvUsedSize;

  /**
   * The parameter order is a contract with the subclass, which passes its views by position. Any
   * added, removed or reordered parameter must be mirrored in that super call, or a view lands in
   * the wrong field or fails its cast. _localFieldCount is the number of observable fields the
   * base class tracks for change callbacks.
   */
  protected HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApps, ImageView btnDeviceList, ImageView btnDrawer, TextView btnExplorer,
      TextView btnFiles, ImageView btnHistory, TextView btnImages, LinearLayout btnLayout,
      TextView btnMusics, TextView btnPro, TextView btnVideos, CardView cardBackupData,
      CardView cardCloneData, CardView cardReceiveData, CardView cardRestoreData,
      LottieAnimationView clickAnim, ImageView imgBackupArrow, ImageView imgBackupIcon,
      ImageView imgCloneArrow, ImageView imgCloneIcon, ImageView imgReceiveArrow,
      ImageView imgReceiveIcon, ImageView imgRestoreArrow, ImageView imgRestoreIcon,
      ShimmerFrameLayout imgShimmer, CoordinatorLayout mainView, CircularProgressIndicator progressBar,
      Toolbar toolbar, TextView tvBackup, TextView tvBackupData, TextView tvCloneData,
      TextView tvCloneFrom, TextView tvProgress, TextView tvQuickShare, TextView tvReceiveFrom,
      TextView tvRestore, TextView tvStorage, TextView tvTitle, TextView tvTotalSize,
      TextView tvUsedSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApps = btnApps;
    this.btnDeviceList = btnDeviceList;
    this.btnDrawer = btnDrawer;
    this.btnExplorer = btnExplorer;
    this.btnFiles = btnFiles;
    this.btnHistory = btnHistory;
    this.btnImages = btnImages;
    this.btnLayout = btnLayout;
    this.btnMusics = btnMusics;
    this.btnPro = btnPro;
    this.btnVideos = btnVideos;
    this.cardBackupData = cardBackupData;
    this.cardCloneData = cardCloneData;
    this.cardReceiveData = cardReceiveData;
    this.cardRestoreData = cardRestoreData;
    this.clickAnim = clickAnim;
    this.imgBackupArrow = imgBackupArrow;
    this.imgBackupIcon = imgBackupIcon;
    this.imgCloneArrow = imgCloneArrow;
    this.imgCloneIcon = imgCloneIcon;
    this.imgReceiveArrow = imgReceiveArrow;
    this.imgReceiveIcon = imgReceiveIcon;
    this.imgRestoreArrow = imgRestoreArrow;
    this.imgRestoreIcon = imgRestoreIcon;
    this.imgShimmer = imgShimmer;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvBackup = tvBackup;
    this.tvBackupData = tvBackupData;
    this.tvCloneData = tvCloneData;
    this.tvCloneFrom = tvCloneFrom;
    this.tvProgress = tvProgress;
    this.tvQuickShare = tvQuickShare;
    this.tvReceiveFrom = tvReceiveFrom;
    this.tvRestore = tvRestore;
    this.tvStorage = tvStorage;
    this.tvTitle = tvTitle;
    this.tvTotalSize = tvTotalSize;
    this.tvUsedSize = tvUsedSize;
  }

  /**
   * Uses the process-wide default binding component. Root supplies the layout parameters for the
   * inflated tree, and with attachToRoot the tree is also added to it.
   */
  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_content and returns the binding registered for that
    // layout, typed as this class.
    return ViewDataBinding.<HomeContentBinding>inflateInternal(inflater, R.layout.home_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with the default component, with no parent and no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree whose root has no layout parameters from any
    // parent.
    return ViewDataBinding.<HomeContentBinding>inflateInternal(inflater, R.layout.home_content, null, false, component);
  }

  /**
   * Binds a tree that is already inflated instead of inflating one, using the default component.
   */
  public static HomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class. The cast holds only if the view
    // was inflated from home_content.
    return (HomeContentBinding)bind(component, view, R.layout.home_content);
  }
}
