/*
 * View binding for layout_navigation_view_bottom_sheet, a LinearLayout root with a single required
 * NavigationView child. inflate builds the tree unattached, optionally adds it to the parent and
 * then calls bind. bind looks up nav_view and throws an exception naming that id if it is not
 * there.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.google.android.material.navigation.NavigationView;

public final class LayoutNavigationViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView navView;

  private LayoutNavigationViewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the LinearLayout root that bind expects, and the view is
    // attached by hand below.
    View root = inflater.inflate(R.layout.layout_navigation_view_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationViewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_view;
      // The lookup searches below rootView, so a NavigationView elsewhere in the window is not
      // found.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutNavigationViewBottomSheetBinding((LinearLayout) rootView, navView);
    }
    // nav_view is the only id checked, so this message can only ever name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
