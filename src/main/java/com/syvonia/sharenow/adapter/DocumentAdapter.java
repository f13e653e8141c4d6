/*
 * Lists document files as rows with a name, a formatted date and an icon picked from the file's
 * MIME type, and opens a file in an app that handles that type when its row is tapped.
 * MimeIconUtils first resolves the type from the item's URI and then maps it to an icon resource;
 * the same type string is reused in the view intent so the icon and the app chosen agree. The list
 * is held by reference and only read.
 */
package com.syvonia.sharenow.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.util.MimeIconUtils;
import com.syvonia.sharenow.util.TimeUtils;

import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.MyViewholder> {


    private ArrayList<Application> applicationsList;
    private Context context;

    public DocumentAdapter(ArrayList<Application> list, Context con) {
        applicationsList = list;
        context = con;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_image, parent
                , false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, final int position) {

        viewholder.tvTitle.setText(applicationsList.get(position).getFileName());
        String messageDate = String.valueOf(TimeUtils.formatDateTime(context, applicationsList.get(position).getFileDate()));

        viewholder.tvDesc.setText(messageDate);

        // Resolved on every bind; the lambda below captures this value instead of looking it up
        // again at click time.
        String mimeType = MimeIconUtils.getMimeType(context, applicationsList.get(position).getUri());
        int resId = MimeIconUtils.loadMimeIcon(mimeType);
        viewholder.image.setImageResource(resId);

        viewholder.itemView.setOnClickListener(view -> {
            try{
                Intent myintent = new Intent();
                myintent.setAction(Intent.ACTION_VIEW);
                // Sets the URI and type together; this call does not let the type be inferred from
                // the URI.
                myintent.setDataAndType(applicationsList.get(position).getUri(), mimeType);
                // Grants the receiving app read access to the content URI for this launch.
                myintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(myintent);

            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return applicationsList.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc;
        ImageView image;

        /**
         * Reuses the image list layout, whose selection marker has no use here and is hidden on
         * creation.
         */
        @SuppressLint("WrongViewCast")
        public MyViewholder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.text);
            image = itemView.findViewById(R.id.image);
            tvDesc = itemView.findViewById(R.id.text2);
            ImageView viewSelected = itemView.findViewById(R.id.view_selected);
            viewSelected.setVisibility(View.GONE);
        }
    }
}
