/*
 * Wraps the video screen's layout. bind requires an ad frame and a RecyclerView beneath a
 * ConstraintLayout root and returns them as fields, throwing with the missing view's name if
 * either is absent.
 */
package com.ralrivex.sharenow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

/**
 * A view binding wrapper that provides access to the views in the Android Studio XML representation
 * of the "fragment_video.xml" layout file.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final RecyclerView rvVideos;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added by hand after an
    // unattached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so when both views are absent, the reported id is
    // ad_frame, the first one checked.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new FragmentVideoBinding((ConstraintLayout) rootView, adFrame, rvVideos);
    }
    // Reached only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
