/*
 * Lists documents to pick for sending, mixing header rows with file rows that show a name, a date
 * and a mime icon with a selection tick. getItemViewType and onCreateViewHolder choose the layout
 * for each entry, and onBindViewHolder lets tryBinding handle headers before it fills in file
 * rows. Tapping a row previews the file according to its mime type: audio in a dialog, images and
 * videos in the app's viewer activities, and anything else through an external ACTION_VIEW app.
 * Selection toggles flip the entry's flag, rebind the row and report the position and new state to
 * the TransferSelectionListener.
 */
package com.syvonia.sharenow.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melriren.common.AnalyticsManager;
import com.melriren.common.Utils.DialogUtil;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.viewrs.ImageViewerActivity;
import com.syvonia.sharenow.activity.viewrs.VideoViewerActivity;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.util.MimeIconUtils;
import com.syvonia.sharenow.util.TimeUtils;
import com.syvonia.sharenow.widget.GalleryGroupEditableListAdapter;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;

/**
 * Document list that can mix header rows (VIEW_TYPE_REPRESENTATIVE) with file rows (VIEW_TYPE_DEFAULT).
 */
public class SendDocumentListAdapter extends GalleryGroupEditableListAdapter<SendDocumentListAdapter.FileHolder, GroupEditableListAdapter.GroupViewHolder> {


    private Context context;
    /**
     * Backing list read by position for count, view type and binding; it may hold header entries
     * as well as files.
     */
    private ArrayList<FileHolder> imageHolders;
    private TransferSelectionListener transferSelectionListener;

    public SendDocumentListAdapter(Context context, ArrayList<FileHolder> imageHolders, TransferSelectionListener transferSelectionListener) {
        // The grouping mode and context go to the base adapter, and this class keeps its own copy
        // of the context for Toasts and activity starts.
        super(context, GalleryGroupEditableListAdapter.MODE_GROUP_BY_ALBUM);
        this.context = context;
        this.imageHolders = imageHolders;
        this.transferSelectionListener = transferSelectionListener;
    }


    @Override
    protected void onLoad(GroupLister<FileHolder> lister) {
        // Header entries are skipped, so only files are offered to the lister.
        for (FileHolder holder : imageHolders) {
            if (holder.representativeText == null) {
                FileHolder fileHolder = new FileHolder(
                        holder.id,
                        holder.friendlyName,
                        holder.fileName,
                        holder.albumName,
                        holder.mimeType,
                        holder.date,
                        holder.size,
                        holder.uri);
                // The date is formatted only on these copies. Rows bind dateTakenString from the
                // entries in imageHolders, so a row shows a date only if its entry already carries
                // one.
                fileHolder.dateTakenString = String.valueOf(TimeUtils.formatDateTime(getContext(), fileHolder.date));
                lister.offerObliged(this, fileHolder);
            }
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_REPRESENTATIVE comes from getItemViewType for header entries and gets the title layout,
        // whose text view id is passed to the holder. All other types get list_image.
        if (viewType == VIEW_TYPE_REPRESENTATIVE)
            return new GroupViewHolder(getInflater().inflate(R.layout.layout_list_title, parent, false), R.id.layout_list_title_text);
        else
            return new GroupViewHolder(getInflater().inflate(R.layout.list_image, parent, false));
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so getItemViewType and onBindViewHolder, which index
        // the list without a check, are never called.
        return imageHolders != null ? imageHolders.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with representativeText are headers (VIEW_TYPE_REPRESENTATIVE). All others are files (VIEW_TYPE_DEFAULT).
        return imageHolders.get(position).representativeText != null ? VIEW_TYPE_REPRESENTATIVE : VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        try {
            FileHolder file = imageHolders.get(position);
            View view = holder.getView();
            // When tryBinding returns true, the row counts as bound and the file-row setup below
            // is skipped; header entries stop here.
            if (holder.tryBinding(file))
                return;
            ImageView imageView = view.findViewById(R.id.image);
            TextView line1View = view.findViewById(R.id.text);
            TextView line2View = view.findViewById(R.id.text2);
            FrameLayout selectorContainer= view.findViewById(R.id.selectorContainer);
            ImageView viewSelected= view.findViewById(R.id.view_selected);

            line1View.setText(file.friendlyName);
            // A null dateTakenString makes TextView show empty text.
            line2View.setText(file.dateTakenString);
            view.setSelected(file.isSelectableSelected());


            imageView.setImageResource(MimeIconUtils.loadMimeIcon(file.mimeType));
            viewSelected.setImageResource(file.isSelectableSelected() ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);

            holder.itemView.setOnClickListener(view1 -> {
                try {
                    // A URI with no path shows a Toast and opens nothing.
                    if (file.uri.getPath() == null) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Checks run in order and match substrings. For example, "audio/mpeg" goes to
                    // the dialog and "image/png" goes to ImageViewerActivity, while
                    // "application/pdf" matches none and falls through to the external viewer.
                    // mimeType must be non-null, because contains on null throws an exception that
                    // this catch does not handle.
                    if (file.mimeType.contains("audio")){
                        // The dialog gets the URI as a string and the file name, along with the
                        // tag string "ViewTransferFragment".
                        DialogUtil.Companion.showAudioPlayerDialog(context,"ViewTransferFragment",file.uri.toString(),file.fileName);
                    }
                    else if (file.mimeType.contains("image")) {
                        Intent i = new Intent(context, ImageViewerActivity.class);
                        // The URI goes as a string under "img_path" and the name under "img_name".
                        i.putExtra("img_path", file.uri.toString());
                        i.putExtra("img_name", file.fileName);
                        context.startActivity(i);
                    } else if (file.mimeType.contains("video")) {
                        Intent i = new Intent(context, VideoViewerActivity.class);
                        // Videos use the same scheme under "vid_path" and "vid_name".
                        i.putExtra("vid_path", file.uri.toString());
                        i.putExtra("vid_name", file.fileName);
                        context.startActivity(i);
                    } else {
                        // The analytics event is sent only for documents opened in an external
                        // app.
                        AnalyticsManager.getInstance().sendAnalytics("open_document", "btn_document_preview");
                        Intent browse = new Intent(Intent.ACTION_VIEW);
                        browse.setDataAndType(file.uri, file.mimeType);
                        // The read grant lets the external app open a content URI that this app
                        // can read.
                        browse.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(browse);
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No application available to view this file", Toast.LENGTH_SHORT).show();
                }

            });
            viewSelected.setOnClickListener(view1 -> {
                AnalyticsManager.getInstance().sendAnalytics("selection", "item_document_selection");
                // notifyItemChanged rebinds the row so the tick icon and selected state redraw,
                // and only then does the listener receive the position and new value.
                file.setSelectableSelected(!file.isSelectableSelected());
                notifyItemChanged(position);
                transferSelectionListener.onItemSelection(position, file.isSelectableSelected());
            });
            // Repeats the tick's toggle so the larger container area also selects.
            selectorContainer.setOnClickListener(view1 -> {
                AnalyticsManager.getInstance().sendAnalytics("selection", "item_document_selection");
                file.setSelectableSelected(!file.isSelectableSelected());
                notifyItemChanged(position);
                transferSelectionListener.onItemSelection(position, file.isSelectableSelected());
            });
        } catch (Exception e) {
            // A failure while binding is only printed, and the row keeps whatever was set before
            // it.
            e.printStackTrace();
        }
    }

    @Override
    protected FileHolder onGenerateRepresentative(String text) {
        // Creates a header entry carrying only the given text.
        return new FileHolder(text);
    }

    @Override
    public boolean isGridSupported() {
        // False keeps this adapter in list form.
        return false;
    }

    public static class FileHolder
            extends GalleryGroupShareable {

        /**
         * Formatted date shown as the second line of a file row.
         */
        public String dateTakenString;

        /**
         * Header constructor. The VIEW_TYPE_REPRESENTATIVE passed here matches the view type getItemViewType returns
         * for headers.
         */
        public FileHolder(String text) {
            super(VIEW_TYPE_REPRESENTATIVE, text);
        }

        public FileHolder(
                long id,
                String friendlyName,
                String fileName,
                String albumName,
                String mimeType,
                long date,
                long size,
                Uri uri) {
            super(id, friendlyName, fileName, albumName, mimeType, date, size, uri);
        }

    }
}
