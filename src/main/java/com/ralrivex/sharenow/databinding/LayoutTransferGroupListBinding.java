/*
 * Holds typed references into the layout_transfer_group_list layout, which has a RelativeLayout
 * root, a LinearLayout, a FrameLayout and two AppCompatButtons. inflate builds the tree and calls
 * bind; bind looks up each child by id, and the first absent one ends the labeled block so its id
 * can be named in a NullPointerException. The resulting binding only stores references and sets no
 * listeners or state of its own.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class LayoutTransferGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatButton receiveLayoutButton;

  @NonNull
  public final AppCompatButton sendLayoutButton;

  private LayoutTransferGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatButton receiveLayoutButton, @NonNull AppCompatButton sendLayoutButton) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.fragmentContainer = fragmentContainer;
    this.receiveLayoutButton = receiveLayoutButton;
    this.sendLayoutButton = sendLayoutButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, leaving the root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transfer_group_list, parent, false);
    // Attaching after an unattached inflate still lets the method return the binding for the
    // layout root; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferGroupListBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The two buttons are checked receive first, then send; with both missing, the message names
      // receiveLayoutButton.
      id = R.id.receiveLayoutButton;
      AppCompatButton receiveLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayoutButton == null) {
        break missingId;
      }

      id = R.id.sendLayoutButton;
      AppCompatButton sendLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLayoutButton == null) {
        break missingId;
      }

      // Binding a view that is not a RelativeLayout fails with ClassCastException here, after all
      // lookups have passed.
      return new LayoutTransferGroupListBinding((RelativeLayout) rootView, actionsContainer,
          fragmentContainer, receiveLayoutButton, sendLayoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
