/*
 * Looks up the five views of the drive-option dialog under a RelativeLayout root and exposes them
 * as final fields. The one-argument inflate builds a detached tree, and the three-argument one can
 * add it to a parent; both pass the root to bind. bind searches for the views in field order and
 * stops at the first id it cannot find. A layout change that drops or renames any of them
 * therefore fails at bind time instead of leaving a null field.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class DialogSelectDriveOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout driveAdFrame;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RelativeLayout rlBackupBtn;

  @NonNull
  public final RelativeLayout rlRestoreBtn;

  @NonNull
  public final TextView tvSuccessLogin;

  private DialogSelectDriveOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout driveAdFrame, @NonNull ImageView ivCloseDialog,
      @NonNull RelativeLayout rlBackupBtn, @NonNull RelativeLayout rlRestoreBtn,
      @NonNull TextView tvSuccessLogin) {
    this.rootView = rootView;
    this.driveAdFrame = driveAdFrame;
    this.ivCloseDialog = ivCloseDialog;
    this.rlBackupBtn = rlBackupBtn;
    this.rlRestoreBtn = rlRestoreBtn;
    this.tvSuccessLogin = tvSuccessLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDriveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDriveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the inflated layout
    // rather than at parent.
    View root = inflater.inflate(R.layout.dialog_select_drive_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDriveOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it names the first view found
    // missing. The later views are not searched.
    missingId: {
      id = R.id.drive_ad_frame;
      FrameLayout driveAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (driveAdFrame == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rlBackupBtn;
      RelativeLayout rlBackupBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBackupBtn == null) {
        break missingId;
      }

      id = R.id.rlRestoreBtn;
      RelativeLayout rlRestoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlRestoreBtn == null) {
        break missingId;
      }

      id = R.id.tvSuccessLogin;
      TextView tvSuccessLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLogin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast needs the layout root to be a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new DialogSelectDriveOptionBinding((RelativeLayout) rootView, driveAdFrame,
          ivCloseDialog, rlBackupBtn, rlRestoreBtn, tvSuccessLogin);
    }
    // Reached only after a break; the view's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
