/*
 * Holds typed references to the views of the R.layout.activity_content_sharing_new layout, so
 * callers can use fields instead of repeated id lookups. Both inflate overloads build the view
 * tree with LayoutInflater and pass its root to bind. bind looks up each required id below that
 * root in a fixed order. Only when every lookup succeeds does bind call the private constructor,
 * which stores each view in a final public field. The first absent id stops the process with a
 * NullPointerException that names it, and the root is kept privately and handed out through
 * getRoot.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrivex.sharenow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, whose only method here is getRoot. The class is final and its
 * constructor is private, so instances come only from bind, either directly or through the inflate
 * overloads.
 */
public final class ActivityContentSharingNewBinding implements ViewBinding {
  /**
   * Private and final, reachable only through getRoot. It is the same object that bind received,
   * already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.activity_content_sharing_tab_layout as a Material TabLayout. Like every public
   * field here it is non-null, because bind refuses to construct the binding if any lookup returns
   * null.
   */
  @NonNull
  public final TabLayout activityContentSharingTabLayout;

  /**
   * Bound from R.id.ad_frame. It is typed as FrameLayout, so ViewGroup methods such as addView and
   * removeAllViews work on it without a cast.
   */
  @NonNull
  public final FrameLayout adFrame;

  /**
   * Bound from R.id.ad_frame1. It is a separate FrameLayout from adFrame, and the two ids must
   * differ for the two fields to refer to different views.
   */
  @NonNull
  public final FrameLayout adFrame1;

  /**
   * Bound from R.id.ad_frame_history, another FrameLayout. It is looked up independently of the
   * other two frames.
   */
  @NonNull
  public final FrameLayout adFrameHistory;

  /**
   * Bound from R.id.app_bar as a Material AppBarLayout. A view with that id but a different class
   * fails in bind with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.appCardView as an androidx CardView. The id keeps camel case while many others
   * use underscores, and the field name mirrors either form.
   */
  @NonNull
  public final CardView appCardView;

  /**
   * Bound from R.id.appProgress as a ProgressBar. Progress or visibility changes go through the
   * standard ProgressBar and View methods.
   */
  @NonNull
  public final ProgressBar appProgress;

  /**
   * Bound from R.id.btnAppNext and typed as ImageView, not Button. Click handling is attached the
   * same way as on any View.
   */
  @NonNull
  public final ImageView btnAppNext;

  /**
   * Bound from R.id.btnContactNext, an ImageView like the other btn fields.
   */
  @NonNull
  public final ImageView btnContactNext;

  /**
   * Bound from R.id.btnDocumentNext, an ImageView.
   */
  @NonNull
  public final ImageView btnDocumentNext;

  @NonNull
  public final ImageView btnImageNext;

  @NonNull
  public final ImageView btnMusicNext;

  @NonNull
  public final ImageView btnVideoNext;

  /**
   * Bound from R.id.cb_selection as an AppCompatCheckBox. Its checked state is read and set
   * through the CompoundButton methods it inherits.
   */
  @NonNull
  public final AppCompatCheckBox cbSelection;

  /**
   * Bound from R.id.clickAnim as a Lottie LottieAnimationView. Playback is controlled through that
   * library's view methods rather than plain ImageView calls.
   */
  @NonNull
  public final LottieAnimationView clickAnim;

  @NonNull
  public final ProgressBar contactProgress;

  /**
   * Bound from R.id.divider and typed only as View. Any view class with that id passes bind, but
   * only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView estimateLabel;

  @NonNull
  public final TextView estimateTimeTv;

  /**
   * Bound from R.id.fileAfterLayout as a ConstraintLayout Group. Changing a Group's visibility
   * applies to the views it references in the layout, not to a subtree of its own.
   */
  @NonNull
  public final Group fileAfterLayout;

  @NonNull
  public final ProgressBar fileProgress;

  /**
   * Bound from R.id.fragment_container as a FrameLayout. The field is resolved only within this
   * binding's own tree.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Bound from R.id.frame_fragment_history as a second FrameLayout, distinct from
   * fragmentContainer.
   */
  @NonNull
  public final FrameLayout frameFragmentHistory;

  /**
   * Bound from R.id.imageAfterLayout as a Group. Its visibility changes reach the views it
   * references.
   */
  @NonNull
  public final Group imageAfterLayout;

  @NonNull
  public final ImageView infoImage;

  /**
   * Bound from R.id.infoLayout as a ConstraintLayout. It is a nested ConstraintLayout below the
   * root, not the root itself, because bind searches below rootView.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivAppCheck;

  @NonNull
  public final ImageView ivApplications;

  @NonNull
  public final ImageView ivApplicationsHistory;

  @NonNull
  public final ImageView ivCallCheck;

  /**
   * Bound from R.id.iv_calls but typed as CardView, not ImageView. ImageView methods such as
   * setImageResource are not available on it without a different type.
   */
  @NonNull
  public final CardView ivCalls;

  /**
   * Bound from R.id.iv_close as an ImageView.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContactHistory;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivContactsCheck;

  @NonNull
  public final ImageView ivFileHistory;

  @NonNull
  public final ImageView ivFiles;

  @NonNull
  public final ImageView ivFilesCheck;

  @NonNull
  public final ImageView ivMsgCheck;

  @NonNull
  public final ImageView ivMsgs;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusicCheck;

  @NonNull
  public final ImageView ivMusicHistory;

  @NonNull
  public final ImageView ivPhotoCheck;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final ImageView ivPhotosHistory;

  @NonNull
  public final ImageView ivSmsHistory;

  @NonNull
  public final ImageView ivVideoCheck;

  @NonNull
  public final ImageView ivVideos;

  @NonNull
  public final ImageView ivVideosHistory;

  /**
   * Bound from R.id.layout_data as a ConstraintLayout nested below the root.
   */
  @NonNull
  public final ConstraintLayout layoutData;

  /**
   * Bound from R.id.layout_data_share and typed as LinearLayout. Children added in code follow
   * LinearLayout ordering and LayoutParams.
   */
  @NonNull
  public final LinearLayout layoutDataShare;

  /**
   * Bound from R.id.layout_data_share_history as a RelativeLayout. Children added in code need
   * RelativeLayout.LayoutParams to position them.
   */
  @NonNull
  public final RelativeLayout layoutDataShareHistory;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final ConstraintLayout layoutSelectionItems;

  /**
   * Bound from R.id.musicAfterLayout as a Group. Like the other Group fields, it controls the
   * visibility of the views it references.
   */
  @NonNull
  public final Group musicAfterLayout;

  @NonNull
  public final ProgressBar musicProgress;

  /**
   * Bound from R.id.musicView and typed only as View, so bind accepts any view class under that
   * id.
   */
  @NonNull
  public final View musicView;

  @NonNull
  public final ProgressBar photoProgress;

  @NonNull
  public final TextView sizeTv;

  /**
   * Bound from R.id.toolbar as androidx.appcompat.widget.Toolbar, not the framework
   * android.widget.Toolbar. This is the type accepted by AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from R.id.top_view as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvApplicationsDescHistory;

  @NonNull
  public final TextView tvApplicationsLabel;

  @NonNull
  public final TextView tvApplicationsLabelHistory;

  @NonNull
  public final TextView tvCallDesc;

  @NonNull
  public final TextView tvCallLabel;

  @NonNull
  public final TextView tvContactDescHistory;

  @NonNull
  public final TextView tvContactLabelHistory;

  @NonNull
  public final TextView tvContactsCount;

  @NonNull
  public final TextView tvContactsLabel;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvFileDescHistory;

  @NonNull
  public final TextView tvFileLabelHistory;

  @NonNull
  public final TextView tvFilesLabel;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvImageLabelHistory;

  @NonNull
  public final TextView tvMsgsDesc;

  @NonNull
  public final TextView tvMsgsLabel;

  @NonNull
  public final TextView tvMusicCount;

  @NonNull
  public final TextView tvMusicDescHistory;

  @NonNull
  public final TextView tvMusicLabel;

  @NonNull
  public final TextView tvMusicLabelHistory;

  /**
   * Bound from R.id.tv_ok as a TextView, so click listeners and text changes use plain TextView
   * methods.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhotosCount;

  @NonNull
  public final TextView tvPhotosDescHistory;

  @NonNull
  public final TextView tvSmsDescHistory;

  @NonNull
  public final TextView tvSmsLabelHistory;

  /**
   * Bound from R.id.tv_title as a TextView.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDescHistory;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvVideoLabelHistory;

  @NonNull
  public final TextView tvVideosCount;

  /**
   * Bound from R.id.videoAfterLayout as a Group.
   */
  @NonNull
  public final Group videoAfterLayout;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * Bound from R.id.view_applications as a ConstraintLayout. Each view_ field from here on is a
   * separate nested ConstraintLayout found by its own id.
   */
  @NonNull
  public final ConstraintLayout viewApplications;

  @NonNull
  public final ConstraintLayout viewApplicationsHistory;

  @NonNull
  public final ConstraintLayout viewCalls;

  @NonNull
  public final ConstraintLayout viewContacts;

  @NonNull
  public final ConstraintLayout viewContactsHistory;

  @NonNull
  public final ConstraintLayout viewFiles;

  @NonNull
  public final ConstraintLayout viewFilesHistory;

  @NonNull
  public final ConstraintLayout viewMessages;

  @NonNull
  public final ConstraintLayout viewMusic;

  @NonNull
  public final ConstraintLayout viewMusicHistory;

  @NonNull
  public final ConstraintLayout viewPhotos;

  @NonNull
  public final ConstraintLayout viewPhotosHistory;

  @NonNull
  public final ConstraintLayout viewSmsHistory;

  @NonNull
  public final ConstraintLayout viewVideos;

  /**
   * Bound from R.id.view_videos_history. It is the last field, and the last lookup bind performs
   * before constructing.
   */
  @NonNull
  public final ConstraintLayout viewVideosHistory;

  /**
   * Private, so the only caller is bind, which passes views already checked for null. Many
   * parameters share a type, so the compiler cannot catch two TextViews passed in swapped order.
   * The argument list in bind must follow this parameter order exactly.
   */
  private ActivityContentSharingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout activityContentSharingTabLayout, @NonNull FrameLayout adFrame,
      @NonNull FrameLayout adFrame1, @NonNull FrameLayout adFrameHistory,
      @NonNull AppBarLayout appBar, @NonNull CardView appCardView,
      @NonNull ProgressBar appProgress, @NonNull ImageView btnAppNext,
      @NonNull ImageView btnContactNext, @NonNull ImageView btnDocumentNext,
      @NonNull ImageView btnImageNext, @NonNull ImageView btnMusicNext,
      @NonNull ImageView btnVideoNext, @NonNull AppCompatCheckBox cbSelection,
      @NonNull LottieAnimationView clickAnim, @NonNull ProgressBar contactProgress,
      @NonNull View divider, @NonNull TextView estimateLabel, @NonNull TextView estimateTimeTv,
      @NonNull Group fileAfterLayout, @NonNull ProgressBar fileProgress,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout frameFragmentHistory,
      @NonNull Group imageAfterLayout, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivAppCheck,
      @NonNull ImageView ivApplications, @NonNull ImageView ivApplicationsHistory,
      @NonNull ImageView ivCallCheck, @NonNull CardView ivCalls, @NonNull ImageView ivClose,
      @NonNull ImageView ivContactHistory, @NonNull ImageView ivContacts,
      @NonNull ImageView ivContactsCheck, @NonNull ImageView ivFileHistory,
      @NonNull ImageView ivFiles, @NonNull ImageView ivFilesCheck, @NonNull ImageView ivMsgCheck,
      @NonNull ImageView ivMsgs, @NonNull ImageView ivMusic, @NonNull ImageView ivMusicCheck,
      @NonNull ImageView ivMusicHistory, @NonNull ImageView ivPhotoCheck,
      @NonNull ImageView ivPhotos, @NonNull ImageView ivPhotosHistory,
      @NonNull ImageView ivSmsHistory, @NonNull ImageView ivVideoCheck,
      @NonNull ImageView ivVideos, @NonNull ImageView ivVideosHistory,
      @NonNull ConstraintLayout layoutData, @NonNull LinearLayout layoutDataShare,
      @NonNull RelativeLayout layoutDataShareHistory, @NonNull ConstraintLayout layoutHistory,
      @NonNull ConstraintLayout layoutSelectionItems, @NonNull Group musicAfterLayout,
      @NonNull ProgressBar musicProgress, @NonNull View musicView,
      @NonNull ProgressBar photoProgress, @NonNull TextView sizeTv, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topView, @NonNull TextView tvAppCount,
      @NonNull TextView tvApplicationsDescHistory, @NonNull TextView tvApplicationsLabel,
      @NonNull TextView tvApplicationsLabelHistory, @NonNull TextView tvCallDesc,
      @NonNull TextView tvCallLabel, @NonNull TextView tvContactDescHistory,
      @NonNull TextView tvContactLabelHistory, @NonNull TextView tvContactsCount,
      @NonNull TextView tvContactsLabel, @NonNull TextView tvFileCount,
      @NonNull TextView tvFileDescHistory, @NonNull TextView tvFileLabelHistory,
      @NonNull TextView tvFilesLabel, @NonNull TextView tvImageLabel,
      @NonNull TextView tvImageLabelHistory, @NonNull TextView tvMsgsDesc,
      @NonNull TextView tvMsgsLabel, @NonNull TextView tvMusicCount,
      @NonNull TextView tvMusicDescHistory, @NonNull TextView tvMusicLabel,
      @NonNull TextView tvMusicLabelHistory, @NonNull TextView tvOk,
      @NonNull TextView tvPhotosCount, @NonNull TextView tvPhotosDescHistory,
      @NonNull TextView tvSmsDescHistory, @NonNull TextView tvSmsLabelHistory,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoDescHistory,
      @NonNull TextView tvVideoLabel, @NonNull TextView tvVideoLabelHistory,
      @NonNull TextView tvVideosCount, @NonNull Group videoAfterLayout,
      @NonNull ProgressBar videoProgress, @NonNull ConstraintLayout viewApplications,
      @NonNull ConstraintLayout viewApplicationsHistory, @NonNull ConstraintLayout viewCalls,
      @NonNull ConstraintLayout viewContacts, @NonNull ConstraintLayout viewContactsHistory,
      @NonNull ConstraintLayout viewFiles, @NonNull ConstraintLayout viewFilesHistory,
      @NonNull ConstraintLayout viewMessages, @NonNull ConstraintLayout viewMusic,
      @NonNull ConstraintLayout viewMusicHistory, @NonNull ConstraintLayout viewPhotos,
      @NonNull ConstraintLayout viewPhotosHistory, @NonNull ConstraintLayout viewSmsHistory,
      @NonNull ConstraintLayout viewVideos, @NonNull ConstraintLayout viewVideosHistory) {
    // Each assignment stores a reference to a view of the tree bind searched, so reading a field
    // later returns that same view object. A new inflate produces new objects and a new binding.
    this.rootView = rootView;
    this.activityContentSharingTabLayout = activityContentSharingTabLayout;
    this.adFrame = adFrame;
    this.adFrame1 = adFrame1;
    this.adFrameHistory = adFrameHistory;
    this.appBar = appBar;
    this.appCardView = appCardView;
    this.appProgress = appProgress;
    this.btnAppNext = btnAppNext;
    this.btnContactNext = btnContactNext;
    this.btnDocumentNext = btnDocumentNext;
    this.btnImageNext = btnImageNext;
    this.btnMusicNext = btnMusicNext;
    this.btnVideoNext = btnVideoNext;
    this.cbSelection = cbSelection;
    this.clickAnim = clickAnim;
    this.contactProgress = contactProgress;
    this.divider = divider;
    this.estimateLabel = estimateLabel;
    this.estimateTimeTv = estimateTimeTv;
    this.fileAfterLayout = fileAfterLayout;
    this.fileProgress = fileProgress;
    this.fragmentContainer = fragmentContainer;
    this.frameFragmentHistory = frameFragmentHistory;
    this.imageAfterLayout = imageAfterLayout;
    this.infoImage = infoImage;
    this.infoLayout = infoLayout;
    this.ivAppCheck = ivAppCheck;
    this.ivApplications = ivApplications;
    this.ivApplicationsHistory = ivApplicationsHistory;
    this.ivCallCheck = ivCallCheck;
    this.ivCalls = ivCalls;
    this.ivClose = ivClose;
    this.ivContactHistory = ivContactHistory;
    this.ivContacts = ivContacts;
    this.ivContactsCheck = ivContactsCheck;
    this.ivFileHistory = ivFileHistory;
    this.ivFiles = ivFiles;
    this.ivFilesCheck = ivFilesCheck;
    this.ivMsgCheck = ivMsgCheck;
    this.ivMsgs = ivMsgs;
    this.ivMusic = ivMusic;
    this.ivMusicCheck = ivMusicCheck;
    this.ivMusicHistory = ivMusicHistory;
    this.ivPhotoCheck = ivPhotoCheck;
    this.ivPhotos = ivPhotos;
    this.ivPhotosHistory = ivPhotosHistory;
    this.ivSmsHistory = ivSmsHistory;
    this.ivVideoCheck = ivVideoCheck;
    this.ivVideos = ivVideos;
    this.ivVideosHistory = ivVideosHistory;
    this.layoutData = layoutData;
    this.layoutDataShare = layoutDataShare;
    this.layoutDataShareHistory = layoutDataShareHistory;
    this.layoutHistory = layoutHistory;
    this.layoutSelectionItems = layoutSelectionItems;
    this.musicAfterLayout = musicAfterLayout;
    this.musicProgress = musicProgress;
    this.musicView = musicView;
    this.photoProgress = photoProgress;
    this.sizeTv = sizeTv;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvAppCount = tvAppCount;
    this.tvApplicationsDescHistory = tvApplicationsDescHistory;
    this.tvApplicationsLabel = tvApplicationsLabel;
    this.tvApplicationsLabelHistory = tvApplicationsLabelHistory;
    this.tvCallDesc = tvCallDesc;
    this.tvCallLabel = tvCallLabel;
    this.tvContactDescHistory = tvContactDescHistory;
    this.tvContactLabelHistory = tvContactLabelHistory;
    this.tvContactsCount = tvContactsCount;
    this.tvContactsLabel = tvContactsLabel;
    this.tvFileCount = tvFileCount;
    this.tvFileDescHistory = tvFileDescHistory;
    this.tvFileLabelHistory = tvFileLabelHistory;
    this.tvFilesLabel = tvFilesLabel;
    this.tvImageLabel = tvImageLabel;
    this.tvImageLabelHistory = tvImageLabelHistory;
    this.tvMsgsDesc = tvMsgsDesc;
    this.tvMsgsLabel = tvMsgsLabel;
    this.tvMusicCount = tvMusicCount;
    this.tvMusicDescHistory = tvMusicDescHistory;
    this.tvMusicLabel = tvMusicLabel;
    this.tvMusicLabelHistory = tvMusicLabelHistory;
    this.tvOk = tvOk;
    this.tvPhotosCount = tvPhotosCount;
    this.tvPhotosDescHistory = tvPhotosDescHistory;
    this.tvSmsDescHistory = tvSmsDescHistory;
    this.tvSmsLabelHistory = tvSmsLabelHistory;
    this.tvTitle = tvTitle;
    this.tvVideoDescHistory = tvVideoDescHistory;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVideoLabelHistory = tvVideoLabelHistory;
    this.tvVideosCount = tvVideosCount;
    this.videoAfterLayout = videoAfterLayout;
    this.videoProgress = videoProgress;
    this.viewApplications = viewApplications;
    this.viewApplicationsHistory = viewApplicationsHistory;
    this.viewCalls = viewCalls;
    this.viewContacts = viewContacts;
    this.viewContactsHistory = viewContactsHistory;
    this.viewFiles = viewFiles;
    this.viewFilesHistory = viewFilesHistory;
    this.viewMessages = viewMessages;
    this.viewMusic = viewMusic;
    this.viewMusicHistory = viewMusicHistory;
    this.viewPhotos = viewPhotos;
    this.viewPhotosHistory = viewPhotosHistory;
    this.viewSmsHistory = viewSmsHistory;
    this.viewVideos = viewVideos;
    // After this line every final field is set. None is reassigned, so a binding never switches to
    // a different tree.
    this.viewVideosHistory = viewVideosHistory;
  }

  /**
   * Narrows the return type from the View declared by ViewBinding to ConstraintLayout, so callers
   * get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object bind received. Passing it to another parent while it already has
    // one makes ViewGroup.addView throw IllegalStateException.
    return rootView;
  }

  /**
   * Convenience overload for when there is no parent. It delegates with a null parent and
   * attachToParent false, so the inflated root is never added anywhere here.
   */
  @NonNull
  public static ActivityContentSharingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build LayoutParams. The
    // root's layout_ attributes therefore take effect only when the root is later added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_content_sharing_new and binds it. If attachToParent is true, parent
   * must be non-null, because the root is added with parent.addView and a null parent would throw
   * NullPointerException there.
   */
  @NonNull
  public static ActivityContentSharingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching is requested. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind would search the wrong view. Passing
    // parent still lets the inflater build LayoutParams that match that parent type.
    View root = inflater.inflate(R.layout.activity_content_sharing_new, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root as the layout's own top view.
      // addView keeps the LayoutParams the inflater already set from parent.
      parent.addView(root);
    }
    // Any absent or mistyped view surfaces here as an exception from bind. When attachToParent is
    // true, the root has by then already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required id below rootView and returns a fully populated binding, or throws.
   * The cast at the end needs rootView to be a ConstraintLayout, otherwise a ClassCastException is
   * thrown after all lookups pass.
   */
  @NonNull
  public static ActivityContentSharingNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break. It always holds the id of the
    // most recent lookup, which after a break is the one that came back null.
    int id;
    // A labeled block used as a single exit for failures: every null check breaks out past the
    // return and falls into the throw below. Locals declared inside go out of scope at the break.
    // The later String named missingId does not clash with this label, since Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // First lookup. Example: if the layout lacks ad_frame1, the tab layout and ad_frame lookups
      // succeed, id becomes R.id.ad_frame1, that lookup returns null, the block is left, and the
      // message names ad_frame1.
      id = R.id.activity_content_sharing_tab_layout;
      // ViewBindings.findChildViewById is generic, so the result type comes from this variable. A
      // view with the right id but another class fails at this assignment with ClassCastException,
      // not through the null branch. If the layout holds the id twice, only the first match found
      // is bound.
      TabLayout activityContentSharingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityContentSharingTabLayout == null) {
        break missingId;
      }

      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame1;
      FrameLayout adFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (adFrame1 == null) {
        break missingId;
      }

      id = R.id.ad_frame_history;
      FrameLayout adFrameHistory = ViewBindings.findChildViewById(rootView, id);
      if (adFrameHistory == null) {
        break missingId;
      }

      // Needs a Material AppBarLayout under R.id.app_bar. A framework-only layout with that id
      // would fail the implicit cast.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appCardView;
      CardView appCardView = ViewBindings.findChildViewById(rootView, id);
      if (appCardView == null) {
        break missingId;
      }

      id = R.id.appProgress;
      ProgressBar appProgress = ViewBindings.findChildViewById(rootView, id);
      if (appProgress == null) {
        break missingId;
      }

      id = R.id.btnAppNext;
      ImageView btnAppNext = ViewBindings.findChildViewById(rootView, id);
      if (btnAppNext == null) {
        break missingId;
      }

      id = R.id.btnContactNext;
      ImageView btnContactNext = ViewBindings.findChildViewById(rootView, id);
      if (btnContactNext == null) {
        break missingId;
      }

      id = R.id.btnDocumentNext;
      ImageView btnDocumentNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDocumentNext == null) {
        break missingId;
      }

      id = R.id.btnImageNext;
      ImageView btnImageNext = ViewBindings.findChildViewById(rootView, id);
      if (btnImageNext == null) {
        break missingId;
      }

      id = R.id.btnMusicNext;
      ImageView btnMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicNext == null) {
        break missingId;
      }

      id = R.id.btnVideoNext;
      ImageView btnVideoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoNext == null) {
        break missingId;
      }

      // The view under R.id.cb_selection must be an AppCompatCheckBox or a subclass. A plain
      // framework CheckBox with this id would raise ClassCastException here.
      id = R.id.cb_selection;
      AppCompatCheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      // Needs a LottieAnimationView under R.id.clickAnim, which means the Lottie library must be
      // on the class path at run time for inflation to succeed.
      id = R.id.clickAnim;
      LottieAnimationView clickAnim = ViewBindings.findChildViewById(rootView, id);
      if (clickAnim == null) {
        break missingId;
      }

      id = R.id.contactProgress;
      ProgressBar contactProgress = ViewBindings.findChildViewById(rootView, id);
      if (contactProgress == null) {
        break missingId;
      }

      // Typed as View, so this lookup fails only on absence, never on class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.estimateLabel;
      TextView estimateLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimateLabel == null) {
        break missingId;
      }

      id = R.id.estimateTimeTv;
      TextView estimateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (estimateTimeTv == null) {
        break missingId;
      }

      // Group is a View subclass in ConstraintLayout, so it is found by id like any other view,
      // even though it draws nothing itself.
      id = R.id.fileAfterLayout;
      Group fileAfterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileAfterLayout == null) {
        break missingId;
      }

      id = R.id.fileProgress;
      ProgressBar fileProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileProgress == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.frame_fragment_history;
      FrameLayout frameFragmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameFragmentHistory == null) {
        break missingId;
      }

      id = R.id.imageAfterLayout;
      Group imageAfterLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAfterLayout == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_check;
      ImageView ivAppCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAppCheck == null) {
        break missingId;
      }

      id = R.id.iv_applications;
      ImageView ivApplications = ViewBindings.findChildViewById(rootView, id);
      if (ivApplications == null) {
        break missingId;
      }

      id = R.id.iv_applications_history;
      ImageView ivApplicationsHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationsHistory == null) {
        break missingId;
      }

      id = R.id.iv_call_check;
      ImageView ivCallCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCheck == null) {
        break missingId;
      }

      // R.id.iv_calls must resolve to a CardView or a subclass. An ImageView under this id would
      // pass the null check but fail the cast.
      id = R.id.iv_calls;
      CardView ivCalls = ViewBindings.findChildViewById(rootView, id);
      if (ivCalls == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_contact_history;
      ImageView ivContactHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivContactHistory == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_contacts_check;
      ImageView ivContactsCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsCheck == null) {
        break missingId;
      }

      id = R.id.iv_file_history;
      ImageView ivFileHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivFileHistory == null) {
        break missingId;
      }

      id = R.id.iv_files;
      ImageView ivFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.iv_files_check;
      ImageView ivFilesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesCheck == null) {
        break missingId;
      }

      id = R.id.iv_msg_check;
      ImageView ivMsgCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCheck == null) {
        break missingId;
      }

      id = R.id.iv_msgs;
      ImageView ivMsgs = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgs == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_check;
      ImageView ivMusicCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCheck == null) {
        break missingId;
      }

      id = R.id.iv_music_history;
      ImageView ivMusicHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicHistory == null) {
        break missingId;
      }

      id = R.id.iv_photo_check;
      ImageView ivPhotoCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCheck == null) {
        break missingId;
      }

      id = R.id.iv_photos;
      ImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.iv_photos_history;
      ImageView ivPhotosHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotosHistory == null) {
        break missingId;
      }

      id = R.id.iv_sms_history;
      ImageView ivSmsHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsHistory == null) {
        break missingId;
      }

      id = R.id.iv_video_check;
      ImageView ivVideoCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCheck == null) {
        break missingId;
      }

      id = R.id.iv_videos;
      ImageView ivVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivVideos == null) {
        break missingId;
      }

      id = R.id.iv_videos_history;
      ImageView ivVideosHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivVideosHistory == null) {
        break missingId;
      }

      // Nested ConstraintLayouts are found by id below the root, the same way as leaf views. A
      // view with this id outside rootView's tree is not found.
      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_data_share;
      LinearLayout layoutDataShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataShare == null) {
        break missingId;
      }

      id = R.id.layout_data_share_history;
      RelativeLayout layoutDataShareHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataShareHistory == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_selection_items;
      ConstraintLayout layoutSelectionItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionItems == null) {
        break missingId;
      }

      id = R.id.musicAfterLayout;
      Group musicAfterLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicAfterLayout == null) {
        break missingId;
      }

      id = R.id.musicProgress;
      ProgressBar musicProgress = ViewBindings.findChildViewById(rootView, id);
      if (musicProgress == null) {
        break missingId;
      }

      // Another View-typed lookup, tolerant of any view class under R.id.musicView.
      id = R.id.musicView;
      View musicView = ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.photoProgress;
      ProgressBar photoProgress = ViewBindings.findChildViewById(rootView, id);
      if (photoProgress == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // Must be androidx.appcompat.widget.Toolbar. A framework android.widget.Toolbar under
      // R.id.toolbar would fail the cast, not the null check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_app_count;
      TextView tvAppCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tv_applications_desc_history;
      TextView tvApplicationsDescHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsDescHistory == null) {
        break missingId;
      }

      id = R.id.tv_applications_label;
      TextView tvApplicationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsLabel == null) {
        break missingId;
      }

      id = R.id.tv_applications_label_history;
      TextView tvApplicationsLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsLabelHistory == null) {
        break missingId;
      }

      id = R.id.tv_call_desc;
      TextView tvCallDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDesc == null) {
        break missingId;
      }

      id = R.id.tv_call_label;
      TextView tvCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLabel == null) {
        break missingId;
      }

      id = R.id.tv_contact_desc_history;
      TextView tvContactDescHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDescHistory == null) {
        break missingId;
      }

      id = R.id.tv_contact_label_history;
      TextView tvContactLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLabelHistory == null) {
        break missingId;
      }

      id = R.id.tv_contacts_count;
      TextView tvContactsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCount == null) {
        break missingId;
      }

      id = R.id.tv_contacts_label;
      TextView tvContactsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsLabel == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_file_desc_history;
      TextView tvFileDescHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDescHistory == null) {
        break missingId;
      }

      id = R.id.tv_file_label_history;
      TextView tvFileLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLabelHistory == null) {
        break missingId;
      }

      id = R.id.tv_files_label;
      TextView tvFilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesLabel == null) {
        break missingId;
      }

      id = R.id.tv_image_label;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_image_label_history;
      TextView tvImageLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabelHistory == null) {
        break missingId;
      }

      id = R.id.tv_msgs_desc;
      TextView tvMsgsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgsDesc == null) {
        break missingId;
      }

      id = R.id.tv_msgs_label;
      TextView tvMsgsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgsLabel == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      TextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_music_desc_history;
      TextView tvMusicDescHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDescHistory == null) {
        break missingId;
      }

      id = R.id.tv_music_label;
      TextView tvMusicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLabel == null) {
        break missingId;
      }

      id = R.id.tv_music_label_history;
      TextView tvMusicLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLabelHistory == null) {
        break missingId;
      }

      // TextView lookups also match subclasses such as Button or EditText, because the implicit
      // cast accepts any TextView subtype.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_photos_count;
      TextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      id = R.id.tv_photos_desc_history;
      TextView tvPhotosDescHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosDescHistory == null) {
        break missingId;
      }

      id = R.id.tv_sms_desc_history;
      TextView tvSmsDescHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDescHistory == null) {
        break missingId;
      }

      id = R.id.tv_sms_label_history;
      TextView tvSmsLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLabelHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_desc_history;
      TextView tvVideoDescHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescHistory == null) {
        break missingId;
      }

      id = R.id.tv_video_label;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      id = R.id.tv_video_label_history;
      TextView tvVideoLabelHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabelHistory == null) {
        break missingId;
      }

      id = R.id.tv_videos_count;
      TextView tvVideosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosCount == null) {
        break missingId;
      }

      id = R.id.videoAfterLayout;
      Group videoAfterLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoAfterLayout == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.view_applications;
      ConstraintLayout viewApplications = ViewBindings.findChildViewById(rootView, id);
      if (viewApplications == null) {
        break missingId;
      }

      id = R.id.view_applications_history;
      ConstraintLayout viewApplicationsHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewApplicationsHistory == null) {
        break missingId;
      }

      id = R.id.view_calls;
      ConstraintLayout viewCalls = ViewBindings.findChildViewById(rootView, id);
      if (viewCalls == null) {
        break missingId;
      }

      id = R.id.view_contacts;
      ConstraintLayout viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.view_contacts_history;
      ConstraintLayout viewContactsHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewContactsHistory == null) {
        break missingId;
      }

      id = R.id.view_files;
      ConstraintLayout viewFiles = ViewBindings.findChildViewById(rootView, id);
      if (viewFiles == null) {
        break missingId;
      }

      id = R.id.view_files_history;
      ConstraintLayout viewFilesHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewFilesHistory == null) {
        break missingId;
      }

      id = R.id.view_messages;
      ConstraintLayout viewMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewMessages == null) {
        break missingId;
      }

      id = R.id.view_music;
      ConstraintLayout viewMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMusic == null) {
        break missingId;
      }

      id = R.id.view_music_history;
      ConstraintLayout viewMusicHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicHistory == null) {
        break missingId;
      }

      id = R.id.view_photos;
      ConstraintLayout viewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotos == null) {
        break missingId;
      }

      id = R.id.view_photos_history;
      ConstraintLayout viewPhotosHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotosHistory == null) {
        break missingId;
      }

      id = R.id.view_sms_history;
      ConstraintLayout viewSmsHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsHistory == null) {
        break missingId;
      }

      id = R.id.view_videos;
      ConstraintLayout viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was present with a compatible type.
      id = R.id.view_videos_history;
      ConstraintLayout viewVideosHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewVideosHistory == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after all lookups pass, so a wrong root class
      // fails here with ClassCastException rather than with the missing-view error. The arguments
      // must stay in the constructor's exact parameter order.
      return new ActivityContentSharingNewBinding((ConstraintLayout) rootView,
          activityContentSharingTabLayout, adFrame, adFrame1, adFrameHistory, appBar, appCardView,
          appProgress, btnAppNext, btnContactNext, btnDocumentNext, btnImageNext, btnMusicNext,
          btnVideoNext, cbSelection, clickAnim, contactProgress, divider, estimateLabel,
          estimateTimeTv, fileAfterLayout, fileProgress, fragmentContainer, frameFragmentHistory,
          imageAfterLayout, infoImage, infoLayout, ivAppCheck, ivApplications, ivApplicationsHistory,
          ivCallCheck, ivCalls, ivClose, ivContactHistory, ivContacts, ivContactsCheck,
          ivFileHistory, ivFiles, ivFilesCheck, ivMsgCheck, ivMsgs, ivMusic, ivMusicCheck,
          ivMusicHistory, ivPhotoCheck, ivPhotos, ivPhotosHistory, ivSmsHistory, ivVideoCheck,
          ivVideos, ivVideosHistory, layoutData, layoutDataShare, layoutDataShareHistory,
          layoutHistory, layoutSelectionItems, musicAfterLayout, musicProgress, musicView,
          photoProgress, sizeTv, toolbar, topView, tvAppCount, tvApplicationsDescHistory,
          tvApplicationsLabel, tvApplicationsLabelHistory, tvCallDesc, tvCallLabel,
          tvContactDescHistory, tvContactLabelHistory, tvContactsCount, tvContactsLabel, tvFileCount,
          tvFileDescHistory, tvFileLabelHistory, tvFilesLabel, tvImageLabel, tvImageLabelHistory,
          tvMsgsDesc, tvMsgsLabel, tvMusicCount, tvMusicDescHistory, tvMusicLabel,
          tvMusicLabelHistory, tvOk, tvPhotosCount, tvPhotosDescHistory, tvSmsDescHistory,
          tvSmsLabelHistory, tvTitle, tvVideoDescHistory, tvVideoLabel, tvVideoLabelHistory,
          tvVideosCount, videoAfterLayout, videoProgress, viewApplications, viewApplicationsHistory,
          viewCalls, viewContacts, viewContactsHistory, viewFiles, viewFilesHistory, viewMessages,
          viewMusic, viewMusicHistory, viewPhotos, viewPhotosHistory, viewSmsHistory, viewVideos,
          viewVideosHistory);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // the int into the package:type/entry form, for example ending in id/ad_frame1, so the message
    // names a readable id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract. Only the first
    // absent id in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
