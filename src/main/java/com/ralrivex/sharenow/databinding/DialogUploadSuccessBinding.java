/*
 * Binds the upload-success dialog's RelativeLayout root and five named children to final fields.
 * The children are a Lottie animation, a close icon, a done-button container and two text views.
 * inflate loads dialog_upload_success and hands its root to bind, and bind can also wrap a tree
 * inflated elsewhere. A binding is created only after every child has been found, so callers may
 * use each field without a null check.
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

public final class DialogUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RelativeLayout rlDoneBtn;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSuccessLogin;

  private DialogUploadSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivCloseDialog,
      @NonNull RelativeLayout rlDoneBtn, @NonNull TextView tvDone,
      @NonNull TextView tvSuccessLogin) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivCloseDialog = ivCloseDialog;
    this.rlDoneBtn = rlDoneBtn;
    this.tvDone = tvDone;
    this.tvSuccessLogin = tvSuccessLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself. The parent, when given,
    // still supplies layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view.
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

      id = R.id.rlDoneBtn;
      // Here rlDoneBtn is a RelativeLayout, so if the layout declares it as another type this
      // assignment throws ClassCastException.
      RelativeLayout rlDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlDoneBtn == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvSuccessLogin;
      TextView tvSuccessLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLogin == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a RelativeLayout for this cast.
      return new DialogUploadSuccessBinding((RelativeLayout) rootView, animationView, ivCloseDialog,
          rlDoneBtn, tvDone, tvSuccessLogin);
    }
    // Only reached through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
