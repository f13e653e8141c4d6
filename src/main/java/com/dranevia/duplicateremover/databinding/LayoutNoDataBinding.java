/*
 * Wraps the layout shown when a duplicate list is empty. Its root is one TextView with no child
 * views, so bind makes no lookups and only checks for null and casts.
 */
package com.dranevia.duplicateremover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranevia.duplicateremover.R;

/**
 * A view binding class for the view R.layout.layout_no_data: the text shown when a duplicate
 * list is empty. It has no child views.
 */
public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutNoDataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is attached by hand so that bind receives the TextView
    // itself.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // A null root throws here, because the cast below would let null through into the field
    // without an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException.
    return new LayoutNoDataBinding((TextView) rootView);
  }
}
