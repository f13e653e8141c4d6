/*
 * Holds typed references to the file explorer screen's coordinator root, its app bar, its toolbar
 * and a PowerfulActionMode view. inflate creates the layout and passes the root to bind, which
 * finds the three views by id and either returns a binding or throws, naming the first id that is
 * absent.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.iamhco.android.framework.widget.PowerfulActionMode;

public final class ActivityFileExplorerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as PowerfulActionMode; a view of another class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final PowerfulActionMode activityFileExplorerActionMode;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFileExplorerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PowerfulActionMode activityFileExplorerActionMode, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityFileExplorerActionMode = activityFileExplorerActionMode;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate for layout params but adds the view itself, so root stays the
   * inflated view; a true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileExplorerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both this view and the toolbar are absent the error names
      // activity_file_explorer_action_mode.
      id = R.id.activity_file_explorer_action_mode;
      PowerfulActionMode activityFileExplorerActionMode = ViewBindings.findChildViewById(rootView, id);
      if (activityFileExplorerActionMode == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three children were found.
      return new ActivityFileExplorerBinding((CoordinatorLayout) rootView,
          activityFileExplorerActionMode, appBar, toolbar);
    }
    // The message carries the full resource name, ending in :id/app_bar when the app bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
