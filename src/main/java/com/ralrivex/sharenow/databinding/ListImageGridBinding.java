/*
 * Binds the list_image_grid layout, whose root is a ComparativeRelativeLayout, to fields for the
 * image, the selector container and visitView. inflate builds the tree and defers to bind. bind
 * checks each id once, reuses the root as the container field, and throws a NullPointerException
 * naming the first missing id.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.syvonia.sharenow.view.ComparativeRelativeLayout;

/**
 * A view binding class for the view R.layout.list_image_grid
 */
public final class ListImageGridBinding implements ViewBinding {

  @NonNull
  private final ComparativeRelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than by id.
   */
  @NonNull
  public final ComparativeRelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout selectorContainer;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View visitView;

  private ListImageGridBinding(@NonNull ComparativeRelativeLayout rootView,
      @NonNull ComparativeRelativeLayout container, @NonNull ImageView image,
      @NonNull FrameLayout selectorContainer, @NonNull View visitView) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.selectorContainer = selectorContainer;
    this.visitView = visitView;
  }

  @Override
  @NonNull
  public ComparativeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListImageGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is ever set, so a root of another type throws ClassCastException
      // and never takes the missing-id path, which needs id assigned.
      ComparativeRelativeLayout container = (ComparativeRelativeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selectorContainer;
      FrameLayout selectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorContainer == null) {
        break missingId;
      }

      id = R.id.visitView;
      View visitView = ViewBindings.findChildViewById(rootView, id);
      if (visitView == null) {
        break missingId;
      }

      // The root is cast again for the root field; it is the same instance as container.
      return new ListImageGridBinding((ComparativeRelativeLayout) rootView, container, image,
          selectorContainer, visitView);
    }
    // id is the lookup that failed, for example R.id.selectorContainer if the image was found but
    // the selector frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
