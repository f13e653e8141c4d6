/*
 * Browses folders with EditableListFragment's list under a breadcrumb bar. onCreate fixes the root
 * and the starting folder from the arguments. goTo moves the current page's selected holders into
 * mSelected, changes mDirectory, rebuilds the breadcrumb and reloads the list.
 * FileListAdapter.onLoad lists mDirectory and reuses any stored holder that is still selected, so
 * a selection survives moving between folders. getSelectedItemList merges the stored holders with
 * the current page, and clearing the selection empties the store.
 */
package com.syvonia.sharenow.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iamhco.android.framework.io.DocumentFile;
import com.ralrivex.sharenow.databinding.LayoutFileExplorerBinding;
import com.ralrivex.sharenow.databinding.ListImageBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.util.FileUtils;
import com.syvonia.sharenow.util.MimeIconUtils;
import com.syvonia.sharenow.util.TimeUtils;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Browses the folders of the storage (or of the folder given in ARG_PATH), folders first, with the
 * path from the top shown above the list. A tap opens a folder. A tap on a file selects it when
 * ARG_SELECT_BY_CLICK is set and the screen has an action mode, and opens it otherwise. Files stay
 * selected while other folders are shown; back goes up a folder until the top.
 */
public class FileExplorerFragment extends EditableListFragment<FileExplorerFragment.FileHolder, GroupEditableListAdapter.GroupViewHolder, FileExplorerFragment.FileListAdapter>
        implements TitleSupport, Activity.OnBackPressedListener {
    public static final String ARG_SELECT_BY_CLICK = "argSelectByClick";
    public static final String ARG_PATH = "argPath";

    /**
     * Keyed by File and kept in insertion order. Holders stay in the map after being unselected,
     * so every read filters on isSelectableSelected.
     */
    private final Map<File, FileHolder> mSelected = new LinkedHashMap<>();
    private final PathAdapter mPathAdapter = new PathAdapter();
    private File mRoot;
    private File mDirectory;
    private boolean mSelectByClick;
    private LayoutFileExplorerBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, select-by-click is off and browsing starts at the external storage
        // folder.
        mSelectByClick = arguments != null && arguments.getBoolean(ARG_SELECT_BY_CLICK);
        String path = arguments == null ? null : arguments.getString(ARG_PATH);

        mRoot = Environment.getExternalStorageDirectory();
        mDirectory = path == null ? mRoot : new File(path);
        // A path that is not a folder starts in its parent folder. For example, /x/Download/a.pdf
        // starts in /x/Download.
        if (!mDirectory.isDirectory() && mDirectory.getParentFile() != null)
            mDirectory = mDirectory.getParentFile();
        // A starting folder outside the storage folder becomes the root itself, so back navigation
        // and the breadcrumb stop there.
        if (!mDirectory.getPath().startsWith(mRoot.getPath()))
            mRoot = mDirectory;
        mPathAdapter.update();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LayoutFileExplorerBinding.inflate(inflater, container, false);
        ViewGroup listContainer = mBinding.fragmentFileexplorerListViewContainer;
        // The base list view is made inside the list container and added to it.
        listContainer.addView(super.onCreateView(inflater, listContainer, savedInstanceState));
        mBinding.fragmentFileexplorerPathresolver.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.fragmentFileexplorerPathresolver.setAdapter(mPathAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyImage(R.drawable.ic_file_download_white_24dp);
        setEmptyText(getString(R.string.text_listEmptyFiles));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPathAdapter is a field that outlives the view, so it is detached from the destroyed
        // bar.
        mBinding.fragmentFileexplorerPathresolver.setAdapter(null);
        mBinding = null;
    }

    @Override
    public FileListAdapter onAdapter() {
        return new FileListAdapter(getActivity());
    }

    /**
     * Shows the folder; the files selected so far stay selected.
     */
    public void goTo(File directory) {
        // Stored before mDirectory changes, because super.getSelectedItemList reads the adapter's
        // current items, which refreshList is about to replace.
        for (FileHolder holder : super.getSelectedItemList())
            mSelected.put(holder.file, holder);
        mDirectory = directory;
        mPathAdapter.update();
        if (mBinding != null)
            mBinding.fragmentFileexplorerPathresolver.scrollToPosition(mPathAdapter.getItemCount() - 1);
        refreshList();
    }

    @Override
    public boolean onBackPressed() {
        File parent = mDirectory.getParentFile();
        // Returns false at the root or at the top of the file system, so the host handles back
        // itself.
        if (mDirectory.equals(mRoot) || parent == null)
            return false;

        goTo(parent);
        return true;
    }

    @Override
    public boolean onDefaultClickAction(GroupEditableListAdapter.GroupViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return false;

        FileHolder item = getAdapter().getItem(position);
        // A folder is always opened, whatever the select-by-click setting.
        if (item.file.isDirectory()) {
            goTo(item.file);
            return true;
        }
        return mSelectByClick && getSelectionConnection() != null
                ? getSelectionConnection().setSelected(holder) : performLayoutClickOpen(holder);
    }

    @Override
    public boolean performLayoutClickOpen(GroupEditableListAdapter.GroupViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return false;

        try {
            startActivity(FileUtils.getOpenIntent(requireContext(), DocumentFile.fromFile(getAdapter().getItem(position).file)));
            return true;
        } catch (Exception e) {
            Toast.makeText(requireContext(), "No application available to view this file", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * The selected files of every folder shown so far.
     */
    @Override
    public List<FileHolder> getSelectedItemList() {
        // The current page's entries replace stored ones for the same File. For example, a.txt
        // selected in /A, then b.txt selected in /B, gives [a.txt, b.txt].
        Map<File, FileHolder> all = new LinkedHashMap<>(mSelected);
        for (FileHolder holder : super.getSelectedItemList())
            all.put(holder.file, holder);

        List<FileHolder> list = new ArrayList<>();
        for (FileHolder holder : all.values())
            if (holder.isSelectableSelected())
                list.add(holder);
        return list;
    }

    @Override
    public void setSelectionAll(SelectionCallback<FileHolder> callback, boolean selected) {
        // Clearing also unselects the holders stored from other folders and empties the map.
        // Selecting all reaches only the current folder's items.
        if (!selected) {
            for (FileHolder holder : mSelected.values())
                holder.setSelectableSelected(false);
            mSelected.clear();
        }
        super.setSelectionAll(callback, selected);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_files);
    }

    public static class FileHolder extends GroupEditableListAdapter.GroupShareable {
        public final File file;

        public FileHolder(File file) {
            // The id is the path's hashCode. A folder has a null mime type and a size of 0.
            super(file.getPath().hashCode(), file.getName(), file.getName(),
                    file.isDirectory() ? null : DocumentFile.fromFile(file).getType(),
                    file.lastModified(), file.isDirectory() ? 0 : file.length(), Uri.fromFile(file));
            this.file = file;
        }

        @Override
        public boolean setSelectableSelected(boolean selected) {
            // Folders can never be selected; for them this returns false without changing
            // anything.
            return !file.isDirectory() && super.setSelectableSelected(selected);
        }
    }

    /**
     * The visible items of the folder shown; a file selected before keeps its holder.
     */
    public class FileListAdapter extends GroupEditableListAdapter<FileHolder, GroupEditableListAdapter.GroupViewHolder> {
        public FileListAdapter(Context context) {
            super(context, MODE_GROUP_BY_NOTHING);
        }

        @Override
        protected void onLoad(GroupLister<FileHolder> lister) {
            // listFiles returns null when the path is not a readable folder, and the list then
            // stays empty. Hidden files are skipped.
            File[] files = mDirectory.listFiles();
            if (files == null)
                return;

            for (File file : files)
                if (!file.isHidden()) {
                    FileHolder holder = mSelected.get(file);
                    // A stored holder is reused only while it is still selected. Otherwise a new,
                    // unselected holder is made.
                    lister.offerObliged(this, holder != null && holder.isSelectableSelected() ? holder : new FileHolder(file));
                }
        }

        /**
         * Never called: a folder's items are not grouped.
         */
        @Override
        protected FileHolder onGenerateRepresentative(String text) {
            return null;
        }

        @Override
        public int compareItems(FileHolder first, FileHolder second) {
            boolean firstIsFolder = first.file.isDirectory();
            // Folders sort before files: folder "z" comes before file "a". Two items of the same
            // kind fall back to the base comparison.
            return firstIsFolder != second.file.isDirectory() ? (firstIsFolder ? -1 : 1) : super.compareItems(first, second);
        }

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupViewHolder(getInflater().inflate(R.layout.list_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            FileHolder item = getItem(position);
            boolean folder = item.file.isDirectory();
            ListImageBinding binding = ListImageBinding.bind(holder.getView());

            binding.text.setText(item.friendlyName);
            // A folder's second line shows its modification date, and a file's shows its size.
            binding.text2.setText(folder ? TimeUtils.formatDateTime(getContext(), item.date)
                    : FileUtils.sizeExpression(item.size, false));
            binding.image.setImageResource(folder ? R.drawable.ic_folder_white : MimeIconUtils.loadMimeIcon(item.mimeType));
            // The tick is shown only for files, and only while select-by-click is on and the
            // screen has an action mode.
            binding.viewSelected.setVisibility(folder || !mSelectByClick || getSelectionConnection() == null
                    ? View.GONE : View.VISIBLE);
            binding.viewSelected.setImageResource(item.isSelectableSelected() ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);
            holder.getView().setSelected(item.isSelectableSelected());
            // The listener is set again on each bind. onDefaultClickAction reads the holder's
            // position when the click happens.
            holder.itemView.setOnClickListener(v -> onDefaultClickAction(holder));
        }
    }

    /**
     * The folders from the top to the one shown; a tap goes to that folder.
     */
    private class PathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<File> mPath = new ArrayList<>();

        void update() {
            mPath.clear();
            // Walks up from mDirectory to mRoot, putting each folder first. With root /r and
            // folder /r/a/b this gives [/r, /r/a, /r/a/b]. A folder outside mRoot is walked up
            // until getParentFile returns null.
            for (File directory = mDirectory; directory != null;
                 directory = directory.equals(mRoot) ? null : directory.getParentFile())
                mPath.add(0, directory);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            File directory = mPath.get(position);
            ((TextView) holder.itemView).setText(position == 0 ? getString(R.string.text_files) : "› " + directory.getName());
            holder.itemView.setOnClickListener(v -> goTo(directory));
        }

        @Override
        public int getItemCount() {
            return mPath.size();
        }
    }
}
