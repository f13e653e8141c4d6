package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrivex.sharenow.R;

/**
 * A view binding class for the abstract_layout_fast_scroll_long_text_bubble_text_view.xml layout
 * file.
 */
public final class AbstractLayoutFastScrollLongTextBubbleTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AbstractLayoutFastScrollLongTextBubbleTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file abstract_layout_fast_scroll_long_text_bubble_text_view.xml without a
   * parent view group.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @return A newly created instance of {@link AbstractLayoutFastScrollLongTextBubbleTextViewBinding}.
   */
  @NonNull
  public static AbstractLayoutFastScrollLongTextBubbleTextViewBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout file abstract_layout_fast_scroll_long_text_bubble_text_view.xml and adds it
   * to {@code parent} when {@code attachToParent} is set.
   * @param layoutInflater The {@link LayoutInflater} used to inflate the layout file.
   * @param parent The {@link ViewGroup} the inflated view is added to.
   * @param attachToParent {@code true} will attach the inflated views to the parent
   * @return A newly created instance of {@link AbstractLayoutFastScrollLongTextBubbleTextViewBinding}.
   */
  @NonNull
  public static AbstractLayoutFastScrollLongTextBubbleTextViewBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the inflated view instead of
    // parent, while parent still supplies layout params. The view is then added by hand. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = layoutInflater.inflate(R.layout.abstract_layout_fast_scroll_long_text_bubble_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} hierarchy to the Java object hierarchy.
   * @return A newly created instance of {@link AbstractLayoutFastScrollLongTextBubbleTextViewBinding}.
   */
  @NonNull
  public static AbstractLayoutFastScrollLongTextBubbleTextViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a TextView.
    return new AbstractLayoutFastScrollLongTextBubbleTextViewBinding((TextView) rootView);
  }
}
