package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding class for the activity_add_devices_to_transfer.xml layout file.
 */
public final class ActivityAddDevicesToTransferBinding implements ViewBinding {
  /**
   * Every public field is non-null after construction: bind throws before constructing if any of
   * the eight views is absent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout assigneeListFragment;

  @NonNull
  public final FloatingActionButton contentFab;

  @NonNull
  public final RelativeLayout layoutStatusContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddDevicesToTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout assigneeListFragment,
      @NonNull FloatingActionButton contentFab, @NonNull RelativeLayout layoutStatusContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.assigneeListFragment = assigneeListFragment;
    this.contentFab = contentFab;
    this.layoutStatusContainer = layoutStatusContainer;
    this.progressBar = progressBar;
    this.text1 = text1;
    this.text2 = text2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file activity_add_devices_to_transfer.xml without a parent view group.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @return A newly created instance of {@link ActivityAddDevicesToTransferBinding}.
   */
  @NonNull
  public static ActivityAddDevicesToTransferBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout file activity_add_devices_to_transfer.xml and adds it to {@code parent}
   * when {@code attachToParent} is set.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @param parent The {@link ViewGroup} the inflated view is added to.
   * @param attachToParent {@code true} will attach the inflated views to the parent
   * @return A newly created instance of {@link ActivityAddDevicesToTransferBinding}.
   */
  @NonNull
  public static ActivityAddDevicesToTransferBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated view rather than parent, and
    // parent still supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = layoutInflater.inflate(R.layout.activity_add_devices_to_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} hierarchy to the Java object hierarchy.
   * @return A newly created instance of {@link ActivityAddDevicesToTransferBinding}.
   */
  @NonNull
  public static ActivityAddDevicesToTransferBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it is the first missing id in this order:
    // app_bar, assigneeListFragment, content_fab, layoutStatusContainer, progressBar, text1,
    // text2, toolbar. Reordering the steps changes which id is reported when several views are
    // missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.assigneeListFragment;
      FrameLayout assigneeListFragment = ViewBindings.findChildViewById(rootView, id);
      if (assigneeListFragment == null) {
        break missingId;
      }

      id = R.id.content_fab;
      FloatingActionButton contentFab = ViewBindings.findChildViewById(rootView, id);
      if (contentFab == null) {
        break missingId;
      }

      id = R.id.layoutStatusContainer;
      RelativeLayout layoutStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityAddDevicesToTransferBinding((CoordinatorLayout) rootView, appBar,
          assigneeListFragment, contentFab, layoutStatusContainer, progressBar, text1, text2,
          toolbar);
    }
    // Converts the numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
