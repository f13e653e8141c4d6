/*
 * Looks up and holds the views of the dialog_cancel_upload_data_to_drive layout: a RelativeLayout
 * root with six required children, one of them a Lottie animation view. Both inflate overloads
 * create the view tree and pass it to bind. bind fetches each child by id and either returns a
 * binding holding them all or throws a NullPointerException naming the first id it could not find.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrivex.sharenow.R;

public final class DialogCancelUploadDataToDriveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final RelativeLayout rlCancelBtn;

  @NonNull
  public final RelativeLayout rlContinueBtn;

  @NonNull
  public final TextView tvSuccessLogin;

  private DialogCancelUploadDataToDriveBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivError,
      @NonNull RelativeLayout relativelayout, @NonNull RelativeLayout rlCancelBtn,
      @NonNull RelativeLayout rlContinueBtn, @NonNull TextView tvSuccessLogin) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivError = ivError;
    this.relativelayout = relativelayout;
    this.rlCancelBtn = rlCancelBtn;
    this.rlContinueBtn = rlContinueBtn;
    this.tvSuccessLogin = tvSuccessLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelUploadDataToDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelUploadDataToDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cancel_upload_data_to_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelUploadDataToDriveBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it is the id of the missing view.
    int id;
    // Each lookup leaves this labelled block on null, so the return inside is reached only when
    // all six children exist. The lookup order decides which id is reported when several are
    // missing; for example, with both ivError and rlCancelBtn absent, ivError is named.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.rlCancelBtn;
      RelativeLayout rlCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtn == null) {
        break missingId;
      }

      id = R.id.rlContinueBtn;
      RelativeLayout rlContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlContinueBtn == null) {
        break missingId;
      }

      id = R.id.tvSuccessLogin;
      TextView tvSuccessLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLogin == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new DialogCancelUploadDataToDriveBinding((RelativeLayout) rootView, animationView,
          ivError, relativelayout, rlCancelBtn, rlContinueBtn, tvSuccessLogin);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example "Missing required view with ID:
    // com.ralrivex.sharenow:id/ivError".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
