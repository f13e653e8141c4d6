/*
 * Binds include_layout_network_status_image_container: its ComparativeRelativeLayout root also
 * fills the container field, and one ImageView is found inside it. bind looks up the image by id
 * and reuses the root for the container. If the image is absent, bind throws a
 * NullPointerException naming its id.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.syvonia.sharenow.view.ComparativeRelativeLayout;

public final class IncludeLayoutNetworkStatusImageContainerBinding implements ViewBinding {
  @NonNull
  private final ComparativeRelativeLayout rootView;

  /**
   * This is the same object as rootView; it is set from the root rather than found by an id
   * search.
   */
  @NonNull
  public final ComparativeRelativeLayout layoutHotspotStatusQrImageContainer;

  @NonNull
  public final ImageView layoutNetworkManagerQrImage;

  private IncludeLayoutNetworkStatusImageContainerBinding(
      @NonNull ComparativeRelativeLayout rootView,
      @NonNull ComparativeRelativeLayout layoutHotspotStatusQrImageContainer,
      @NonNull ImageView layoutNetworkManagerQrImage) {
    this.rootView = rootView;
    this.layoutHotspotStatusQrImageContainer = layoutHotspotStatusQrImageContainer;
    this.layoutNetworkManagerQrImage = layoutNetworkManagerQrImage;
  }

  @Override
  @NonNull
  public ComparativeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutNetworkStatusImageContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutNetworkStatusImageContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates a detached tree and adds it to the parent by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_layout_network_status_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutNetworkStatusImageContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a failed lookup to the error path with id still holding the id that
    // was searched for.
    missingId: {
      id = R.id.layout_network_manager_qr_image;
      ImageView layoutNetworkManagerQrImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerQrImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type fails here with
      // ClassCastException.
      ComparativeRelativeLayout layoutHotspotStatusQrImageContainer = (ComparativeRelativeLayout) rootView;

      return new IncludeLayoutNetworkStatusImageContainerBinding((ComparativeRelativeLayout) rootView,
          layoutHotspotStatusQrImageContainer, layoutNetworkManagerQrImage);
    }
    // Reached only through the break, so the message names the image id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
