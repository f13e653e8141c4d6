/*
 * Wraps the SMS list screen. inflate loads the layout, and bind finds five required children by id
 * under a ConstraintLayout root. It returns a wrapper whose fields hold those children, or throws
 * with the first missing id.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

/**
 * A view binding wrapper that provides access to the views in the Android Studio XML representation
 * of the "fragment_sms.xml" layout file.
 */
public final class FragmentSmsBinding implements ViewBinding {
  /**
   * Root view of the layout, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSms;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvTitle;

  private FragmentSmsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSms, @NonNull ConstraintLayout topView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.ivClose = ivClose;
    this.rvSms = rvSms;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to pick up its layout parameters; attaching is done by hand, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, and because id is set before every
    // search, it names the view that failed. For instance, with ad_frame and iv_close present but
    // rv_sms absent, the message reports rv_sms.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_sms;
      RecyclerView rvSms = ViewBindings.findChildViewById(rootView, id);
      if (rvSms == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups find a view; casting the root fails if it is not a
      // ConstraintLayout.
      return new FragmentSmsBinding((ConstraintLayout) rootView, adFrame, ivClose, rvSms, topView,
          tvTitle);
    }
    // getResourceName converts the numeric id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
