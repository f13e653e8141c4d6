/*
 * View binding for layout_network_manager, a NestedScrollView root with one required LinearLayout
 * child with id layout_hotspot_status_container. The hotspot manager binding uses the same id as a
 * ConstraintLayout. Because each binding searches only its own root, the two lookups do not
 * collide. inflate inflates unattached, optionally attaches the root, and bind throws naming the
 * id if the child is missing.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutNetworkManagerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutHotspotStatusContainer;

  private LayoutNetworkManagerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutHotspotStatusContainer) {
    this.rootView = rootView;
    this.layoutHotspotStatusContainer = layoutHotspotStatusContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the NestedScrollView itself, which is what bind casts to.
    View root = inflater.inflate(R.layout.layout_network_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_hotspot_status_container;
      // The result is typed as LinearLayout, so a view with this id of another type in this layout
      // fails with ClassCastException rather than the missing-view message.
      LinearLayout layoutHotspotStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotspotStatusContainer == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws.
      return new LayoutNetworkManagerBinding((NestedScrollView) rootView,
          layoutHotspotStatusContainer);
    }
    // Reached only when the single lookup returned null, so the message names
    // layout_hotspot_status_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
