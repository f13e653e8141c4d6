/*
 * Collects the five views of the upload-to-drive dialog from a RelativeLayout-rooted tree. They
 * are a Lottie animation, a close icon, an upload button container and two text views. Callers
 * either inflate dialog_upload_data_to_drive through one of the two inflate methods or pass an
 * existing root to bind. Either route ends in bind, which returns a complete binding or throws, so
 * no view field is null once a binding exists.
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

public final class DialogUploadDataToDriveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RelativeLayout rlUploadDataBtn;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvSuccessLogin;

  private DialogUploadDataToDriveBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivCloseDialog,
      @NonNull RelativeLayout rlUploadDataBtn, @NonNull TextView textview,
      @NonNull TextView tvSuccessLogin) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivCloseDialog = ivCloseDialog;
    this.rlUploadDataBtn = rlUploadDataBtn;
    this.textview = textview;
    this.tvSuccessLogin = tvSuccessLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadDataToDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadDataToDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself; it is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_data_to_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadDataToDriveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, a missing rlUploadDataBtn means textview and tvSuccessLogin are never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rlUploadDataBtn;
      RelativeLayout rlUploadDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadDataBtn == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tvSuccessLogin;
      TextView tvSuccessLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLogin == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a RelativeLayout.
      return new DialogUploadDataToDriveBinding((RelativeLayout) rootView, animationView,
          ivCloseDialog, rlUploadDataBtn, textview, tvSuccessLogin);
    }
    // Builds the NullPointerException message from the missing view's resource name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
