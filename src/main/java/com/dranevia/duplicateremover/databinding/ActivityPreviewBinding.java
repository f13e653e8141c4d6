/*
 * Holds typed references to the views of the preview screen, each looked up once by id under the
 * inflated root. inflate inflates R.layout.activity_preview and passes its root to bind. bind
 * looks up the required views one after another and wraps the toolbar and ad container includes in
 * bindings of their own. The first missing id stops the search, and bind throws with that id's
 * resource name. Callers read the public fields afterwards, not findViewById.
 */
package com.dranevia.duplicateremover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranevia.duplicateremover.R;
import com.melriren.common.databinding.LayoutBannerContainerBinding;

/**
 * A view binding class for the view R.layout.activity_preview: the toolbar, the photo or video
 * preview, the file details, the delete button and the banner container.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The include is stored as its own binding rather than a View, so its inner views are reached
   * through adLayout.
   */
  @NonNull
  public final LayoutBannerContainerBinding adLayout;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final RelativeLayout rlVideoPreview;

  @NonNull
  public final MainToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final VideoView videoPreview;

  private ActivityPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBannerContainerBinding adLayout, @NonNull Button btnDelete,
      @NonNull ImageView ivPreview, @NonNull ImageView playPauseButton,
      @NonNull RelativeLayout rlVideoPreview, @NonNull MainToolbarLayoutBinding toolbar,
      @NonNull TextView tvFileDate, @NonNull TextView tvFileName,
      @NonNull TextView tvFilePath, @NonNull TextView tvFileSize,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnDelete = btnDelete;
    this.ivPreview = ivPreview;
    this.playPauseButton = playPauseButton;
    this.rlVideoPreview = rlVideoPreview;
    this.toolbar = toolbar;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
    this.tvFileSize = tvFileSize;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the root, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the root is added by hand. When LayoutInflater
    // attaches, it returns the parent, but bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets any failed lookup leave with one break to the shared error below,
    // instead of a nested if for each view.
    missingId: {
      id = R.id.adLayout;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The include's own binding is made as soon as its view is found, before the remaining
      // lookups.
      LayoutBannerContainerBinding binding_adLayout = LayoutBannerContainerBinding.bind(adLayout);

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.rlVideoPreview;
      RelativeLayout rlVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MainToolbarLayoutBinding binding_toolbar = MainToolbarLayoutBinding.bind(toolbar);

      id = R.id.tvFileDate;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFilePath;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.videoPreview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPreviewBinding((LinearLayout) rootView, binding_adLayout,
          btnDelete, ivPreview, playPauseButton, rlVideoPreview, binding_toolbar,
          tvFileDate, tvFileName, tvFilePath, tvFileSize, videoPreview);
    }
    // Example: if tvFileSize is absent, id still holds R.id.tvFileSize, and the message ends with
    // its full name in package:id/tvFileSize form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
