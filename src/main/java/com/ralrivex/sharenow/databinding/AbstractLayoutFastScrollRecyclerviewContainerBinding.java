package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;
import com.iamhco.android.framework.widget.recyclerview.FastScroller;

/**
 * A view binding class for the abstract_layout_fast_scroll_recyclerview_container.xml layout file.
 */
public final class AbstractLayoutFastScrollRecyclerviewContainerBinding implements ViewBinding {
  /**
   * Root of the layout. The three fields below are looked up beneath it and are never null once
   * constructed, because bind throws first.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View abstractLayoutFastScrollRecyclerviewBottomDivider;

  @NonNull
  public final FrameLayout abstractLayoutFastScrollRecyclerviewContainer;

  @NonNull
  public final FastScroller abstractLayoutFastScrollRecyclerviewFastscrollView;

  private AbstractLayoutFastScrollRecyclerviewContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull View abstractLayoutFastScrollRecyclerviewBottomDivider,
      @NonNull FrameLayout abstractLayoutFastScrollRecyclerviewContainer,
      @NonNull FastScroller abstractLayoutFastScrollRecyclerviewFastscrollView) {
    this.rootView = rootView;
    this.abstractLayoutFastScrollRecyclerviewBottomDivider = abstractLayoutFastScrollRecyclerviewBottomDivider;
    this.abstractLayoutFastScrollRecyclerviewContainer = abstractLayoutFastScrollRecyclerviewContainer;
    this.abstractLayoutFastScrollRecyclerviewFastscrollView = abstractLayoutFastScrollRecyclerviewFastscrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file abstract_layout_fast_scroll_recyclerview_container.xml without a
   * parent view group.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @return A newly created instance of {@link AbstractLayoutFastScrollRecyclerviewContainerBinding}.
   */
  @NonNull
  public static AbstractLayoutFastScrollRecyclerviewContainerBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout file abstract_layout_fast_scroll_recyclerview_container.xml and adds it to
   * {@code parent} when {@code attachToParent} is set.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @param parent The {@link ViewGroup} the inflated view is added to.
   * @param attachToParent {@code true} will attach the inflated views to the parent
   * @return A newly created instance of {@link AbstractLayoutFastScrollRecyclerviewContainerBinding}.
   */
  @NonNull
  public static AbstractLayoutFastScrollRecyclerviewContainerBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated view rather than parent, and
    // parent still supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = layoutInflater.inflate(R.layout.abstract_layout_fast_scroll_recyclerview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} hierarchy to the Java object hierarchy.
   * @return A newly created instance of {@link AbstractLayoutFastScrollRecyclerviewContainerBinding}.
   */
  @NonNull
  public static AbstractLayoutFastScrollRecyclerviewContainerBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up. After a break it names the first required view that
    // was missing. Lookups run in field order: divider, container, then fast scroller.
    int id;
    missingId: {
      id = R.id.abstract_layout_fast_scroll_recyclerview_bottom_divider;
      View abstractLayoutFastScrollRecyclerviewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (abstractLayoutFastScrollRecyclerviewBottomDivider == null) {
        break missingId;
      }

      id = R.id.abstract_layout_fast_scroll_recyclerview_container;
      FrameLayout abstractLayoutFastScrollRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (abstractLayoutFastScrollRecyclerviewContainer == null) {
        break missingId;
      }

      id = R.id.abstract_layout_fast_scroll_recyclerview_fastscroll_view;
      FastScroller abstractLayoutFastScrollRecyclerviewFastscrollView = ViewBindings.findChildViewById(rootView, id);
      if (abstractLayoutFastScrollRecyclerviewFastscrollView == null) {
        break missingId;
      }

      // Reached only when all three views were found. Throws ClassCastException if rootView is not
      // a RelativeLayout.
      return new AbstractLayoutFastScrollRecyclerviewContainerBinding((RelativeLayout) rootView,
          abstractLayoutFastScrollRecyclerviewBottomDivider,
          abstractLayoutFastScrollRecyclerviewContainer,
          abstractLayoutFastScrollRecyclerviewFastscrollView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
