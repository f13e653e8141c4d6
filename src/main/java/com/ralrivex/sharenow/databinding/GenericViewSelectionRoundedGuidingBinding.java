/*
 * Exposes the guiding variant of the rounded selection layout, whose root is a single ImageView
 * that also fills the selector field.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrivex.sharenow.R;

/**
 * A view binding wrapper that provides access to the views in the Android Studio XML representation
 * of the "generic_view_selection_rounded_guiding.xml" layout file.
 */
public final class GenericViewSelectionRoundedGuidingBinding implements ViewBinding {
  /**
   * Typed as ImageView, so getRoot returns an ImageView directly and callers need no cast.
   */
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView selector;

  private GenericViewSelectionRoundedGuidingBinding(@NonNull ImageView rootView,
      @NonNull ImageView selector) {
    this.rootView = rootView;
    this.selector = selector;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericViewSelectionRoundedGuidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericViewSelectionRoundedGuidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so it takes its parent's layout parameters; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.generic_view_selection_rounded_guiding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericViewSelectionRoundedGuidingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since the annotation alone is not
    // enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given root is not an ImageView; the same object
    // then fills both fields.
    ImageView selector = (ImageView) rootView;

    return new GenericViewSelectionRoundedGuidingBinding((ImageView) rootView, selector);
  }
}
