/*
 * Binds the file picker layout, whose coordinator root holds one required floating action button.
 * inflate creates the layout and hands its root to bind, which returns a binding or throws when
 * content_fab is absent.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityFilepickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only child reference; NonNull holds because bind never constructs the binding without it.
   */
  @NonNull
  public final FloatingActionButton contentFab;

  private ActivityFilepickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton contentFab) {
    this.rootView = rootView;
    this.contentFab = contentFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the new view rather than the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_filepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilepickerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, any failure reports content_fab.
    missingId: {
      id = R.id.content_fab;
      FloatingActionButton contentFab = ViewBindings.findChildViewById(rootView, id);
      if (contentFab == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityFilepickerBinding((CoordinatorLayout) rootView, contentFab);
    }
    // getResourceName expands the id to a package:id/content_fab name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
