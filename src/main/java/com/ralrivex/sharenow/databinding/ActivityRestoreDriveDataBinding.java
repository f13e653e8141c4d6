/*
 * Wraps the activity_restore_drive_data layout for view binding: bind looks up each required child
 * of the root by id, and the private constructor only stores the results in final fields. inflate
 * inflates the layout detached, attaches it to a parent when asked, and then calls bind, so both
 * entry points share one lookup path. The lookups run in a fixed order inside a labeled block. The
 * first absent id stops the search and its resource name goes into a NullPointerException, so a
 * binding is only built with every view present.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrivex.sharenow.R;

/**
 * Instances come only from bind, reached directly or through inflate; callers read the public view
 * fields and getRoot.
 */
public final class ActivityRestoreDriveDataBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id ad_frame; like every field here it is final and set once, so it always refers
   * to a view in this binding's own hierarchy.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final ConstraintLayout clBackupHeader;

  @NonNull
  public final ConstraintLayout clGoogleLoginLayout;

  @NonNull
  public final ConstraintLayout clLoginHeader;

  @NonNull
  public final ConstraintLayout clSelectBackupLayout;

  @NonNull
  public final ConstraintLayout clUploadDataLayout;

  @NonNull
  public final ConstraintLayout clUploadingHeader;

  /**
   * Despite its prefix this field is typed TextView, and bind looks it up as one, so the view with
   * id cvLoginWithGoogle must be a TextView or a subclass.
   */
  @NonNull
  public final TextView cvLoginWithGoogle;

  @NonNull
  public final ImageView ivCloseBackup;

  @NonNull
  public final ImageView ivCloseLogin;

  @NonNull
  public final ImageView ivCloseUploading;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivFiles;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Only located here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSelectBackup;

  @NonNull
  public final TextView tvContactsCounter;

  @NonNull
  public final TextView tvContactsLabel;

  @NonNull
  public final TextView tvContactsUploading;

  @NonNull
  public final TextView tvFileCounter;

  @NonNull
  public final TextView tvFileLabel;

  @NonNull
  public final TextView tvFileUploading;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvImagesCounter;

  @NonNull
  public final TextView tvImagesUploading;

  @NonNull
  public final TextView tvMusicCounter;

  @NonNull
  public final TextView tvMusicLabel;

  @NonNull
  public final TextView tvMusicUploading;

  @NonNull
  public final TextView tvNoBackupFound;

  @NonNull
  public final TextView tvNoLoginText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCounter;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvVideoUploading;

  @NonNull
  public final ConstraintLayout viewContacts;

  @NonNull
  public final ConstraintLayout viewFiles;

  @NonNull
  public final ConstraintLayout viewImages;

  @NonNull
  public final ConstraintLayout viewMusic;

  @NonNull
  public final ConstraintLayout viewVideos;

  /**
   * Private so that the only way in is bind, which passes non-null views for every parameter.
   */
  private ActivityRestoreDriveDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull LottieAnimationView animationView,
      @NonNull CheckBox cbSelection, @NonNull ConstraintLayout clBackupHeader,
      @NonNull ConstraintLayout clGoogleLoginLayout, @NonNull ConstraintLayout clLoginHeader,
      @NonNull ConstraintLayout clSelectBackupLayout, @NonNull ConstraintLayout clUploadDataLayout,
      @NonNull ConstraintLayout clUploadingHeader, @NonNull TextView cvLoginWithGoogle,
      @NonNull ImageView ivCloseBackup, @NonNull ImageView ivCloseLogin,
      @NonNull ImageView ivCloseUploading, @NonNull ImageView ivContacts, @NonNull ImageView ivFiles,
      @NonNull ImageView ivImages, @NonNull ImageView ivMusic, @NonNull ImageView ivVideo,
      @NonNull RecyclerView rvSelectBackup, @NonNull TextView tvContactsCounter,
      @NonNull TextView tvContactsLabel, @NonNull TextView tvContactsUploading,
      @NonNull TextView tvFileCounter, @NonNull TextView tvFileLabel,
      @NonNull TextView tvFileUploading, @NonNull TextView tvImageLabel,
      @NonNull TextView tvImagesCounter, @NonNull TextView tvImagesUploading,
      @NonNull TextView tvMusicCounter, @NonNull TextView tvMusicLabel,
      @NonNull TextView tvMusicUploading, @NonNull TextView tvNoBackupFound,
      @NonNull TextView tvNoLoginText, @NonNull TextView tvTitle, @NonNull TextView tvVideoCounter,
      @NonNull TextView tvVideoLabel, @NonNull TextView tvVideoUploading,
      @NonNull ConstraintLayout viewContacts, @NonNull ConstraintLayout viewFiles,
      @NonNull ConstraintLayout viewImages, @NonNull ConstraintLayout viewMusic,
      @NonNull ConstraintLayout viewVideos) {
    // Plain assignments: the constructor does no lookup or validation itself and relies on bind
    // having checked every argument.
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.animationView = animationView;
    this.cbSelection = cbSelection;
    this.clBackupHeader = clBackupHeader;
    this.clGoogleLoginLayout = clGoogleLoginLayout;
    this.clLoginHeader = clLoginHeader;
    this.clSelectBackupLayout = clSelectBackupLayout;
    this.clUploadDataLayout = clUploadDataLayout;
    this.clUploadingHeader = clUploadingHeader;
    this.cvLoginWithGoogle = cvLoginWithGoogle;
    this.ivCloseBackup = ivCloseBackup;
    this.ivCloseLogin = ivCloseLogin;
    this.ivCloseUploading = ivCloseUploading;
    this.ivContacts = ivContacts;
    this.ivFiles = ivFiles;
    this.ivImages = ivImages;
    this.ivMusic = ivMusic;
    this.ivVideo = ivVideo;
    this.rvSelectBackup = rvSelectBackup;
    this.tvContactsCounter = tvContactsCounter;
    this.tvContactsLabel = tvContactsLabel;
    this.tvContactsUploading = tvContactsUploading;
    this.tvFileCounter = tvFileCounter;
    this.tvFileLabel = tvFileLabel;
    this.tvFileUploading = tvFileUploading;
    this.tvImageLabel = tvImageLabel;
    this.tvImagesCounter = tvImagesCounter;
    this.tvImagesUploading = tvImagesUploading;
    this.tvMusicCounter = tvMusicCounter;
    this.tvMusicLabel = tvMusicLabel;
    this.tvMusicUploading = tvMusicUploading;
    this.tvNoBackupFound = tvNoBackupFound;
    this.tvNoLoginText = tvNoLoginText;
    this.tvTitle = tvTitle;
    this.tvVideoCounter = tvVideoCounter;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVideoUploading = tvVideoUploading;
    this.viewContacts = viewContacts;
    this.viewFiles = viewFiles;
    this.viewImages = viewImages;
    this.viewMusic = viewMusic;
    this.viewVideos = viewVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return: callers get the ConstraintLayout itself instead of a plain View, with no
    // cast needed.
    return rootView;
  }

  @NonNull
  public static ActivityRestoreDriveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreDriveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater would otherwise return the parent rather
    // than the layout's own root, and bind needs that root to search under and to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_restore_drive_data, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws a
    // NullPointerException at addView before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are bound after attaching, so a lookup failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreDriveDataBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is reassigned before each search, so after a
    // break it names the first view that was not found.
    int id;
    // Each null result breaks out of this block, skipping the return at its end and falling
    // through to the error path below.
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException instead of null.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant has this id; the break leaves id set to R.id.ad_frame for
      // the error message.
      if (adFrame == null) {
        break missingId;
      }

      // No lookup is optional, so every id in this block must be present under the root for bind
      // to succeed.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cb_selection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are absent: if both clBackupHeader
      // and clLoginHeader are missing, only clBackupHeader reaches the exception.
      id = R.id.clBackupHeader;
      ConstraintLayout clBackupHeader = ViewBindings.findChildViewById(rootView, id);
      if (clBackupHeader == null) {
        break missingId;
      }

      id = R.id.clGoogleLoginLayout;
      ConstraintLayout clGoogleLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleLoginLayout == null) {
        break missingId;
      }

      id = R.id.clLoginHeader;
      ConstraintLayout clLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (clLoginHeader == null) {
        break missingId;
      }

      id = R.id.clSelectBackupLayout;
      ConstraintLayout clSelectBackupLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectBackupLayout == null) {
        break missingId;
      }

      id = R.id.clUploadDataLayout;
      ConstraintLayout clUploadDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUploadDataLayout == null) {
        break missingId;
      }

      id = R.id.clUploadingHeader;
      ConstraintLayout clUploadingHeader = ViewBindings.findChildViewById(rootView, id);
      if (clUploadingHeader == null) {
        break missingId;
      }

      id = R.id.cvLoginWithGoogle;
      TextView cvLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cvLoginWithGoogle == null) {
        break missingId;
      }

      id = R.id.ivCloseBackup;
      ImageView ivCloseBackup = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBackup == null) {
        break missingId;
      }

      id = R.id.ivCloseLogin;
      ImageView ivCloseLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLogin == null) {
        break missingId;
      }

      id = R.id.ivCloseUploading;
      ImageView ivCloseUploading = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUploading == null) {
        break missingId;
      }

      // The icons and their counter, label and uploading texts come in one set per content kind
      // (contacts, files, images, music, video); each is required, so dropping any one from the
      // layout makes bind throw.
      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_files;
      ImageView ivFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.iv_images;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rvSelectBackup;
      RecyclerView rvSelectBackup = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectBackup == null) {
        break missingId;
      }

      id = R.id.tv_contacts_counter;
      TextView tvContactsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCounter == null) {
        break missingId;
      }

      id = R.id.tv_contacts_label;
      TextView tvContactsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsLabel == null) {
        break missingId;
      }

      // Some ids here are camelCase and others snake_case, such as tv_contacts_label and
      // tvContactsUploading; the R.id names must be copied as written when lookups change, since
      // the field names follow one style.
      id = R.id.tvContactsUploading;
      TextView tvContactsUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsUploading == null) {
        break missingId;
      }

      id = R.id.tv_file_counter;
      TextView tvFileCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCounter == null) {
        break missingId;
      }

      id = R.id.tv_file_label;
      TextView tvFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLabel == null) {
        break missingId;
      }

      id = R.id.tvFileUploading;
      TextView tvFileUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploading == null) {
        break missingId;
      }

      id = R.id.tv_image_label;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_images_counter;
      TextView tvImagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCounter == null) {
        break missingId;
      }

      id = R.id.tvImagesUploading;
      TextView tvImagesUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesUploading == null) {
        break missingId;
      }

      id = R.id.tv_music_counter;
      TextView tvMusicCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCounter == null) {
        break missingId;
      }

      id = R.id.tv_music_label;
      TextView tvMusicLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicLabel == null) {
        break missingId;
      }

      id = R.id.tvMusicUploading;
      TextView tvMusicUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicUploading == null) {
        break missingId;
      }

      // Only presence is checked; the visibility and text of each view are left as the layout
      // defines them.
      id = R.id.tvNoBackupFound;
      TextView tvNoBackupFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBackupFound == null) {
        break missingId;
      }

      id = R.id.tvNoLoginText;
      TextView tvNoLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLoginText == null) {
        break missingId;
      }

      // The id tv_title is searched only under this root, so a view with the same id elsewhere in
      // the window is never matched.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_counter;
      TextView tvVideoCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCounter == null) {
        break missingId;
      }

      id = R.id.tv_video_label;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      id = R.id.tvVideoUploading;
      TextView tvVideoUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUploading == null) {
        break missingId;
      }

      // The view_ containers are looked up last, so a failure here happens only after every
      // earlier view was found.
      id = R.id.view_contacts;
      ConstraintLayout viewContacts = ViewBindings.findChildViewById(rootView, id);
      if (viewContacts == null) {
        break missingId;
      }

      id = R.id.view_files;
      ConstraintLayout viewFiles = ViewBindings.findChildViewById(rootView, id);
      if (viewFiles == null) {
        break missingId;
      }

      id = R.id.view_images;
      ConstraintLayout viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      id = R.id.view_music;
      ConstraintLayout viewMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewMusic == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means every view below the root was found.
      id = R.id.view_videos;
      ConstraintLayout viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new ActivityRestoreDriveDataBinding((ConstraintLayout) rootView, adFrame, animationView,
          cbSelection, clBackupHeader, clGoogleLoginLayout, clLoginHeader, clSelectBackupLayout,
          clUploadDataLayout, clUploadingHeader, cvLoginWithGoogle, ivCloseBackup, ivCloseLogin,
          ivCloseUploading, ivContacts, ivFiles, ivImages, ivMusic, ivVideo, rvSelectBackup,
          tvContactsCounter, tvContactsLabel, tvContactsUploading, tvFileCounter, tvFileLabel,
          tvFileUploading, tvImageLabel, tvImagesCounter, tvImagesUploading, tvMusicCounter,
          tvMusicLabel, tvMusicUploading, tvNoBackupFound, tvNoLoginText, tvTitle, tvVideoCounter,
          tvVideoLabel, tvVideoUploading, viewContacts, viewFiles, viewImages, viewMusic,
          viewVideos);
    }
    // Only reached through a break. getResourceName gives the package:type/entry form, so a
    // missing tv_title is reported with a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
