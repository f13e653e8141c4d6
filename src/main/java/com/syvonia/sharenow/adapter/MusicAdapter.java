/*
 * Shows a list of Application records as rows with the file name and a formatted file date, and
 * opens an audio player dialog for a row's URI when it is tapped. The adapter keeps the caller's
 * list by reference, so the row count and bound items follow whatever that list holds when
 * RecyclerView asks.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivex.sharenow.databinding.ListMusicBinding;
import com.melriren.common.Utils.DialogUtil;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.util.TimeUtils;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MyViewholder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Application> applicationsList;


    public MusicAdapter(ArrayList<Application> applicationsList, Context context) {
        this.context = context;
        // The inflater is built once from the given context and reused for every row created in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
        this.applicationsList = applicationsList;

    }

    @NonNull
    @Override
    public MusicAdapter.MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final ListMusicBinding binding = ListMusicBinding.inflate(inflater, parent, false);
        return new MusicAdapter.MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicAdapter.MyViewholder holder, int position) {
        Application application = applicationsList.get(position);
        holder.bind(application);
    }

    @Override
    public int getItemCount() {
        return applicationsList.size();
    }

    /**
     * Non-static inner class so bind can reach the adapter's context for date formatting and the
     * dialog.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {

        private final ListMusicBinding binding;

        public MyViewholder(@NonNull ListMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(Application application) {

            binding.tvTitle.setText(application.getFileName());
            // String.valueOf turns the formatted result into a String for setText.
            String formatedDate = String.valueOf(TimeUtils.formatDateTime(context, application.getFileDate()));
            binding.tvAlbum.setText(formatedDate);

            // The listener is set again on every bind, so a recycled row opens the item it now
            // shows, not an earlier one.
            binding.musicLayout.setOnClickListener(v -> {
                DialogUtil.Companion.showAudioPlayerDialog(context, "MusicHistoryFragment",
                        application.getUri().toString(), application.getFileName());
            });
        }

    }
}
