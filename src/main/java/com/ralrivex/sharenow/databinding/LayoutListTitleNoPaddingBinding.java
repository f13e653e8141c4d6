/*
 * View binding for layout_list_title_no_padding, whose root is itself the title TextView, so
 * rootView and layoutListTitleText always refer to the same view. bind looks up no children: it
 * checks for null and then casts.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrivex.sharenow.R;

public final class LayoutListTitleNoPaddingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView layoutListTitleText;

  private LayoutListTitleNoPaddingBinding(@NonNull TextView rootView,
      @NonNull TextView layoutListTitleText) {
    this.rootView = rootView;
    this.layoutListTitleText = layoutListTitleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTitleNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTitleNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextView itself rather than the parent, and it is added by
    // hand afterward when asked.
    View root = inflater.inflate(R.layout.layout_list_title_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTitleNoPaddingBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail on a null root, so null is rejected explicitly and
    // the exception names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView; any other type throws ClassCastException.
    TextView layoutListTitleText = (TextView) rootView;

    return new LayoutListTitleNoPaddingBinding((TextView) rootView, layoutListTitleText);
  }
}
