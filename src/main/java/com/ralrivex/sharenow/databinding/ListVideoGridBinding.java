/*
 * Wraps one inflated video-grid cell so its thumbnail, selector container and two text labels are
 * reachable as fields. The inflate overloads produce the view tree and pass it to bind, which
 * looks up each required child and builds the holder. The holder is immutable once built, so a
 * caller keeps it alongside the root it was created for.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

/**
 * A view binding class for the view R.layout.list_video_grid: one video cell with its
 * thumbnail, duration, size and selector.
 */
public final class ListVideoGridBinding implements ViewBinding {
  /**
   * The root view; it must be a RelativeLayout because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout selectorContainer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  private ListVideoGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout selectorContainer, @NonNull TextView tvDuration,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.image = image;
    this.selectorContainer = selectorContainer;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the cell is inflated detached, so the caller adds it to a container later.
   */
  @NonNull
  public static ListVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly.
   */
  @NonNull
  public static ListVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still lets the parent shape the root's
    // layout params, and attaching stays under this method's control.
    View root = inflater.inflate(R.layout.list_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoGridBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // The labeled block exits at the first missing child; views are checked in the order image,
    // selectorContainer, tvDuration, tvSize, and the first null wins.
    missingId: {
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

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ListVideoGridBinding((RelativeLayout) rootView, image, selectorContainer,
          tvDuration, tvSize);
    }
    // The resource name turns the numeric id into a readable name such as the package, the type id
    // and tvDuration, so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
