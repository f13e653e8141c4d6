/*
 * Holds typed references to the views of the list_history_date layout, so callers read them as
 * fields instead of looking each one up. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called directly on a tree inflated elsewhere. It looks up
 * each child view by id in a fixed order, uses the root itself as the layout field, and hands
 * everything to the private constructor. The lookups run once, so the fields stay fixed for the
 * life of the binding. If any required id is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrivex.sharenow.R;

/**
 * A view binding class for the view R.layout.list_history_date
 */
public final class ListHistoryDateBinding implements ViewBinding {

  /**
   * The root of the bound tree, returned by getRoot; bind stores exactly the view it was given,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor to the view bind found
   * for its id. The views are not looked up again, so a child view swapped out later is only seen
   * after binding again.
   */
  @NonNull
  public final CardView cardApplications;

  @NonNull
  public final CardView cardFiles;

  @NonNull
  public final CardView cardMusic;

  @NonNull
  public final CardView cardPhotos;

  @NonNull
  public final CardView cardVideos;

  @NonNull
  public final CardView cardViewDetail;

  @NonNull
  public final ImageView ivApplicationsSmall;

  @NonNull
  public final ImageView ivDeleteCheck;

  @NonNull
  public final ImageView ivFilesSmall;

  @NonNull
  public final ImageView ivMusicSmall;

  @NonNull
  public final ImageView ivPhotosSmall;

  @NonNull
  public final ImageView ivVideoSmall;

  /**
   * Not looked up by id: bind fills it from the root view, so it is the same object as rootView
   * and as the result of getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextView tvApplicationsDesc;

  @NonNull
  public final TextView tvApplicationsTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFilesDesc;

  @NonNull
  public final TextView tvFilesTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvPhotosDesc;

  @NonNull
  public final TextView tvPhotosTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVideoDesc;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found and is non-null. The parameters follow the same order in which bind collects them.
   */
  private ListHistoryDateBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardApplications,
      @NonNull CardView cardFiles, @NonNull CardView cardMusic, @NonNull CardView cardPhotos,
      @NonNull CardView cardVideos, @NonNull CardView cardViewDetail,
      @NonNull ImageView ivApplicationsSmall, @NonNull ImageView ivDeleteCheck,
      @NonNull ImageView ivFilesSmall, @NonNull ImageView ivMusicSmall,
      @NonNull ImageView ivPhotosSmall, @NonNull ImageView ivVideoSmall,
      @NonNull RelativeLayout layout, @NonNull CardView layoutCard,
      @NonNull TextView tvApplicationsDesc, @NonNull TextView tvApplicationsTitle,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvDeviceName,
      @NonNull TextView tvFilesDesc, @NonNull TextView tvFilesTitle, @NonNull TextView tvHistory,
      @NonNull TextView tvMusicDesc, @NonNull TextView tvMusicTitle, @NonNull TextView tvPhotosDesc,
      @NonNull TextView tvPhotosTitle, @NonNull TextView tvTime, @NonNull TextView tvTo,
      @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.cardApplications = cardApplications;
    this.cardFiles = cardFiles;
    this.cardMusic = cardMusic;
    this.cardPhotos = cardPhotos;
    this.cardVideos = cardVideos;
    this.cardViewDetail = cardViewDetail;
    this.ivApplicationsSmall = ivApplicationsSmall;
    this.ivDeleteCheck = ivDeleteCheck;
    this.ivFilesSmall = ivFilesSmall;
    this.ivMusicSmall = ivMusicSmall;
    this.ivPhotosSmall = ivPhotosSmall;
    this.ivVideoSmall = ivVideoSmall;
    this.layout = layout;
    this.layoutCard = layoutCard;
    this.tvApplicationsDesc = tvApplicationsDesc;
    this.tvApplicationsTitle = tvApplicationsTitle;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
    this.tvFilesDesc = tvFilesDesc;
    this.tvFilesTitle = tvFilesTitle;
    this.tvHistory = tvHistory;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicTitle = tvMusicTitle;
    this.tvPhotosDesc = tvPhotosDesc;
    this.tvPhotosTitle = tvPhotosTitle;
    this.tvTime = tvTime;
    this.tvTo = tvTo;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViewDetail = tvViewDetail;
  }

  /**
   * Returns the view handed to bind; after inflate this is the freshly inflated root, whether or
   * not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from. The
   * root's layout_* attributes therefore take no effect until the caller attaches it with params
   * of its own.
   */
  @NonNull
  public static ListHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater create layout params suited to parent
    // from the root's layout_* attributes without adding the view yet. parent may be null on this
    // line.
    View root = inflater.inflate(R.layout.list_history_date, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true parent must be
    // non-null or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or a detached root, since it only searches the tree under
    // that root.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that holds every required id. A root
   * of another type fails its cast with ClassCastException, while a missing id ends in the
   * NullPointerException at the bottom.
   */
  @NonNull
  public static ListHistoryDateBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path after
    // the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.card_applications;
      // findChildViewById returns null when nothing under rootView has this id. Its result is cast
      // to the declared type, so a view with the right id but a different class throws
      // ClassCastException here instead of taking the missing-id path.
      CardView cardApplications = ViewBindings.findChildViewById(rootView, id);
      if (cardApplications == null) {
        break missingId;
      }

      id = R.id.card_files;
      CardView cardFiles = ViewBindings.findChildViewById(rootView, id);
      if (cardFiles == null) {
        break missingId;
      }

      id = R.id.card_music;
      CardView cardMusic = ViewBindings.findChildViewById(rootView, id);
      if (cardMusic == null) {
        break missingId;
      }

      id = R.id.card_photos;
      CardView cardPhotos = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotos == null) {
        break missingId;
      }

      id = R.id.card_videos;
      CardView cardVideos = ViewBindings.findChildViewById(rootView, id);
      if (cardVideos == null) {
        break missingId;
      }

      id = R.id.card_view_detail;
      CardView cardViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetail == null) {
        break missingId;
      }

      id = R.id.iv_applications_small;
      ImageView ivApplicationsSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationsSmall == null) {
        break missingId;
      }

      id = R.id.iv_delete_check;
      ImageView ivDeleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCheck == null) {
        break missingId;
      }

      id = R.id.iv_files_small;
      ImageView ivFilesSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesSmall == null) {
        break missingId;
      }

      id = R.id.iv_music_small;
      ImageView ivMusicSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSmall == null) {
        break missingId;
      }

      id = R.id.iv_photos_small;
      ImageView ivPhotosSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotosSmall == null) {
        break missingId;
      }

      id = R.id.iv_video_small;
      ImageView ivVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSmall == null) {
        break missingId;
      }

      // The root doubles as the layout field. This cast comes after the card and icon lookups
      // above, so for a root that is not a RelativeLayout, an earlier missing id is still reported
      // first.
      RelativeLayout layout = (RelativeLayout) rootView;

      // Lookups resume after the root cast; order matters only for which missing id gets reported
      // when several are absent.
      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_applications_desc;
      TextView tvApplicationsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsDesc == null) {
        break missingId;
      }

      id = R.id.tv_applications_title;
      TextView tvApplicationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_files_desc;
      TextView tvFilesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesDesc == null) {
        break missingId;
      }

      id = R.id.tv_files_title;
      TextView tvFilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      TextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_photos_desc;
      TextView tvPhotosDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosDesc == null) {
        break missingId;
      }

      id = R.id.tv_photos_title;
      TextView tvPhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists with the expected type.
      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // giving the same object already stored as layout.
      return new ListHistoryDateBinding((RelativeLayout) rootView, cardApplications, cardFiles,
          cardMusic, cardPhotos, cardVideos, cardViewDetail, ivApplicationsSmall, ivDeleteCheck,
          ivFilesSmall, ivMusicSmall, ivPhotosSmall, ivVideoSmall, layout, layoutCard,
          tvApplicationsDesc, tvApplicationsTitle, tvCount, tvDate, tvDeviceName, tvFilesDesc,
          tvFilesTitle, tvHistory, tvMusicDesc, tvMusicTitle, tvPhotosDesc, tvPhotosTitle, tvTime,
          tvTo, tvVideoDesc, tvVideoTitle, tvViewDetail);
    }
    // id still holds the failed lookup. getResourceName turns it into a readable
    // package:type/entry name, for example one ending in id/tv_date when only the date text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id; any ids checked later are not reported until
    // this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
