/*
 * Gives typed access to the views of layout_home_fragment. These include a ViewPager, a
 * ScrollView, several CardView tiles that each have a small icon plus title and description text,
 * send and receive ConstraintLayout panels, two buttons, a ProgressBar with title and time text,
 * and two ad FrameLayouts. The abstract class stores one final field per view with an id, set once
 * by the subclass constructor. The static inflate and bind methods are the shown ways to get an
 * instance. Forms that take no component fall back to DataBindingUtil's default component before
 * reaching ViewDataBinding.inflateInternal.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.R;

/**
 * The protected constructor means instances come only from a subclass; callers read the public
 * final view fields directly instead of looking views up.
 */
public abstract class LayoutHomeFragmentBinding extends ViewDataBinding {
  /**
   * adFrameHistory and adFrameMain are plain FrameLayout containers; nothing in this binding adds
   * children to them.
   */
  @NonNull
  public final FrameLayout adFrameHistory;

  @NonNull
  public final FrameLayout adFrameMain;

  /**
   * The tiles cardApplications, cardFiles, cardMusic, cardPhotos and cardVideos share one pattern:
   * each has a matching small ImageView and a title and description TextView declared further
   * down.
   */
  @NonNull
  public final CardView cardApplications;

  @NonNull
  public final CardView cardFiles;

  @NonNull
  public final CardView cardMusic;

  @NonNull
  public final CardView cardPhotos;

  @NonNull
  public final CardView cardVideos;

  @NonNull
  public final CardView cardViewDetail;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView ivApplicationsSmall;

  @NonNull
  public final ImageView ivFilesSmall;

  @NonNull
  public final ImageView ivMusicSmall;

  @NonNull
  public final ImageView ivNewPhone;

  @NonNull
  public final ImageView ivNewPhoneSmall;

  @NonNull
  public final ImageView ivOldPhone;

  @NonNull
  public final ImageView ivOldPhoneSmall;

  @NonNull
  public final ImageView ivPhotosSmall;

  @NonNull
  public final ImageView ivVideoSmall;

  @NonNull
  public final CardView layoutCard;

  /**
   * No adapter is set in this binding, so the owner must attach one before the ViewPager can show
   * pages.
   */
  @NonNull
  public final ViewPager layoutHomeViewPager;

  @NonNull
  public final ConstraintLayout layoutMainView;

  @NonNull
  public final ConstraintLayout layoutReceive;

  @NonNull
  public final ConstraintLayout layoutSend;

  @NonNull
  public final ConstraintLayout oldNewPhoneLayout;

  @NonNull
  public final ConstraintLayout oldSmallPhoneLayout;

  @NonNull
  public final CardView restoreSmsLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * smsCloseLayoutBtn and smsRestoreBtn come without click listeners; any handlers must be
   * attached by the code that holds this binding.
   */
  @NonNull
  public final Button smsCloseLayoutBtn;

  @NonNull
  public final Button smsRestoreBtn;

  @NonNull
  public final ImageView transferImage;

  @NonNull
  public final CardView transferLayout;

  /**
   * No progress value is bound here; transferProgress, transferTitle and transferTime keep
   * whatever the layout declares until code changes them.
   */
  @NonNull
  public final ProgressBar transferProgress;

  @NonNull
  public final TextView transferTime;

  @NonNull
  public final TextView transferTitle;

  @NonNull
  public final TextView tvApplicationsDesc;

  @NonNull
  public final TextView tvApplicationsTitle;

  @NonNull
  public final TextView tvBringData;

  @NonNull
  public final TextView tvBringDataHistory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFilesDesc;

  @NonNull
  public final TextView tvFilesTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPhotosDesc;

  @NonNull
  public final TextView tvPhotosTitle;

  @NonNull
  public final TextView tvRestoreSmsFile;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * viewDivider and viewDividerSmall are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerSmall;

  /**
   * Takes the component, the root, the observed-field count and 56 views, in the same order as the
   * field declarations. The subclass must pass views in exactly this order: a swap between two
   * TextView parameters would compile yet attach the wrong view to a field.
   */
  protected LayoutHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrameHistory, FrameLayout adFrameMain, CardView cardApplications,
      CardView cardFiles, CardView cardMusic, CardView cardPhotos, CardView cardVideos,
      CardView cardViewDetail, ConstraintLayout historyLayout, ImageView ivApplicationsSmall,
      ImageView ivFilesSmall, ImageView ivMusicSmall, ImageView ivNewPhone,
      ImageView ivNewPhoneSmall, ImageView ivOldPhone, ImageView ivOldPhoneSmall,
      ImageView ivPhotosSmall, ImageView ivVideoSmall, CardView layoutCard,
      ViewPager layoutHomeViewPager, ConstraintLayout layoutMainView, ConstraintLayout layoutReceive,
      ConstraintLayout layoutSend, ConstraintLayout oldNewPhoneLayout,
      ConstraintLayout oldSmallPhoneLayout, CardView restoreSmsLayout, ScrollView scrollView,
      Button smsCloseLayoutBtn, Button smsRestoreBtn, ImageView transferImage,
      CardView transferLayout, ProgressBar transferProgress, TextView transferTime,
      TextView transferTitle, TextView tvApplicationsDesc, TextView tvApplicationsTitle,
      TextView tvBringData, TextView tvBringDataHistory, TextView tvDate, TextView tvDesc,
      TextView tvDeviceName, TextView tvFilesDesc, TextView tvFilesTitle, TextView tvHistory,
      TextView tvMusicDesc, TextView tvMusicTitle, TextView tvPhotosDesc, TextView tvPhotosTitle,
      TextView tvRestoreSmsFile, TextView tvTime, TextView tvTo, TextView tvVideoDesc,
      TextView tvVideoTitle, TextView tvViewDetail, View viewDivider, View viewDividerSmall) {
    // The base class is set up with the observed-field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameHistory = adFrameHistory;
    this.adFrameMain = adFrameMain;
    this.cardApplications = cardApplications;
    this.cardFiles = cardFiles;
    this.cardMusic = cardMusic;
    this.cardPhotos = cardPhotos;
    this.cardVideos = cardVideos;
    this.cardViewDetail = cardViewDetail;
    this.historyLayout = historyLayout;
    this.ivApplicationsSmall = ivApplicationsSmall;
    this.ivFilesSmall = ivFilesSmall;
    this.ivMusicSmall = ivMusicSmall;
    this.ivNewPhone = ivNewPhone;
    this.ivNewPhoneSmall = ivNewPhoneSmall;
    this.ivOldPhone = ivOldPhone;
    this.ivOldPhoneSmall = ivOldPhoneSmall;
    this.ivPhotosSmall = ivPhotosSmall;
    this.ivVideoSmall = ivVideoSmall;
    this.layoutCard = layoutCard;
    this.layoutHomeViewPager = layoutHomeViewPager;
    this.layoutMainView = layoutMainView;
    this.layoutReceive = layoutReceive;
    this.layoutSend = layoutSend;
    this.oldNewPhoneLayout = oldNewPhoneLayout;
    this.oldSmallPhoneLayout = oldSmallPhoneLayout;
    this.restoreSmsLayout = restoreSmsLayout;
    this.scrollView = scrollView;
    this.smsCloseLayoutBtn = smsCloseLayoutBtn;
    this.smsRestoreBtn = smsRestoreBtn;
    this.transferImage = transferImage;
    this.transferLayout = transferLayout;
    this.transferProgress = transferProgress;
    this.transferTime = transferTime;
    this.transferTitle = transferTitle;
    this.tvApplicationsDesc = tvApplicationsDesc;
    this.tvApplicationsTitle = tvApplicationsTitle;
    this.tvBringData = tvBringData;
    this.tvBringDataHistory = tvBringDataHistory;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDeviceName = tvDeviceName;
    this.tvFilesDesc = tvFilesDesc;
    this.tvFilesTitle = tvFilesTitle;
    this.tvHistory = tvHistory;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPhotosDesc = tvPhotosDesc;
    this.tvPhotosTitle = tvPhotosTitle;
    this.tvRestoreSmsFile = tvRestoreSmsFile;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViewDetail = tvViewDetail;
    this.viewDivider = viewDivider;
    this.viewDividerSmall = viewDividerSmall;
  }

  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, so this form and the four-argument form inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_home_fragment under root and attaches the view only when attachToRoot is
    // true. Passing a parent with false still uses that parent for layout params but does not add
    // the view to it.
    return ViewDataBinding.<LayoutHomeFragmentBinding>inflateInternal(inflater, R.layout.layout_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component and inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned root view has no parent layout params until the
    // caller adds it to a container.
    return ViewDataBinding.<LayoutHomeFragmentBinding>inflateInternal(inflater, R.layout.layout_home_fragment, null, false, component);
  }

  public static LayoutHomeFragmentBinding bind(@NonNull View view) {
    // Defaults the component when binding a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored on, or created for, a view inflated from layout_home_fragment,
    // cast to this type.
    return (LayoutHomeFragmentBinding)bind(component, view, R.layout.layout_home_fragment);
  }
}
