/*
 * View binding for layout_list_action_button, whose RelativeLayout root holds an ImageView named
 * icon and an AppCompatButton named text. inflate builds the view tree unattached, optionally adds
 * it to the parent and passes it to bind, which requires both children and throws naming the first
 * id it cannot find.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutListActionButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatButton text;

  private LayoutListActionButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatButton text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the button layout itself, which bind needs, and
    // the view is added to the parent by hand afterward when asked.
    View root = inflater.inflate(R.layout.layout_list_action_button, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // icon is checked before text, so if both are missing the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatButton text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutListActionButtonBinding((RelativeLayout) rootView, icon, text);
    }
    // id still holds the id whose lookup failed, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
