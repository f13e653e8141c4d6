/*
 * Lists backup entries, each row showing the entry's id, and passes the chosen entry to the
 * caller's CallBack when that row's restore button is tapped. The list field is public and held by
 * reference, so the row count and bound entries follow that list's current contents.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.gdrive.model.RestoreBackupModel;

import java.util.ArrayList;

public class RestoreDataAdapter extends RecyclerView.Adapter<RestoreDataAdapter.MyViewHolder> {

    Context context;
    public ArrayList<RestoreBackupModel> list;
    CallBack callBack;

    public RestoreDataAdapter(Context context, ArrayList<RestoreBackupModel> list, CallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, and does not attach,
        // since RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_backup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RestoreBackupModel restoreBackupModel = list.get(position);
        holder.tvBackupName.setText(restoreBackupModel.getId());
        // The lambda captures the entry for this position at bind time; rebinding replaces it, so
        // a recycled row reports the entry it now shows.
        holder.llRestoreBtn.setOnClickListener(view -> callBack.onRestoreEventCall(restoreBackupModel));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the entry whose restore button was tapped; the adapter does nothing else with it.
     */
    public interface CallBack {
        void onRestoreEventCall(RestoreBackupModel restoreBackupModel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvBackupName;
        LinearLayout llRestoreBtn;

        /**
         * The two views are looked up once per holder here rather than on every bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBackupName = itemView.findViewById(R.id.tvBackupName);
            llRestoreBtn = itemView.findViewById(R.id.llRestoreBtn);
        }
    }
}
