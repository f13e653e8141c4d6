/*
 * Wraps the default-device header layout, whose root ConstraintLayout also fills the container
 * field. bind takes the root as the container without a lookup, then finds five children by id in
 * a fixed order. It builds the wrapper only when all five are present, and otherwise throws with
 * the first missing id's resource name. inflate builds the root from the layout resource and hands
 * it to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

/**
 * A view binding wrapper that provides access to the views in the Android Studio XML representation
 * of the "header_default_device_2.xml" layout file.
 */
public final class HeaderDefaultDevice2Binding implements ViewBinding {
  /**
   * Once built through bind, this is the same object as headerDefaultDeviceContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private HeaderDefaultDevice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerDefaultDeviceContainer,
      @NonNull TextView headerDefaultDeviceNameText,
      @NonNull TextView headerDefaultDeviceVersionText, @NonNull FrameLayout ivUser,
      @NonNull ImageView layoutProfilePictureImageDefault,
      @NonNull ImageView layoutProfilePictureImagePreferred) {
    this.rootView = rootView;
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

  @NonNull
  public static HeaderDefaultDevice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDefaultDevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so it takes the parent's layout parameters; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.header_default_device_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDefaultDevice2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the lookup that returned
    // null.
    missingId: {
      // The container is the root itself, so it is cast rather than looked up;
      // ViewBindings.findChildViewById only searches the root's children and their descendants. A
      // root that is not a ConstraintLayout fails here with ClassCastException before any lookup
      // runs.
      ConstraintLayout headerDefaultDeviceContainer = (ConstraintLayout) rootView;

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
      FrameLayout ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_profile_picture_image_default;
      ImageView layoutProfilePictureImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePictureImageDefault == null) {
        break missingId;
      }

      // The default and preferred profile images are separate required views. If the default one
      // is present but the preferred one is missing, the break below leaves id at
      // layout_profile_picture_image_preferred, and that name is reported.
      id = R.id.layout_profile_picture_image_preferred;
      ImageView layoutProfilePictureImagePreferred = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePictureImagePreferred == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root and container arguments are the same
      // view.
      return new HeaderDefaultDevice2Binding((ConstraintLayout) rootView,
          headerDefaultDeviceContainer, headerDefaultDeviceNameText, headerDefaultDeviceVersionText,
          ivUser, layoutProfilePictureImageDefault, layoutProfilePictureImagePreferred);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
