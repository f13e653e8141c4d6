/*
 * Gives typed access to the layout_text_viewer layout: a ScrollView root holding one TextView that
 * bind finds by id. Either inflate overload builds the tree and passes it to bind, which throws
 * NullPointerException naming the id when the text view is absent.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutTextViewerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView layoutTextViewerText;

  private LayoutTextViewerBinding(@NonNull ScrollView rootView,
      @NonNull TextView layoutTextViewerText) {
    this.rootView = rootView;
    this.layoutTextViewerText = layoutTextViewerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextViewerBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_text_viewer_text;
      TextView layoutTextViewerText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextViewerText == null) {
        break missingId;
      }

      // The ScrollView cast ties bind to views that are themselves ScrollViews; any other root
      // type fails with ClassCastException before the binding is made.
      return new LayoutTextViewerBinding((ScrollView) rootView, layoutTextViewerText);
    }
    // Runs only after a break, with id holding the lookup that failed; getResourceName turns that
    // number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
