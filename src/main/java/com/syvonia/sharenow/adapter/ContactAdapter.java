/*
 * Shows contact backup entries as rows with a name, a formatted date and a fixed call icon, each
 * with a restore button. The adapter does no restoring itself: a tap passes that entry's file path
 * to the ContactsListener given by the caller, which does the work. The list is held by reference
 * and only read here.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.fragment.ContactFragment;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.util.TimeUtils;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewholder> {


    private ArrayList<Application> contactsList;
    private Context context;
    /**
     * Called without a null check from every restore button, so it must be set before any button
     * can be tapped.
     */
    private ContactFragment.ContactsListener listener;

    public ContactAdapter(ArrayList<Application> list, Context con,
                          ContactFragment.ContactsListener listener) {
        contactsList = list;
        context = con;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sms, parent
                , false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, final int position) {

        viewholder.tvTitle.setText(contactsList.get(position).getFileName());
        // The date text comes from TimeUtils using the bound item's date value.
        String messageDate= String.valueOf( TimeUtils.formatDateTime(context,contactsList.get(position).getFileDate()));
        viewholder.tvDesc.setText(messageDate);
        // Every row gets the same icon whatever the file is.
        viewholder.imageView.setImageResource(R.drawable.ic_call_new);
        // A new listener is set on each bind, replacing the one left from the row's previous item;
        // the position is fixed at bind time.
        viewholder.btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the file path, not the URI the other adapters use.
                listener.restoreContact(contactsList.get(position).getFilePath());
            }
        });


    }

    @Override
    public int getItemCount() {
        return contactsList.size();
    }

    /**
     * Caches the two text views, the restore button and the icon for one row.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc;
        Button btnRestore;
        ImageView imageView;

        public MyViewholder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.text);
            tvDesc = itemView.findViewById(R.id.text2);
            btnRestore = itemView.findViewById(R.id.btn_restore);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
