/*
 * Wraps the list_image layout. inflate builds the view tree and defers to bind, which collects the
 * image, text, container and marker views by id into final fields of a single binding object. The
 * lookups run once in a fixed order and stop at the first missing id, which is reported by name in
 * a NullPointerException. A root that is not a RelativeLayout fails its cast with
 * ClassCastException.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

/**
 * A view binding class for the view R.layout.list_image
 */
public final class ListImageBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind fills it from the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  /**
   * Declared as a plain View, so any view class under this id passes bind. viewSelected and
   * visitView must be ImageView instances or the lookup throws ClassCastException.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView viewSelected;

  @NonNull
  public final ImageView visitView;

  private ListImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout layout, @NonNull FrameLayout layoutImage,
      @NonNull LinearLayout linear, @NonNull TextView text, @NonNull TextView text2,
      @NonNull View view, @NonNull ImageView viewSelected, @NonNull ImageView visitView) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.layoutImage = layoutImage;
    this.linear = linear;
    this.text = text;
    this.text2 = text2;
    this.view = view;
    this.viewSelected = viewSelected;
    this.visitView = visitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes take no effect until the caller
    // attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for that parent. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still naming that view, for example
    // R.id.text2 when only the second text view is absent.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast comes after the image lookup, so a missing image is reported even when the
      // root has the wrong type.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_selected;
      ImageView viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      id = R.id.visitView;
      ImageView visitView = ViewBindings.findChildViewById(rootView, id);
      if (visitView == null) {
        break missingId;
      }

      // Only reached once all lookups succeeded; the root field and layout hold the same instance.
      return new ListImageBinding((RelativeLayout) rootView, image, layout, layoutImage, linear,
          text, text2, view, viewSelected, visitView);
    }
    // Converts the failed id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
