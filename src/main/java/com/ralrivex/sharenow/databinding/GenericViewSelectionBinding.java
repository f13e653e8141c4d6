/*
 * Wraps a layout whose only view is its root and exposes that one view both as the root and as the
 * selector field.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrivex.sharenow.R;

/**
 * A view binding wrapper that provides access to the views in the Android Studio XML representation
 * of the "generic_view_selection.xml" layout file.
 */
public final class GenericViewSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View selector;

  private GenericViewSelectionBinding(@NonNull View rootView, @NonNull View selector) {
    this.rootView = rootView;
    this.selector = selector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericViewSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericViewSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_view_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericViewSelectionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the selector is the root itself, so both fields refer to the same object.
    View selector = (View) rootView;

    return new GenericViewSelectionBinding((View) rootView, selector);
  }
}
