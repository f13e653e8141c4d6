/*
 * Holds the file-explorer layout: a ConstraintLayout root with two required views, a FrameLayout
 * container and a RecyclerView. inflate creates the view tree and passes its root to bind. bind
 * finds the two views in order and builds the holder, or throws NullPointerException naming the
 * first id it could not find.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutFileExplorerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentFileexplorerListViewContainer;

  @NonNull
  public final RecyclerView fragmentFileexplorerPathresolver;

  private LayoutFileExplorerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentFileexplorerListViewContainer,
      @NonNull RecyclerView fragmentFileexplorerPathresolver) {
    this.rootView = rootView;
    this.fragmentFileexplorerListViewContainer = fragmentFileexplorerListViewContainer;
    this.fragmentFileexplorerPathresolver = fragmentFileexplorerPathresolver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, not parent; attaching by
    // hand afterwards still lets parent supply layout params. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_file_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileExplorerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_fileexplorer_listViewContainer;
      FrameLayout fragmentFileexplorerListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFileexplorerListViewContainer == null) {
        break missingId;
      }

      id = R.id.fragment_fileexplorer_pathresolver;
      // Checked after the container, so if both views are absent the exception names
      // fragment_fileexplorer_listViewContainer. A view with this id that is not a RecyclerView
      // throws ClassCastException instead of breaking out.
      RecyclerView fragmentFileexplorerPathresolver = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFileexplorerPathresolver == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutFileExplorerBinding((ConstraintLayout) rootView,
          fragmentFileexplorerListViewContainer, fragmentFileexplorerPathresolver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
