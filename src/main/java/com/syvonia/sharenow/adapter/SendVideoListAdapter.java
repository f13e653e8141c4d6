/*
 * Shows videos as grid cells grouped by date under header rows, with thumbnails loaded through
 * Glide. Each cell opens a full-screen viewer on tap and has a selector that toggles the item for
 * transfer. The base lister is filled from videoList in onLoad, while item count, view type and
 * binding read videoList by position. Every selection change is reported to the
 * TransferSelectionListener as a +1 or -1 step, along with an analytics event.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralrivex.sharenow.databinding.ListVideoGridBinding;
import com.melriren.common.AnalyticsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.viewrs.VideoViewerActivity;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.util.FileUtils;
import com.syvonia.sharenow.util.TimeUtils;
import com.syvonia.sharenow.widget.GalleryGroupEditableListAdapter;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;

/**
 * Video grid grouped under title rows, with the same header scheme (VIEW_TYPE_REPRESENTATIVE) as the music
 * list.
 */
public class SendVideoListAdapter extends GalleryGroupEditableListAdapter<SendVideoListAdapter.VideoHolder, GroupEditableListAdapter.GroupViewHolder>
        {
    /**
     * A public constant; the view types this adapter returns come from VIEW_TYPE_REPRESENTATIVE
     * and VIEW_TYPE_DEFAULT instead.
     */
    public static final int VIEW_TYPE_TITLE = 1;
    private ArrayList<VideoHolder> videoList;
    private Context context;
    private TransferSelectionListener transferSelectionListener;

    public SendVideoListAdapter(Context context, ArrayList<SendVideoListAdapter.VideoHolder> videoList, TransferSelectionListener transferSelectionListener) {
        // Grouping starts in the base adapter's date mode.
        super(context, GroupEditableListAdapter.MODE_GROUP_BY_DATE);
        this.context = context;
        this.videoList = videoList;
        this.transferSelectionListener = transferSelectionListener;
    }

    @Override
    public int getItemCount() {
        return videoList != null ? videoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Header cells are the entries that carry representativeText; every other entry gets the
        // grid cell layout.
        return videoList.get(position).representativeText != null
                ? VIEW_TYPE_REPRESENTATIVE : VIEW_TYPE_DEFAULT;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_REPRESENTATIVE)
            return new GroupViewHolder(getInflater()
                    .inflate(R.layout.layout_list_title, parent, false), R.id.layout_list_title_text);

        return new GroupViewHolder(getInflater()
                .inflate(R.layout.list_video_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        try {
            VideoHolder object = videoList.get(position);
            View view = holder.getView();

            // A false result from tryBinding means the holder did not bind this entry itself, so
            // it is bound as a video cell.
            if (holder.tryBinding(object)) {
                //pass
            } else {
                ListVideoGridBinding binder = ListVideoGridBinding.bind(view);
                binder.tvDuration.setText(object.duration);
                binder.tvSize.setText(FileUtils.sizeExpression(object.size, false));
                view.setSelected(object.isSelectableSelected());

                // The thumbnail is decoded at an override size of 300 pixels and centre-cropped
                // into the cell, so large videos never load at full size.
                Glide.with(getContext())
                        .load(object.uri)
                        .override(300)
                        .centerCrop()
                        .into(binder.image);

                // Tapping the cell opens VideoViewerActivity, passing the uri string as "vid_path"
                // and the file name as "vid_name".
                holder.itemView.setOnClickListener(view1 -> {
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    analyticsManager.sendAnalytics("video_viewing", "btn_video_preview");
                    Intent intent = new Intent(getContext(), VideoViewerActivity.class);
                    intent.putExtra("vid_path", object.uri.toString());
                    intent.putExtra("vid_name", object.fileName);
                    context.startActivity(intent);
                });

                // The selector is looked up inside selectorContainer; its click flips the stored
                // selection and redraws the cell through notifyItemChanged.
                binder.selectorContainer.findViewById(R.id.selector).setOnClickListener(v -> {
                    boolean isSelected = !object.isSelectableSelected();
                    object.setSelectableSelected(isSelected);
                    notifyItemChanged(position);
                    // Reports a +1 step on select and -1 on deselect, keeping the listener's
                    // running count matched to the cells.
                    int number = isSelected ? 1 : -1;
                    transferSelectionListener.onItemSelection(number, isSelected);
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    analyticsManager.sendAnalytics("selection_" + isSelected, "item_video_selection");
                });
            }
        } catch (Exception e) {
            // A binding failure prints the stack trace and leaves the cell partly bound.
            e.printStackTrace();
        }
    }

    @Override
    protected void onLoad(GroupLister<VideoHolder> lister) {
        for (VideoHolder object : videoList) {
            // Every entry is offered as a copy built from durationLong, so the formatted duration
            // is worked out again from the raw value.
            lister.offerObliged(this, new VideoHolder(object.id, object.friendlyName, object.fileName,
                    object.albumName, object.mimeType, object.durationLong, object.date, object.size, object.uri));
        }
    }

    @Override
    protected VideoHolder onGenerateRepresentative(String s) {
        return new VideoHolder(s);
    }

    @Override
    public boolean isGridSupported() {
        // Reports grid support to the base adapter.
        return true;
    }

    public static class VideoHolder extends GalleryGroupShareable {
        public String duration;
        public long durationLong;

        public VideoHolder(long id, String friendlyName, String name, String albumName, String mimeType,
                           long duration, long dateCreated, long size, Uri uri) {
            super(id, friendlyName, name, albumName, mimeType, dateCreated, size, uri);
            // Keeps the duration both as text from TimeUtils.getDuration, shown in the cell, and
            // as the raw long that onLoad passes on when copying.
            this.duration = TimeUtils.getDuration(duration);
            this.durationLong = duration;
        }

        /*
         * For representative
         */
        public VideoHolder(String representativeText) {
            // Header entries hold only their label; duration and durationLong keep their default
            // values.
            super(VIEW_TYPE_REPRESENTATIVE, representativeText);
        }
    }

    /**
     * Groups a folder name, a selection flag and the videos in that folder.
     */
    public static class VideoDataHolder {
        private String folderName;
        private boolean isSelected;
        private ArrayList<VideoHolder> videoList;

        public VideoDataHolder(String folderName, boolean isSelected, ArrayList<VideoHolder> videoList) {
            this.folderName = folderName;
            this.isSelected = isSelected;
            this.videoList = videoList;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public ArrayList<VideoHolder> getVideoList() {
            return videoList;
        }

        public void setVideoList(ArrayList<VideoHolder> videoList) {
            this.videoList = videoList;
        }
    }
}
