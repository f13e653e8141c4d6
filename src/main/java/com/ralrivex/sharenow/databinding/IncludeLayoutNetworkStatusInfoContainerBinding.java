/*
 * Binds include_layout_network_status_info_container, whose LinearLayout root holds three
 * TextViews, their container layouts, two ImageViews and an AppCompatButton. inflate hands the
 * tree to bind, which looks up nine views by id in a fixed order. bind reuses the root as the
 * outer container field and builds the object only when every lookup succeeds. The first missing
 * id ends the search and is reported by name in a NullPointerException, so later ids are never
 * checked.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class IncludeLayoutNetworkStatusInfoContainerBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, filled from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutHotspotStatusInfoContainer;

  @NonNull
  public final TextView layoutNetworkManagerInfoContainerText1;

  /**
   * Declared as LinearLayout, while the text2 and text3 containers are RelativeLayout. The lookups
   * in bind assign to these types, so changing a container's type in the layout means changing its
   * field type too.
   */
  @NonNull
  public final LinearLayout layoutNetworkManagerInfoContainerText1Container;

  @NonNull
  public final TextView layoutNetworkManagerInfoContainerText2;

  @NonNull
  public final RelativeLayout layoutNetworkManagerInfoContainerText2Container;

  @NonNull
  public final ImageView layoutNetworkManagerInfoContainerText2Icon;

  @NonNull
  public final TextView layoutNetworkManagerInfoContainerText3;

  @NonNull
  public final RelativeLayout layoutNetworkManagerInfoContainerText3Container;

  @NonNull
  public final ImageView layoutNetworkManagerInfoContainerText3Icon;

  @NonNull
  public final AppCompatButton layoutNetworkManagerInfoToggleButton;

  /**
   * Private: instances come only from bind, after every view has been found, so no field is ever
   * null.
   */
  private IncludeLayoutNetworkStatusInfoContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHotspotStatusInfoContainer,
      @NonNull TextView layoutNetworkManagerInfoContainerText1,
      @NonNull LinearLayout layoutNetworkManagerInfoContainerText1Container,
      @NonNull TextView layoutNetworkManagerInfoContainerText2,
      @NonNull RelativeLayout layoutNetworkManagerInfoContainerText2Container,
      @NonNull ImageView layoutNetworkManagerInfoContainerText2Icon,
      @NonNull TextView layoutNetworkManagerInfoContainerText3,
      @NonNull RelativeLayout layoutNetworkManagerInfoContainerText3Container,
      @NonNull ImageView layoutNetworkManagerInfoContainerText3Icon,
      @NonNull AppCompatButton layoutNetworkManagerInfoToggleButton) {
    this.rootView = rootView;
    this.layoutHotspotStatusInfoContainer = layoutHotspotStatusInfoContainer;
    this.layoutNetworkManagerInfoContainerText1 = layoutNetworkManagerInfoContainerText1;
    this.layoutNetworkManagerInfoContainerText1Container = layoutNetworkManagerInfoContainerText1Container;
    this.layoutNetworkManagerInfoContainerText2 = layoutNetworkManagerInfoContainerText2;
    this.layoutNetworkManagerInfoContainerText2Container = layoutNetworkManagerInfoContainerText2Container;
    this.layoutNetworkManagerInfoContainerText2Icon = layoutNetworkManagerInfoContainerText2Icon;
    this.layoutNetworkManagerInfoContainerText3 = layoutNetworkManagerInfoContainerText3;
    this.layoutNetworkManagerInfoContainerText3Container = layoutNetworkManagerInfoContainerText3Container;
    this.layoutNetworkManagerInfoContainerText3Icon = layoutNetworkManagerInfoContainerText3Icon;
    this.layoutNetworkManagerInfoToggleButton = layoutNetworkManagerInfoToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutNetworkStatusInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutNetworkStatusInfoContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the root is added by hand afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_layout_network_status_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutNetworkStatusInfoContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so on a break id names exactly the view that was
    // missing. The order only decides which view is reported when several are absent.
    missingId: {
      id = R.id.layout_network_manager_info_container_text1;
      TextView layoutNetworkManagerInfoContainerText1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText1 == null) {
        break missingId;
      }

      id = R.id.layout_network_manager_info_container_text1_container;
      // findChildViewById returns the view typed to the variable it is assigned to. A view with
      // this id but a different class fails here with ClassCastException instead of the missing-id
      // error.
      LinearLayout layoutNetworkManagerInfoContainerText1Container = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText1Container == null) {
        break missingId;
      }

      id = R.id.layout_network_manager_info_container_text2;
      TextView layoutNetworkManagerInfoContainerText2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText2 == null) {
        break missingId;
      }

      id = R.id.layout_network_manager_info_container_text2_container;
      RelativeLayout layoutNetworkManagerInfoContainerText2Container = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText2Container == null) {
        break missingId;
      }

      id = R.id.layout_network_manager_info_container_text2_icon;
      ImageView layoutNetworkManagerInfoContainerText2Icon = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText2Icon == null) {
        break missingId;
      }

      id = R.id.layout_network_manager_info_container_text3;
      TextView layoutNetworkManagerInfoContainerText3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText3 == null) {
        break missingId;
      }

      id = R.id.layout_network_manager_info_container_text3_container;
      RelativeLayout layoutNetworkManagerInfoContainerText3Container = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText3Container == null) {
        break missingId;
      }

      id = R.id.layout_network_manager_info_container_text3_icon;
      ImageView layoutNetworkManagerInfoContainerText3Icon = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoContainerText3Icon == null) {
        break missingId;
      }

      // The last required lookup; the object is built only after this button is found.
      id = R.id.layout_network_manager_info_toggle_button;
      AppCompatButton layoutNetworkManagerInfoToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkManagerInfoToggleButton == null) {
        break missingId;
      }

      // There is no lookup for the outer container: the root itself fills that field, so it and
      // rootView are the same LinearLayout.
      LinearLayout layoutHotspotStatusInfoContainer = (LinearLayout) rootView;

      return new IncludeLayoutNetworkStatusInfoContainerBinding((LinearLayout) rootView,
          layoutHotspotStatusInfoContainer, layoutNetworkManagerInfoContainerText1,
          layoutNetworkManagerInfoContainerText1Container, layoutNetworkManagerInfoContainerText2,
          layoutNetworkManagerInfoContainerText2Container, layoutNetworkManagerInfoContainerText2Icon,
          layoutNetworkManagerInfoContainerText3, layoutNetworkManagerInfoContainerText3Container,
          layoutNetworkManagerInfoContainerText3Icon, layoutNetworkManagerInfoToggleButton);
    }
    // Reached only through a break. For example, if text3 is absent, id is
    // R.id.layout_network_manager_info_container_text3 and the message ends with
    // id/layout_network_manager_info_container_text3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
