/*
 * Wraps the concurrent-task fragment layout, whose root is a RelativeLayout with no child views
 * looked up. Both inflate overloads end in bind, which only checks and casts the root.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrivex.sharenow.R;

public final class LayoutConcurrentTaskFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutConcurrentTaskFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConcurrentTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConcurrentTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_concurrent_task_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConcurrentTaskFragmentBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup runs that would fail first. A root that
    // is not a RelativeLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutConcurrentTaskFragmentBinding((RelativeLayout) rootView);
  }
}
