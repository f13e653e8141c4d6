/*
 * Binds the drawer layout: a ConstraintLayout root with 22 required child views exposed as final
 * public fields. These are an image, a column of LinearLayoutCompat entries, a header container
 * with two text views, a FrameLayout and two profile images. Callers go through either inflate
 * overload, which passes the inflated root to bind. bind resolves each id in a fixed sequence and
 * constructs the holder only when every lookup has succeeded. Because a null result stops the
 * sequence at once, which id the thrown NullPointerException reports depends on the order of the
 * lookups below.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, since bind
   * throws before construction if any lookup returns null.
   */
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayoutCompat btnChangeLanguage;

  @NonNull
  public final LinearLayoutCompat clCleaner;

  @NonNull
  public final LinearLayoutCompat clConnectToPC;

  @NonNull
  public final LinearLayoutCompat clDeviceList;

  @NonNull
  public final LinearLayoutCompat clDownloadFromDrive;

  @NonNull
  public final LinearLayoutCompat clDriveRestoreHistory;

  @NonNull
  public final LinearLayoutCompat clFileExplorer;

  @NonNull
  public final LinearLayoutCompat clMore;

  @NonNull
  public final LinearLayoutCompat clPremium;

  @NonNull
  public final LinearLayoutCompat clPrivacy;

  @NonNull
  public final LinearLayoutCompat clRate;

  @NonNull
  public final LinearLayoutCompat clRemover;

  @NonNull
  public final LinearLayoutCompat clShare;

  @NonNull
  public final LinearLayoutCompat clShareFile;

  @NonNull
  public final LinearLayoutCompat clUploadToDrive;

  @NonNull
  public final ConstraintLayout headerDefaultDeviceContainer;

  @NonNull
  public final TextView headerDefaultDeviceNameText;

  @NonNull
  public final TextView headerDefaultDeviceVersionText;

  @NonNull
  public final FrameLayout ivUser;

  @NonNull
  public final ImageView layoutProfilePictureImageDefault;

  @NonNull
  public final ImageView layoutProfilePictureImagePreferred;

  /**
   * Argument order must match the call in bind. Many parameters share the LinearLayoutCompat type,
   * so a swapped pair would still compile but bind the wrong view to a field.
   */
  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionImage,
      @NonNull LinearLayoutCompat btnChangeLanguage, @NonNull LinearLayoutCompat clCleaner,
      @NonNull LinearLayoutCompat clConnectToPC, @NonNull LinearLayoutCompat clDeviceList,
      @NonNull LinearLayoutCompat clDownloadFromDrive,
      @NonNull LinearLayoutCompat clDriveRestoreHistory,
      @NonNull LinearLayoutCompat clFileExplorer, @NonNull LinearLayoutCompat clMore,
      @NonNull LinearLayoutCompat clPremium, @NonNull LinearLayoutCompat clPrivacy,
      @NonNull LinearLayoutCompat clRate, @NonNull LinearLayoutCompat clRemover,
      @NonNull LinearLayoutCompat clShare, @NonNull LinearLayoutCompat clShareFile,
      @NonNull LinearLayoutCompat clUploadToDrive,
      @NonNull ConstraintLayout headerDefaultDeviceContainer,
      @NonNull TextView headerDefaultDeviceNameText,
      @NonNull TextView headerDefaultDeviceVersionText, @NonNull FrameLayout ivUser,
      @NonNull ImageView layoutProfilePictureImageDefault,
      @NonNull ImageView layoutProfilePictureImagePreferred) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.btnChangeLanguage = btnChangeLanguage;
    this.clCleaner = clCleaner;
    this.clConnectToPC = clConnectToPC;
    this.clDeviceList = clDeviceList;
    this.clDownloadFromDrive = clDownloadFromDrive;
    this.clDriveRestoreHistory = clDriveRestoreHistory;
    this.clFileExplorer = clFileExplorer;
    this.clMore = clMore;
    this.clPremium = clPremium;
    this.clPrivacy = clPrivacy;
    this.clRate = clRate;
    this.clRemover = clRemover;
    this.clShare = clShare;
    this.clShareFile = clShareFile;
    this.clUploadToDrive = clUploadToDrive;
    this.headerDefaultDeviceContainer = headerDefaultDeviceContainer;
    this.headerDefaultDeviceNameText = headerDefaultDeviceNameText;
    this.headerDefaultDeviceVersionText = headerDefaultDeviceVersionText;
    this.ivUser = ivUser;
    this.layoutProfilePictureImageDefault = layoutProfilePictureImageDefault;
    this.layoutProfilePictureImagePreferred = layoutProfilePictureImagePreferred;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root instead of the parent.
    // The parent is still used for layout params, and attaching is done below. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionImage;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its result is cast to the declared type on assignment, so a view with this id of another
      // class throws ClassCastException rather than reaching the break.
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.btnChangeLanguage;
      // Each step assigns id before its lookup, not after, because the code after the block reads
      // id to build its message.
      LinearLayoutCompat btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.clCleaner;
      LinearLayoutCompat clCleaner = ViewBindings.findChildViewById(rootView, id);
      if (clCleaner == null) {
        break missingId;
      }

      id = R.id.clConnectToPC;
      LinearLayoutCompat clConnectToPC = ViewBindings.findChildViewById(rootView, id);
      if (clConnectToPC == null) {
        break missingId;
      }

      id = R.id.clDeviceList;
      LinearLayoutCompat clDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceList == null) {
        break missingId;
      }

      id = R.id.clDownloadFromDrive;
      LinearLayoutCompat clDownloadFromDrive = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadFromDrive == null) {
        break missingId;
      }

      id = R.id.clDriveRestoreHistory;
      LinearLayoutCompat clDriveRestoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (clDriveRestoreHistory == null) {
        break missingId;
      }

      id = R.id.clFileExplorer;
      LinearLayoutCompat clFileExplorer = ViewBindings.findChildViewById(rootView, id);
      if (clFileExplorer == null) {
        break missingId;
      }

      id = R.id.clMore;
      LinearLayoutCompat clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.clPremium;
      LinearLayoutCompat clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      LinearLayoutCompat clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      // Order matters for the error message. If both clRate and clShare were absent, the exception
      // would name clRate, because this check runs first and breaks out.
      id = R.id.clRate;
      LinearLayoutCompat clRate = ViewBindings.findChildViewById(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.clRemover;
      LinearLayoutCompat clRemover = ViewBindings.findChildViewById(rootView, id);
      if (clRemover == null) {
        break missingId;
      }

      id = R.id.clShare;
      LinearLayoutCompat clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clShareFile;
      LinearLayoutCompat clShareFile = ViewBindings.findChildViewById(rootView, id);
      if (clShareFile == null) {
        break missingId;
      }

      id = R.id.clUploadToDrive;
      LinearLayoutCompat clUploadToDrive = ViewBindings.findChildViewById(rootView, id);
      if (clUploadToDrive == null) {
        break missingId;
      }

      id = R.id.header_default_device_container;
      // Typed as ConstraintLayout like the root, so the view carrying this id must be a
      // ConstraintLayout or a subclass.
      ConstraintLayout headerDefaultDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerDefaultDeviceContainer == null) {
        break missingId;
      }

      id = R.id.header_default_device_name_text;
      TextView headerDefaultDeviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (headerDefaultDeviceNameText == null) {
        break missingId;
      }

      id = R.id.header_default_device_version_text;
      TextView headerDefaultDeviceVersionText = ViewBindings.findChildViewById(rootView, id);
      if (headerDefaultDeviceVersionText == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // Declared as FrameLayout, so the layout's view with this id must be a FrameLayout or a
      // subclass for the cast to succeed.
      FrameLayout ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_profile_picture_image_default;
      ImageView layoutProfilePictureImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePictureImageDefault == null) {
        break missingId;
      }

      id = R.id.layout_profile_picture_image_preferred;
      // Last lookup. Control reaches the return below only when this succeeds, so reaching it
      // means all 22 views were found.
      ImageView layoutProfilePictureImagePreferred = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePictureImagePreferred == null) {
        break missingId;
      }

      return new LayoutDrawerBinding((ConstraintLayout) rootView, actionImage, btnChangeLanguage,
          clCleaner, clConnectToPC, clDeviceList, clDownloadFromDrive, clDriveRestoreHistory,
          clFileExplorer, clMore, clPremium, clPrivacy, clRate, clRemover, clShare, clShareFile,
          clUploadToDrive, headerDefaultDeviceContainer, headerDefaultDeviceNameText,
          headerDefaultDeviceVersionText, ivUser, layoutProfilePictureImageDefault,
          layoutProfilePictureImagePreferred);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message ends with, for example, id/clRate rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly bound drawer. They
    // must let inflation fail or catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
