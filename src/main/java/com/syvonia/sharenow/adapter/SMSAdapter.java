/*
 * Shows a list of SMS backup files in a RecyclerView, each row with its file name, a formatted
 * backup date and a restore button. The adapter keeps the list handed in by its creator and reads
 * it by position on every bind. Pressing restore passes that entry's file path to the
 * SmsFragment.SmsListener, which performs the restore.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.fragment.SmsFragment;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.util.TimeUtils;

import java.util.ArrayList;

public class SMSAdapter extends RecyclerView.Adapter<SMSAdapter.MyViewholder> {

    private SmsFragment.SmsListener listener;
    private Context context;
    private ArrayList<Application> smsList;

    public SMSAdapter(ArrayList<Application> smsList, Context context, SmsFragment.SmsListener listener) {
        this.smsList = smsList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the list_sms layout params take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sms, parent, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewholder viewholder, final int position) {
        viewholder.tvTitle.setText(smsList.get(position).getFileName());
        // formatDateTime turns the entry's file date into display text for the context's locale,
        // and String.valueOf makes it a String for setText.
        String bkupDate = String.valueOf(TimeUtils.formatDateTime(context, smsList.get(position).getFileDate()));
        viewholder.tvDesc.setText(bkupDate);

        viewholder.btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this row was bound, so the path sent is that
                // of the entry at that index at bind time.
                listener.restoreSms(smsList.get(position).getFilePath());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in; changes to that list show only after the adapter
        // is notified.
        return smsList.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvDesc;
        Button btnRestore;

        public MyViewholder(@NonNull View view) {
            super(view);
            // The ids text, text2 and btn_restore must exist in list_sms, or these fields stay
            // null and binding throws.
            tvTitle = view.findViewById(R.id.text);
            tvDesc = view.findViewById(R.id.text2);
            btnRestore = view.findViewById(R.id.btn_restore);
        }
    }
}
