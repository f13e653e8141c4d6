/*
 * Holds typed references to the views of the drive sharing layout: login and upload containers,
 * per-category rows for contacts, files, images, music and videos with icon, label, counter and
 * uploading text, plus an ad frame, an animation view and a checkbox. inflate builds the layout
 * and hands its root to bind. bind looks each view up by id in a fixed order and either returns a
 * binding with every field set or throws, naming the first id it could not find. An instance only
 * stores these references, and getRoot returns the root that bind cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrivex.sharenow.R;

public final class ActivityDriveSharingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Lottie animation view, bound like any other view; no playback is started here.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CheckBox cbSelection;

  /**
   * The four cl fields are containers for the login and upload areas; the binding holds them but
   * sets no visibility on them.
   */
  @NonNull
  public final ConstraintLayout clGoogleLoginLayout;

  @NonNull
  public final ConstraintLayout clLoginHeader;

  @NonNull
  public final ConstraintLayout clUploadDataLayout;

  @NonNull
  public final ConstraintLayout clUploadingHeader;

  /**
   * Typed as TextView: findChildViewById returns its generic type unchecked, so a view of an
   * unrelated class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView cvLoginWithGoogle;

  @NonNull
  public final ImageView ivCloseLogin;

  @NonNull
  public final ImageView ivCloseUploading;

  /**
   * Icons for the five category rows, one per row; each row also has a label, a counter and an
   * uploading text.
   */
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
   * Each category has three TextViews named by its prefix, for example tvMusicCounter,
   * tvMusicLabel and tvMusicUploading.
   */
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
  public final TextView tvNoLoginText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCounter;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvVideoUploading;

  /**
   * Row containers for the five categories; they are looked up last in bind.
   */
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
   * Private so only bind constructs it. bind calls it only after all 37 lookups returned non-null
   * views, which is what backs the NonNull annotations.
   */
  private ActivityDriveSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull LottieAnimationView animationView,
      @NonNull CheckBox cbSelection, @NonNull ConstraintLayout clGoogleLoginLayout,
      @NonNull ConstraintLayout clLoginHeader, @NonNull ConstraintLayout clUploadDataLayout,
      @NonNull ConstraintLayout clUploadingHeader, @NonNull TextView cvLoginWithGoogle,
      @NonNull ImageView ivCloseLogin, @NonNull ImageView ivCloseUploading,
      @NonNull ImageView ivContacts, @NonNull ImageView ivFiles, @NonNull ImageView ivImages,
      @NonNull ImageView ivMusic, @NonNull ImageView ivVideo, @NonNull TextView tvContactsCounter,
      @NonNull TextView tvContactsLabel, @NonNull TextView tvContactsUploading,
      @NonNull TextView tvFileCounter, @NonNull TextView tvFileLabel,
      @NonNull TextView tvFileUploading, @NonNull TextView tvImageLabel,
      @NonNull TextView tvImagesCounter, @NonNull TextView tvImagesUploading,
      @NonNull TextView tvMusicCounter, @NonNull TextView tvMusicLabel,
      @NonNull TextView tvMusicUploading, @NonNull TextView tvNoLoginText,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoCounter, @NonNull TextView tvVideoLabel,
      @NonNull TextView tvVideoUploading, @NonNull ConstraintLayout viewContacts,
      @NonNull ConstraintLayout viewFiles, @NonNull ConstraintLayout viewImages,
      @NonNull ConstraintLayout viewMusic, @NonNull ConstraintLayout viewVideos) {
    // Plain field stores; no view is changed, so constructing the binding has no effect on the
    // layout.
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.animationView = animationView;
    this.cbSelection = cbSelection;
    this.clGoogleLoginLayout = clGoogleLoginLayout;
    this.clLoginHeader = clLoginHeader;
    this.clUploadDataLayout = clUploadDataLayout;
    this.clUploadingHeader = clUploadingHeader;
    this.cvLoginWithGoogle = cvLoginWithGoogle;
    this.ivCloseLogin = ivCloseLogin;
    this.ivCloseUploading = ivCloseUploading;
    this.ivContacts = ivContacts;
    this.ivFiles = ivFiles;
    this.ivImages = ivImages;
    this.ivMusic = ivMusic;
    this.ivVideo = ivVideo;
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

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
   * layout params.
   */
  @NonNull
  public static ActivityDriveSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, because inflating with
   * attachment would return the parent rather than the new root that bind needs. The parent is
   * still passed to inflate so the root gets matching layout params. When attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDriveSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drive_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriveSharingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw below
    // with id holding the absent view's id.
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches the views beneath rootView. Lookups stop at the first absence,
      // so when several views are missing only the earliest in this order is reported; for
      // example, ad_frame is named before tv_title.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Snake-case layout ids map to camelCase fields, so cb_selection becomes cbSelection; ids
      // already in camelCase, such as clGoogleLoginLayout, keep their spelling.
      id = R.id.cb_selection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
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

      // tv_image_label is checked before tv_images_counter because ImageLabel sorts before
      // ImagesCounter.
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

      // Lookups run in alphabetical order of field name, not grouped by category, which is why
      // tvNoLoginText and tvTitle sit between the music and video texts.
      id = R.id.tvNoLoginText;
      TextView tvNoLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLoginText == null) {
        break missingId;
      }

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

      // Row containers come after all TextViews because their field names begin with view.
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

      // Last of the 37 lookups; getting past it means every view was found.
      id = R.id.view_videos;
      ConstraintLayout viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // The root is cast only after all children were found; a root of another class fails with
      // ClassCastException, not with the missing view error.
      return new ActivityDriveSharingBinding((ConstraintLayout) rootView, adFrame, animationView,
          cbSelection, clGoogleLoginLayout, clLoginHeader, clUploadDataLayout, clUploadingHeader,
          cvLoginWithGoogle, ivCloseLogin, ivCloseUploading, ivContacts, ivFiles, ivImages, ivMusic,
          ivVideo, tvContactsCounter, tvContactsLabel, tvContactsUploading, tvFileCounter,
          tvFileLabel, tvFileUploading, tvImageLabel, tvImagesCounter, tvImagesUploading,
          tvMusicCounter, tvMusicLabel, tvMusicUploading, tvNoLoginText, tvTitle, tvVideoCounter,
          tvVideoLabel, tvVideoUploading, viewContacts, viewFiles, viewImages, viewMusic, viewVideos);
    }
    // getResourceName gives the full package:type/entry form; for example, the name ends in
    // :id/cb_selection when cb_selection was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
