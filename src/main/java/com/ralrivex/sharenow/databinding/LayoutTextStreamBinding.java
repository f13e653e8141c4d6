/*
 * Binds the layout_text_stream layout, exposing its FrameLayout root, an inner FrameLayout content
 * area and a FloatingActionButton. inflate creates the view tree and hands it to bind; bind
 * resolves the two children by id in a fixed order and builds the binding only when both exist.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutTextStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutTextStreamContent;

  @NonNull
  public final FloatingActionButton layoutTextStreamFab;

  private LayoutTextStreamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutTextStreamContent,
      @NonNull FloatingActionButton layoutTextStreamFab) {
    this.rootView = rootView;
    this.layoutTextStreamContent = layoutTextStreamContent;
    this.layoutTextStreamFab = layoutTextStreamFab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done below by addView, so the
    // view handed to bind is the inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_text_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextStreamBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_text_stream_content;
      FrameLayout layoutTextStreamContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextStreamContent == null) {
        break missingId;
      }

      // Reached only when the content frame was found; if the button is then missing, id still
      // holds layout_text_stream_fab at the break, so the exception names that id.
      id = R.id.layout_text_stream_fab;
      FloatingActionButton layoutTextStreamFab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextStreamFab == null) {
        break missingId;
      }

      // Casting the root to FrameLayout requires the bound view itself to be a FrameLayout.
      return new LayoutTextStreamBinding((FrameLayout) rootView, layoutTextStreamContent,
          layoutTextStreamFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
