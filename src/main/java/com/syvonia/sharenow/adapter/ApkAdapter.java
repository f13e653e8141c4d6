/*
 * Binds a list of Application records that point at package archive files to rows showing the file
 * name, its formatted date and the icon read from the archive. Tapping a row hands the archive's
 * URI to the system as an installable package. The list and context passed to the constructor are
 * kept by reference, not copied, so getItemCount and every bind read the caller's current list.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.util.TimeUtils;

import java.util.ArrayList;

public class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.MyViewholder> {

    /**
     * Shared with the caller; each bind and click reads it by adapter position.
     */
    private ArrayList<Application> applicationsList;
    private Context context;

    public ApkAdapter(ArrayList<Application> list, Context con) {
        applicationsList = list;
        context = con;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_apk_layout, parent
                , false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, final int position) {
        viewholder.tvTitle.setText(applicationsList.get(position).getFileName());
        String fileDate= String.valueOf( TimeUtils.formatDateTime(context,applicationsList.get(position).getFileDate()));
        viewholder.tvDesc.setText(fileDate);

        try {
            // Flags 0 asks only for basic package data; a file that cannot be parsed as an archive
            // yields null and falls into the tinted branch below.
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(applicationsList.get(position).getFilePath(), 0);
            if (packageInfo != null && packageInfo.packageName != null) {
                // The icon is loaded from the archive itself. Without its application info, the icon
                // is looked up by package name among installed apps; if that package is not installed,
                // this throws NameNotFoundException and the catch applies the same tint.
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                Drawable drawable;
                if (appInfo != null) {
                    // An uninstalled archive carries no source paths, and loadIcon resolves the
                    // icon resource through these two fields, so both are pointed at the file
                    // before loading.
                    appInfo.sourceDir = applicationsList.get(position).getFilePath();
                    appInfo.publicSourceDir = applicationsList.get(position).getFilePath();
                    drawable = appInfo.loadIcon(context.getPackageManager());
                } else {
                    drawable = context.getPackageManager().getApplicationIcon(packageInfo.packageName);
                }
                viewholder.imageView.setImageDrawable(drawable);
            } else {
                // MULTIPLY tints whatever drawable the image view already holds from the layout or
                // an earlier bind, rather than replacing it.
                viewholder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorApplicationTab), PorterDuff.Mode.MULTIPLY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            viewholder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorApplicationTab), PorterDuff.Mode.MULTIPLY);
            e.printStackTrace();
        }

        // The position is captured when the row is bound, so the click opens the item that was at
        // that index then.
        viewholder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(applicationsList.get(position).getUri(), "application/vnd.android.package-archive");
            // Lets the package installer read the archive through a content URI it would otherwise
            // have no access to.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return applicationsList.size();
    }

    /**
     * Looks up the title, date and icon views once per inflated row so rebinding does not search
     * the layout again.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc;
        private ImageView imageView;

        public MyViewholder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.text);
            tvDesc = itemView.findViewById(R.id.text2);
            imageView = itemView.findViewById(R.id.image);
        }
    }

}
