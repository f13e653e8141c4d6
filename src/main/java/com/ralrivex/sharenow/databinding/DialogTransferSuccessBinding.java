/*
 * Resolves the seven child views of the transfer-success dialog under a RelativeLayout root. They
 * are a Lottie animation, a close icon, a done container and four text views. Both inflate
 * overloads build the tree from dialog_transfer_success and defer to bind, which also serves a
 * view inflated elsewhere. bind checks the views one at a time in declaration order and returns a
 * binding only when every one is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrivex.sharenow.R;

public final class DialogTransferSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout rlDoneBtn;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSuccessLogin;

  @NonNull
  public final TextView tvdescription;

  private DialogTransferSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivCloseDialog,
      @NonNull LinearLayout rlDoneBtn, @NonNull TextView tvDone, @NonNull TextView tvHistory,
      @NonNull TextView tvSuccessLogin, @NonNull TextView tvdescription) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivCloseDialog = ivCloseDialog;
    this.rlDoneBtn = rlDoneBtn;
    this.tvDone = tvDone;
    this.tvHistory = tvHistory;
    this.tvSuccessLogin = tvSuccessLogin;
    this.tvdescription = tvdescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still supplies layout parameters even though attaching waits for
    // addView. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_transfer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvHistory is absent, id holds R.id.tvHistory at the break. tvSuccessLogin and
    // tvdescription are never searched, and the exception names tvHistory.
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
      // rlDoneBtn is taken as a LinearLayout, so if the layout declares it as another type this
      // assignment throws ClassCastException.
      LinearLayout rlDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlDoneBtn == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvSuccessLogin;
      TextView tvSuccessLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessLogin == null) {
        break missingId;
      }

      id = R.id.tvdescription;
      TextView tvdescription = ViewBindings.findChildViewById(rootView, id);
      if (tvdescription == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The root cast needs a RelativeLayout root.
      return new DialogTransferSuccessBinding((RelativeLayout) rootView, animationView,
          ivCloseDialog, rlDoneBtn, tvDone, tvHistory, tvSuccessLogin, tvdescription);
    }
    // Turns the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
