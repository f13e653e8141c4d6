/*
 * load returns a copy of the given list when there is one, and otherwise the base class's load.
 * onLoad walks the package manager and offers one holder per usable package to the lister. Rows
 * are either title rows, made by onGenerateRepresentative, or app rows bound from a PackageHolder.
 * Selection lives on each PackageHolder: the click handler flips it, redraws that row and reports
 * the current position to the transfer selection listener.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriren.common.AnalyticsManager;
import com.ralrivex.sharenow.databinding.ListImageBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.FileUtils;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installed applications, each sent as its APK. The list is the one handed in, in its order, or,
 * when none is, the installed apps (system apps only with the show_system_apps preference). A tap
 * on a row flips its selection and reports the row and the new state.
 */
public class ApplicationListAdapter extends GroupEditableListAdapter<ApplicationListAdapter.PackageHolder, GroupEditableListAdapter.GroupViewHolder> {
    /**
     * Null when the caller hands no list; load then uses the base class's path instead.
     */
    private final List<PackageHolder> mApplicationList;
    private final TransferSelectionListener mTransferSelectionListener;

    public ApplicationListAdapter(Context context, List<PackageHolder> applicationList, TransferSelectionListener transferSelectionListener) {
        super(context, MODE_GROUP_BY_NOTHING);
        mApplicationList = applicationList;
        mTransferSelectionListener = transferSelectionListener;
    }

    @Override
    public List<PackageHolder> load() {
        // A copy, so changes to the loaded list leave the caller's list untouched.
        return mApplicationList != null ? new ArrayList<>(mApplicationList) : super.load();
    }

    @Override
    protected void onLoad(GroupLister<PackageHolder> lister) {
        PackageManager packageManager = getContext().getPackageManager();
        // Read on every load, so a change to the preference takes effect on the next reload.
        boolean showSystemApps = AppUtils.getDefaultPreferences(getContext()).getBoolean("show_system_apps", false);

        for (PackageInfo info : packageManager.getInstalledPackages(PackageManager.GET_META_DATA)) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Entries without application info or an APK path are skipped, since the holder reads
            // that file. For example, an app with FLAG_SYSTEM set is skipped while
            // show_system_apps is false, but one without the flag is kept.
            if (appInfo == null || appInfo.sourceDir == null
                    || ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && !showSystemApps))
                continue;

            // The label is turned into plain text here and becomes both the row title and the
            // start of the sent file name.
            lister.offerObliged(this, new PackageHolder(String.valueOf(appInfo.loadLabel(packageManager)), appInfo,
                    info.versionName, info.packageName, new File(appInfo.sourceDir)));
        }
    }

    @Override
    protected PackageHolder onGenerateRepresentative(String text) {
        // Title rows carry only their text and have no app info.
        return new PackageHolder(text);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title rows use the list title layout with its text view; all other rows use the image
        // row layout.
        if (viewType == VIEW_TYPE_REPRESENTATIVE)
            return new GroupViewHolder(getInflater().inflate(R.layout.layout_list_title, parent, false), R.id.layout_list_title_text);

        return new GroupViewHolder(getInflater().inflate(R.layout.list_image, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        PackageHolder object = getItem(position);
        // When tryBinding reports true, the row is fully bound and the app-row binding below is
        // skipped.
        if (holder.tryBinding(object))
            return;

        ListImageBinding binding = ListImageBinding.bind(holder.getView());
        binding.text.setText(object.friendlyName);
        // A null version shows as empty text, next to the APK size formatted by sizeExpression.
        binding.text2.setText(getContext().getString(R.string.text_appVersionSize, object.version == null ? "" : object.version,
                FileUtils.sizeExpression(object.size, false)));
        // The icon is loaded from the package manager on every bind, on the main thread.
        binding.image.setImageDrawable(object.appInfo.loadIcon(getContext().getPackageManager()));
        binding.viewSelected.setImageResource(object.isSelectableSelected() ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);
        holder.getView().setSelected(object.isSelectableSelected());

        View.OnClickListener toggle = v -> {
            // The position is read at click time rather than captured, because rows can move after
            // binding. NO_POSITION means the row is no longer bound, so the click is ignored.
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION)
                return;
            boolean selected = !object.isSelectableSelected();
            object.setSelectableSelected(selected);
            // Rebinding this row updates the tick image and the view's selected state from the
            // flipped flag.
            notifyItemChanged(current);
            AnalyticsManager.getInstance().sendAnalytics("selection_" + selected, "item_application_selection");
            if (mTransferSelectionListener != null)
                mTransferSelectionListener.onItemSelection(current, selected);
        };
        // The row and its tick share one listener, so a tap on either flips the selection once.
        holder.itemView.setOnClickListener(toggle);
        binding.viewSelected.setOnClickListener(toggle);
    }

    public static class PackageHolder extends GroupShareable {
        public ApplicationInfo appInfo;
        public String version;
        public String packageName;

        public PackageHolder(String representativeText) {
            super(VIEW_TYPE_REPRESENTATIVE, representativeText);
        }

        /**
         * Sent as "label_version.apk", read from the installed APK file.
         */
        public PackageHolder(String friendlyName, ApplicationInfo appInfo, String version, String packageName, File executableFile) {
            // The id is the package name's hash, so a package keeps the same id across loads. The
            // sent name joins label and version: label Notes with version 1.2 gives Notes_1.2.apk,
            // and a null version gives Notes_.apk. Date, size and Uri come from the APK file.
            super(packageName.hashCode(), friendlyName, friendlyName + "_" + (version == null ? "" : version) + ".apk",
                    "application/vnd.android.package-archive", executableFile.lastModified(),
                    executableFile.length(), Uri.fromFile(executableFile));
            this.appInfo = appInfo;
            this.version = version;
            this.packageName = packageName;
        }
    }
}
