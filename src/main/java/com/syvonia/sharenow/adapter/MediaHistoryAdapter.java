/*
 * Each Application entry in the given list is bound to a grid cell, with Glide loading its
 * thumbnail from the entry's Uri. A click builds an intent whose extra keys depend on isVideo and
 * match the keys the image and video viewers read. The list is stored as given, not copied, so
 * later changes to it appear only after the caller notifies the adapter.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melriren.common.AnalyticsManager;
import com.ralrivex.sharenow.databinding.ListImageGridBinding;
import com.syvonia.sharenow.activity.viewrs.ImageViewerActivity;
import com.syvonia.sharenow.activity.viewrs.VideoViewerActivity;
import com.syvonia.sharenow.models.Application;

import java.util.ArrayList;

/**
 * Received images or videos as a grid of thumbnails; a tap opens the item in the app's image or
 * video viewer.
 */
public class MediaHistoryAdapter extends RecyclerView.Adapter<MediaHistoryAdapter.MyViewholder> {

    private final ArrayList<Application> mediaList;
    private final Context context;
    /**
     * One flag chooses the viewer class, the extra keys and the analytics label, so each adapter
     * shows a single kind of media.
     */
    private final boolean isVideo;

    public MediaHistoryAdapter(ArrayList<Application> mediaList, Context context, boolean isVideo) {
        this.mediaList = mediaList;
        this.context = context;
        this.isVideo = isVideo;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ListImageGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        Application media = mediaList.get(position);
        // override(300) asks for a 300 by 300 pixel image and centerCrop fills the cell, so
        // full-size media is not decoded for small thumbnails.
        Glide.with(context)
                .load(media.getUri())
                .override(300)
                .centerCrop()
                .into(holder.binding.image);

        holder.itemView.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", isVideo ? "btn_video_history_item" : "btn_image_history_item");
            Intent intent = new Intent(context, isVideo ? VideoViewerActivity.class : ImageViewerActivity.class);
            // The Uri is passed as text; each viewer parses it back with Uri.parse.
            intent.putExtra(isVideo ? "vid_path" : "img_path", media.getUri().toString());
            intent.putExtra(isVideo ? "vid_name" : "img_name", media.getFileName());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, read on every call.
        return mediaList.size();
    }

    public static class MyViewholder extends RecyclerView.ViewHolder {
        private final ListImageGridBinding binding;

        public MyViewholder(@NonNull ListImageGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Received items are only viewed here, so the selection tick is hidden.
            binding.selectorContainer.setVisibility(View.GONE);
        }
    }
}
