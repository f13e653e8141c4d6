/*
 * Wraps a dialog layout whose root is a LinearLayout holding one EditText, and exposes both.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up the
 * EditText by id and builds the immutable holder, or throws NullPointerException naming the id
 * when the view is absent.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutDialogSingleTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText layoutDialogSingleTextInputText;

  private LayoutDialogSingleTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText layoutDialogSingleTextInputText) {
    this.rootView = rootView;
    this.layoutDialogSingleTextInputText = layoutDialogSingleTextInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSingleTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSingleTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, while parent still supplies layout params. Attaching is done by hand so that bind
    // always receives the LinearLayout. Passing true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_single_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSingleTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_dialog_single_text_input_text;
      EditText layoutDialogSingleTextInputText = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogSingleTextInputText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDialogSingleTextInputBinding((LinearLayout) rootView,
          layoutDialogSingleTextInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
