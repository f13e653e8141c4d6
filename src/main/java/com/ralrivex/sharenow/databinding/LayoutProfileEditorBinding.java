/*
 * View binding for layout_profile_editor, a LinearLayout root that is also exposed as the
 * container field, with one required EditText child. inflate inflates unattached, optionally adds
 * the view to the parent and calls bind. bind looks up only editText and throws naming that id
 * when it is absent.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutProfileEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editText;

  private LayoutProfileEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull EditText editText) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root LinearLayout, which bind uses as both rootView and
    // container.
    View root = inflater.inflate(R.layout.layout_profile_editor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself rather than a lookup, so it can never be the missing view; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // editText is the only id searched for, so it is the only id the exception below can name.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // rootView and container end up as the same object.
      return new LayoutProfileEditorBinding((LinearLayout) rootView, container, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
