/*
 * Lists contacts to pick for sending, each row showing a name, an album name and a mime-type icon
 * with a selection tick. Rows are read by position straight from the list given to the
 * constructor. onLoad separately copies the non-header entries, with formatted dates, into the
 * GroupLister used by the base adapter. Tapping a row opens the contact URI in an external viewer.
 * Tapping the tick or its container flips the entry's selected flag, rebinds that row and reports
 * the position and new state to the TransferSelectionListener.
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
import com.syvonia.share.now.R;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.util.MimeIconUtils;
import com.syvonia.sharenow.util.TimeUtils;
import com.syvonia.sharenow.widget.GalleryGroupEditableListAdapter;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;

/**
 * Flat contact list with no header rows: getItemViewType always returns VIEW_TYPE_DEFAULT, so every row uses
 * list_image.
 */
public class SendContactsListAdapter extends GalleryGroupEditableListAdapter<SendContactsListAdapter.ContactHolder, GroupEditableListAdapter.GroupViewHolder> {


    /**
     * Used for Toasts and for starting the viewer activity.
     */
    private Context context;
    /**
     * Backing list for count and binding, shared with the caller rather than copied.
     */
    private ArrayList<ContactHolder> contactHolderList;
    private TransferSelectionListener transferSelectionListener;

    public SendContactsListAdapter(Context context, ArrayList<ContactHolder> contactHolderList, TransferSelectionListener transferSelectionListener) {
        // The grouping mode is handed to the base adapter, which also receives the context.
        super(context, GalleryGroupEditableListAdapter.MODE_GROUP_BY_ALBUM);
        this.context = context;
        this.contactHolderList = contactHolderList;
        this.transferSelectionListener = transferSelectionListener;
    }


    @Override
    protected void onLoad(GroupLister<ContactHolder> lister) {
        // Entries with representativeText are headers and are skipped, so only real contacts are
        // offered to the lister.
        for (ContactHolder holder : contactHolderList) {
            if (holder.representativeText == null) {
                // A fresh holder is built from the entry's fields, so the lister gets new objects,
                // and the selection state is not among the copied fields.
                ContactHolder contactHolder = new ContactHolder(
                        holder.id,
                        holder.friendlyName,
                        holder.fileName,
                        holder.albumName,
                        holder.mimeType,
                        holder.date,
                        holder.size,
                        holder.uri);
                // dateTakenString is set only on these copies; entries in contactHolderList keep
                // whatever value they had, and rows here show albumName rather than this date.
                contactHolder.dateTakenString = String.valueOf(TimeUtils.formatDateTime(getContext(), contactHolder.date));
                lister.offerObliged(this, contactHolder);
            }
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(getInflater().inflate(R.layout.list_image, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which indexes the list without a
        // check, is never called.
        return contactHolderList != null ? contactHolderList.size() : 0;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        try {
            // There is no tryBinding call, so every entry, including any header, is bound as a
            // contact row.
            ContactHolder contact = contactHolderList.get(position);

            View view = holder.getView();
            ImageView imageView = view.findViewById(R.id.image);
            TextView line1View = view.findViewById(R.id.text);
            TextView line2View = view.findViewById(R.id.text2);
            FrameLayout selectorContainer= view.findViewById(R.id.selectorContainer);
            ImageView viewSelected= view.findViewById(R.id.view_selected);


            line1View.setText(contact.friendlyName);
            line2View.setText(contact.albumName);
            // Marking the root as selected lets state-based drawables follow the selection
            // together with the tick icon.
            view.setSelected(contact.isSelectableSelected());

            viewSelected.setImageResource(contact.isSelectableSelected() ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);
            imageView.setImageResource(MimeIconUtils.loadMimeIcon(contact.mimeType));

            holder.itemView.setOnClickListener(view1 -> {
                try {
                    // A URI with no path shows a Toast and skips both the analytics event and the
                    // intent.
                    if (contact.uri.getPath() == null) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AnalyticsManager.getInstance().sendAnalytics("contact_open", "btn_contact_preview");
                    Intent browse = new Intent(Intent.ACTION_VIEW);
                    browse.setDataAndType(contact.uri, contact.mimeType);
                    // The read grant lets the receiving app open a content URI that this app can
                    // read.
                    browse.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(browse);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No application available to view this file", Toast.LENGTH_SHORT).show();
                }

            });
            // Toggle example: an unselected contact becomes selected, notifyItemChanged rebinds
            // the row so the tick switches to ic_selected_tick, and the listener receives
            // (position, true).
            viewSelected.setOnClickListener(view1 -> {
                AnalyticsManager.getInstance().sendAnalytics("selection", "item_contact_selection");
                contact.setSelectableSelected(!contact.isSelectableSelected());
                notifyItemChanged(position);
                transferSelectionListener.onItemSelection(position, contact.isSelectableSelected());
            });
            // Repeats the tick's toggle so the larger container area also selects.
            selectorContainer.setOnClickListener(view1 -> {
                AnalyticsManager.getInstance().sendAnalytics("selection", "item_contact_selection");
                contact.setSelectableSelected(!contact.isSelectableSelected());
                notifyItemChanged(position);
                transferSelectionListener.onItemSelection(position, contact.isSelectableSelected());
            });
        } catch (Exception e) {
            // Any failure while binding is only printed, and the row keeps whatever was set before
            // the failure.
            e.printStackTrace();
        }
    }

    @Override
    protected ContactHolder onGenerateRepresentative(String text) {
        // Creates a header entry that carries only the given text.
        return new ContactHolder(text);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }

    @Override
    public boolean isGridSupported() {
        // False keeps this adapter in list form.
        return false;
    }

    public static class ContactHolder
            extends GalleryGroupShareable {

        /**
         * Holds the formatted date, filled in by onLoad on its copies.
         */
        public String dateTakenString;

        public ContactHolder(String text) {
            // VIEW_TYPE_REPRESENTATIVE together with the text marks this holder as a header entry.
            super(VIEW_TYPE_REPRESENTATIVE, text);
        }

        public ContactHolder(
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
