/*
 * Inflates or wraps the manage-devices layout and exposes its root RelativeLayout along with two
 * required child views. Both inflate overloads end in bind, which looks up each child by id and
 * throws if either one is absent.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class ActivityManageDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final AppCompatButton fixConnectionButton;

  private ActivityManageDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appBar, @NonNull AppCompatButton fixConnectionButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fixConnectionButton = fixConnectionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params, and then adds
    // the view itself; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_manage_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id, so one error path can name it.
    missingId: {
      id = R.id.app_bar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fixConnectionButton;
      AppCompatButton fixConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (fixConnectionButton == null) {
        break missingId;
      }

      return new ActivityManageDevicesBinding((RelativeLayout) rootView, appBar,
          fixConnectionButton);
    }
    // Turns the numeric id into its resource name, such as the name of R.id.app_bar, for the
    // exception message. The earlier cast of rootView to RelativeLayout relies on the layout's
    // root type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
