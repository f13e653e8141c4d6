/*
 * Binds the summary layout's 43 views into one immutable holder, so callers reach each view by
 * field. Both inflate methods build the layout detached and pass its root to bind. bind looks the
 * ids up one after another and builds the holder only after every one is found. The first id not
 * found is named in a NullPointerException, and later ids are not tried. Field names follow the
 * ids with snake_case turned into camelCase, so ad_frame becomes adFrame. Instances are made only
 * by bind, and getRoot returns the root ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Like the other views, this one is found anywhere below the root, not only among its direct
   * children.
   */
  @NonNull
  public final ConstraintLayout applicationItem;

  @NonNull
  public final TextView btnClone;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ConstraintLayout contactItem;

  @NonNull
  public final ConstraintLayout documentItem;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references. Those views still need their own fields and lookups.
   */
  @NonNull
  public final Group hideLayout;

  @NonNull
  public final ConstraintLayout imagesItem;

  @NonNull
  public final ImageView ivApplication;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ConstraintLayout musicItem;

  /**
   * Each of six categories has three required TextViews: a plain one, a Count one and a Size one.
   * Removing a category from the layout means removing its three fields, constructor arguments and
   * lookups together.
   */
  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final TextView tvApplicationCount;

  @NonNull
  public final TextView tvApplicationSize;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactCount;

  @NonNull
  public final TextView tvContactSize;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvDocCount;

  @NonNull
  public final TextView tvDocSize;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvMusicCount;

  @NonNull
  public final TextView tvMusicSize;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvTimeEsti;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final ConstraintLayout videosItem;

  /**
   * Arguments come in the same order that bind finds the views. With 44 parameters, most of them
   * TextViews, swapping two of them would still compile but would bind the wrong views.
   */
  private ActivitySummaryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ConstraintLayout applicationItem, @NonNull TextView btnClone,
      @NonNull CardView cardLayout, @NonNull ConstraintLayout contactItem,
      @NonNull ConstraintLayout documentItem, @NonNull Group hideLayout,
      @NonNull ConstraintLayout imagesItem, @NonNull ImageView ivApplication,
      @NonNull ImageView ivClose, @NonNull ImageView ivContact, @NonNull ImageView ivDocument,
      @NonNull ImageView ivImage, @NonNull ImageView ivMusic, @NonNull ImageView ivVideo,
      @NonNull ConstraintLayout musicItem, @NonNull TextView tvApplication,
      @NonNull TextView tvApplicationCount, @NonNull TextView tvApplicationSize,
      @NonNull TextView tvContact, @NonNull TextView tvContactCount, @NonNull TextView tvContactSize,
      @NonNull TextView tvDoc, @NonNull TextView tvDocCount, @NonNull TextView tvDocSize,
      @NonNull TextView tvImage, @NonNull TextView tvImageCount, @NonNull TextView tvImageSize,
      @NonNull TextView tvItemTitle, @NonNull TextView tvMusic, @NonNull TextView tvMusicCount,
      @NonNull TextView tvMusicSize, @NonNull TextView tvNote, @NonNull TextView tvSizeTitle,
      @NonNull TextView tvTimeEsti, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalItems, @NonNull TextView tvTotalSize, @NonNull TextView tvVideo,
      @NonNull TextView tvVideoCount, @NonNull TextView tvVideoSize,
      @NonNull ConstraintLayout videosItem) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.applicationItem = applicationItem;
    this.btnClone = btnClone;
    this.cardLayout = cardLayout;
    this.contactItem = contactItem;
    this.documentItem = documentItem;
    this.hideLayout = hideLayout;
    this.imagesItem = imagesItem;
    this.ivApplication = ivApplication;
    this.ivClose = ivClose;
    this.ivContact = ivContact;
    this.ivDocument = ivDocument;
    this.ivImage = ivImage;
    this.ivMusic = ivMusic;
    this.ivVideo = ivVideo;
    this.musicItem = musicItem;
    this.tvApplication = tvApplication;
    this.tvApplicationCount = tvApplicationCount;
    this.tvApplicationSize = tvApplicationSize;
    this.tvContact = tvContact;
    this.tvContactCount = tvContactCount;
    this.tvContactSize = tvContactSize;
    this.tvDoc = tvDoc;
    this.tvDocCount = tvDocCount;
    this.tvDocSize = tvDocSize;
    this.tvImage = tvImage;
    this.tvImageCount = tvImageCount;
    this.tvImageSize = tvImageSize;
    this.tvItemTitle = tvItemTitle;
    this.tvMusic = tvMusic;
    this.tvMusicCount = tvMusicCount;
    this.tvMusicSize = tvMusicSize;
    this.tvNote = tvNote;
    this.tvSizeTitle = tvSizeTitle;
    this.tvTimeEsti = tvTimeEsti;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalSize = tvTotalSize;
    this.tvVideo = tvVideo;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoSize = tvVideoSize;
    this.videosItem = videosItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind was given, already cast.
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching and then adds the root by hand. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and leaves id set to the
    // id that failed.
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared type, so a view with the right id but another class throws ClassCastException
      // instead of taking the null branch.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.application_item;
      ConstraintLayout applicationItem = ViewBindings.findChildViewById(rootView, id);
      if (applicationItem == null) {
        break missingId;
      }

      id = R.id.btnClone;
      TextView btnClone = ViewBindings.findChildViewById(rootView, id);
      if (btnClone == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      // CardView is found like any other view. Its own children are still reachable, because the
      // search covers each child's whole subtree.
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.contact_item;
      ConstraintLayout contactItem = ViewBindings.findChildViewById(rootView, id);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.document_item;
      ConstraintLayout documentItem = ViewBindings.findChildViewById(rootView, id);
      if (documentItem == null) {
        break missingId;
      }

      id = R.id.hideLayout;
      // The Group is looked up and required like an ordinary view, even though it only controls
      // the visibility of others.
      Group hideLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.images_item;
      ConstraintLayout imagesItem = ViewBindings.findChildViewById(rootView, id);
      if (imagesItem == null) {
        break missingId;
      }

      id = R.id.ivApplication;
      ImageView ivApplication = ViewBindings.findChildViewById(rootView, id);
      if (ivApplication == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The id is snake_case (iv_close), unlike the camelCase ids around it, so the field name
      // converts it to ivClose.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.music_item;
      ConstraintLayout musicItem = ViewBindings.findChildViewById(rootView, id);
      if (musicItem == null) {
        break missingId;
      }

      id = R.id.tvApplication;
      // Lookups run in field order, not in the order of the layout. The reported id is the first
      // missing one in this sequence, even when others are missing too.
      TextView tvApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvApplication == null) {
        break missingId;
      }

      id = R.id.tvApplicationCount;
      TextView tvApplicationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationCount == null) {
        break missingId;
      }

      id = R.id.tvApplicationSize;
      TextView tvApplicationSize = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationSize == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactCount;
      TextView tvContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCount == null) {
        break missingId;
      }

      id = R.id.tvContactSize;
      TextView tvContactSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSize == null) {
        break missingId;
      }

      id = R.id.tvDoc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tvDocCount;
      TextView tvDocCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCount == null) {
        break missingId;
      }

      id = R.id.tvDocSize;
      TextView tvDocSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocSize == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvImageSize;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvMusicCount;
      TextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tvMusicSize;
      TextView tvMusicSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSize == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSizeTitle;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeEsti;
      TextView tvTimeEsti = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEsti == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      id = R.id.tvTotalSize;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tvVideoSize;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.videos_item;
      // This is the last lookup. Reaching the return below means all 43 views were found.
      ConstraintLayout videosItem = ViewBindings.findChildViewById(rootView, id);
      if (videosItem == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top view is not a ConstraintLayout fails with a
      // ClassCastException, not the missing-view message.
      return new ActivitySummaryBinding((ConstraintLayout) rootView, adFrame, applicationItem,
          btnClone, cardLayout, contactItem, documentItem, hideLayout, imagesItem, ivApplication,
          ivClose, ivContact, ivDocument, ivImage, ivMusic, ivVideo, musicItem, tvApplication,
          tvApplicationCount, tvApplicationSize, tvContact, tvContactCount, tvContactSize, tvDoc,
          tvDocCount, tvDocSize, tvImage, tvImageCount, tvImageSize, tvItemTitle, tvMusic,
          tvMusicCount, tvMusicSize, tvNote, tvSizeTitle, tvTimeEsti, tvTimeTitle, tvTitle,
          tvTotalItems, tvTotalSize, tvVideo, tvVideoCount, tvVideoSize, videosItem);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null. For example, a layout without tvNote gives "Missing
    // required view with ID: <package>:id/tvNote".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
