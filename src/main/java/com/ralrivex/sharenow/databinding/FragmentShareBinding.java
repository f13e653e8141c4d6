/*
 * Turns the share screen's layout into views and gives typed, final access to its seventeen
 * identified children. inflate builds the view tree and passes the root to bind. bind looks up
 * each child by id in a fixed order and either builds the wrapper or throws, naming the first id
 * it could not find. The root must be a ConstraintLayout, because bind and getRoot both treat it
 * as one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.iamhco.android.framework.widget.PowerfulActionMode;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding wrapper that provides access to the views in the Android Studio XML representation
 * of the "fragment_share.xml" layout file.
 */
public final class FragmentShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every named field below is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerfulActionMode activityContentSharingActionMode;

  @NonNull
  public final TabLayout activityContentSharingTabLayout;

  @NonNull
  public final ViewPager activityContentSharingViewPager;

  /**
   * Bound from the id adFrame, while adFrame1 is bound from the separate id ad_frame; bind fails
   * unless both are present.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout adFrame1;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView btnReceiveContent;

  @NonNull
  public final CircleImageView btnShareContent;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ConstraintLayout receiveLayout;

  @NonNull
  public final ConstraintLayout selectionLayout;

  @NonNull
  public final ConstraintLayout sendLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private FragmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull PowerfulActionMode activityContentSharingActionMode,
      @NonNull TabLayout activityContentSharingTabLayout,
      @NonNull ViewPager activityContentSharingViewPager, @NonNull FrameLayout adFrame,
      @NonNull FrameLayout adFrame1, @NonNull AppBarLayout appBar,
      @NonNull CircleImageView btnReceiveContent, @NonNull CircleImageView btnShareContent,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivSelectAll,
      @NonNull ConstraintLayout receiveLayout, @NonNull ConstraintLayout selectionLayout,
      @NonNull ConstraintLayout sendLayout, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.activityContentSharingActionMode = activityContentSharingActionMode;
    this.activityContentSharingTabLayout = activityContentSharingTabLayout;
    this.activityContentSharingViewPager = activityContentSharingViewPager;
    this.adFrame = adFrame;
    this.adFrame1 = adFrame1;
    this.appBar = appBar;
    this.btnReceiveContent = btnReceiveContent;
    this.btnShareContent = btnShareContent;
    this.contentLayout = contentLayout;
    this.ivSelectAll = ivSelectAll;
    this.receiveLayout = receiveLayout;
    this.selectionLayout = selectionLayout;
    this.sendLayout = sendLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without a parent's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the root takes its layout parameters from
    // parent; the view is added by hand afterwards only when requested.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a break leaves the block, it still
    // names the view that was not found.
    int id;
    // Each check breaks out of this labeled block on a null result, which skips the constructor
    // and falls through to the throw below; the first missing id in this order is the one
    // reported.
    missingId: {
      id = R.id.activity_content_sharing_action_mode;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when nothing matches; the result is typed to the declared field.
      PowerfulActionMode activityContentSharingActionMode = ViewBindings.findChildViewById(rootView, id);
      if (activityContentSharingActionMode == null) {
        break missingId;
      }

      id = R.id.activity_content_sharing_tab_layout;
      TabLayout activityContentSharingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityContentSharingTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_content_sharing_view_pager;
      ViewPager activityContentSharingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityContentSharingViewPager == null) {
        break missingId;
      }

      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame;
      FrameLayout adFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (adFrame1 == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnReceiveContent;
      CircleImageView btnReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveContent == null) {
        break missingId;
      }

      id = R.id.btnShareContent;
      CircleImageView btnShareContent = ViewBindings.findChildViewById(rootView, id);
      if (btnShareContent == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.receiveLayout;
      ConstraintLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      ConstraintLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      ConstraintLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentShareBinding((ConstraintLayout) rootView, activityContentSharingActionMode,
          activityContentSharingTabLayout, activityContentSharingViewPager, adFrame, adFrame1,
          appBar, btnReceiveContent, btnShareContent, contentLayout, ivSelectAll, receiveLayout,
          selectionLayout, sendLayout, title, toolbar, tvCount, tvSelectAll);
    }
    // Converts the numeric id into its resource name for the message. For example, if every view
    // up to tv_count is found but tv_count is absent, id still holds R.id.tv_count and the message
    // ends with id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
