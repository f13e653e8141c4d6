/*
 * Looks up a fixed set of views in image_view_activity and exposes them as typed final fields,
 * with the ConstraintLayout root returned by getRoot. Both inflate overloads lead into bind, which
 * resolves each id under the root in turn. The object is built only once all eight views are
 * found. The first id that is absent stops the search with a NullPointerException naming that id.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class ImageViewActivityBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvTitle;

  private ImageViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull TextView btnNext, @NonNull View divider,
      @NonNull ImageView imageView, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnNext = btnNext;
    this.divider = divider;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout parameters, then adds the view itself
    // when asked. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Each step writes
    // id before it searches, so after a break id holds exactly the view that was not found.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with a root of any other type
      // throws ClassCastException.
      return new ImageViewActivityBinding((ConstraintLayout) rootView, adFrame, btnNext, divider,
          imageView, ivClose, progressBar, topView, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tvTitle gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
