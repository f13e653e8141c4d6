/*
 * Holds typed references to seven children of the device info layout, whose root is a ScrollView.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order and throws
 * on the first one that is absent, so a returned binding never has a null field. The fields are
 * final and set once in the private constructor.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutDeviceInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat accessSwitch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView notSupportedText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final SwitchCompat trustSwitch;

  @NonNull
  public final TextView versionText;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private LayoutDeviceInfoBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat accessSwitch,
      @NonNull ImageView image, @NonNull TextView modelText, @NonNull TextView notSupportedText,
      @NonNull TextView text1, @NonNull SwitchCompat trustSwitch, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.accessSwitch = accessSwitch;
    this.image = image;
    this.modelText = modelText;
    this.notSupportedText = notSupportedText;
    this.text1 = text1;
    this.trustSwitch = trustSwitch;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params. Attaching is done separately so that the inflated
    // root, not the parent, reaches bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of the block with id still set to that view's id. For example, if
    // trustSwitch is absent, the first five lookups pass and the error names trustSwitch.
    missingId: {
      id = R.id.accessSwitch;
      SwitchCompat accessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accessSwitch == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.modelText;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.notSupportedText;
      TextView notSupportedText = ViewBindings.findChildViewById(rootView, id);
      if (notSupportedText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.trustSwitch;
      SwitchCompat trustSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trustSwitch == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new LayoutDeviceInfoBinding((ScrollView) rootView, accessSwitch, image, modelText,
          notSupportedText, text1, trustSwitch, versionText);
    }
    // getResourceName gives the full resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
