package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrivex.sharenow.R;

/**
 * A view binding class for the abstract_recyclerview.xml layout file.
 */
public final class AbstractRecyclerviewBinding implements ViewBinding {
  /**
   * The layout's root is the RecyclerView itself, so there are no child fields.
   */
  @NonNull
  private final RecyclerView rootView;

  private AbstractRecyclerviewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file abstract_recyclerview.xml without a parent view group.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @return A newly created instance of {@link AbstractRecyclerviewBinding}.
   */
  @NonNull
  public static AbstractRecyclerviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout file abstract_recyclerview.xml and adds it to {@code parent} when
   * {@code attachToParent} is set.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @param parent The {@link ViewGroup} the inflated view is added to.
   * @param attachToParent {@code true} will attach the inflated views to the parent
   * @return A newly created instance of {@link AbstractRecyclerviewBinding}.
   */
  @NonNull
  public static AbstractRecyclerviewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated view, not parent, because attachToRoot is false. When
    // attachToParent is true, parent must be non-null before addView.
    View root = layoutInflater.inflate(R.layout.abstract_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} hierarchy to the Java object hierarchy.
   * @return A newly created instance of {@link AbstractRecyclerviewBinding}.
   */
  @NonNull
  public static AbstractRecyclerviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    return new AbstractRecyclerviewBinding((RecyclerView) rootView);
  }
}
