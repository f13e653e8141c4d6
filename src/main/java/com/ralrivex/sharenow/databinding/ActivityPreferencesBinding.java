/*
 * Wraps the preferences layout, whose root is a FrameLayout with no child views exposed. inflate
 * builds the view, and bind only checks it for null and casts it.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrivex.sharenow.R;

public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityPreferencesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. The view is added by hand when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException named "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPreferencesBinding((FrameLayout) rootView);
  }
}
