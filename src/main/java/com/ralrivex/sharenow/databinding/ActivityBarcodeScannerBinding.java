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

/**
 * A view binding class for the activity_barcode_scanner.xml layout file.
 */
public final class ActivityBarcodeScannerBinding implements ViewBinding {
  /**
   * toolbar is the only bound view and is non-null once constructed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBarcodeScannerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file activity_barcode_scanner.xml without a parent view group.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @return A newly created instance of {@link ActivityBarcodeScannerBinding}.
   */
  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout file activity_barcode_scanner.xml and adds it to {@code parent} when
   * {@code attachToParent} is set.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @param parent The {@link ViewGroup} the inflated view is added to.
   * @param attachToParent {@code true} will attach the inflated views to the parent
   * @return A newly created instance of {@link ActivityBarcodeScannerBinding}.
   */
  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated view rather than parent, and
    // parent still supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = layoutInflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} hierarchy to the Java object hierarchy.
   * @return A newly created instance of {@link ActivityBarcodeScannerBinding}.
   */
  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // With a single required view, a failed lookup goes straight to the exception without a
    // labelled block. The message carries the resource name of R.id.toolbar.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a CoordinatorLayout.
    return new ActivityBarcodeScannerBinding((CoordinatorLayout) rootView, toolbar);
  }
}
