/*
 * Shows images to pick for sending as a grid of thumbnails with optional header rows. Entries are
 * read by position from the constructor's list. Headers go through tryBinding, and image cells
 * load a 300-pixel, center-cropped thumbnail with Glide. Tapping a cell opens ImageViewerActivity
 * with the image URI and name. Tapping the selector toggles selection and reports +1 or -1 with
 * the new state to the TransferSelectionListener, where the contact and document adapters report
 * the position instead.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ralrivex.sharenow.databinding.ListImageGridBinding;
import com.melriren.common.AnalyticsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.viewrs.ImageViewerActivity;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.util.TimeUtils;
import com.syvonia.sharenow.widget.GalleryGroupEditableListAdapter;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;

/**
 * Grid of image thumbnails with optional header rows (VIEW_TYPE_REPRESENTATIVE).
 */
public class SendImageListAdapter extends GalleryGroupEditableListAdapter<SendImageListAdapter.ImageHolder, GroupEditableListAdapter.GroupViewHolder> {


    private Context context;
    /**
     * Backing list read by position for count, view type and binding; it may mix header entries
     * with images.
     */
    private ArrayList<ImageHolder> imageHolders;
    private TransferSelectionListener transferSelectionListener;

    public SendImageListAdapter(Context context, ArrayList<ImageHolder> imageHolders, TransferSelectionListener transferSelectionListener) {
        super(context, GalleryGroupEditableListAdapter.MODE_GROUP_BY_ALBUM);
        this.context = context;
        this.imageHolders = imageHolders;
        this.transferSelectionListener = transferSelectionListener;
    }


    @Override
    protected void onLoad(GroupLister<ImageHolder> lister) {
        // Header entries are skipped, so only images are offered to the lister.
        for (ImageHolder holder : imageHolders) {
            if (holder.representativeText == null) {
                ImageHolder imageHolder = new ImageHolder(
                        holder.id,
                        holder.friendlyName,
                        holder.fileName,
                        holder.albumName,
                        holder.mimeType,
                        holder.date,
                        holder.size,
                        holder.uri);

                // The formatted date is set only on the copies, and grid cells do not display it.
                imageHolder.dateTakenString = String.valueOf(TimeUtils.formatDateTime(getContext(), imageHolder.date));
                lister.offerObliged(this, imageHolder);
            }
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers get the title layout with its text view id, and every other type gets the
        // list_image_grid cell.
        if (viewType == VIEW_TYPE_REPRESENTATIVE)
            return new GroupViewHolder(getInflater().inflate(R.layout.layout_list_title, parent, false), R.id.layout_list_title_text);
        else
            return new GroupViewHolder(getInflater().inflate(R.layout.list_image_grid, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so getItemViewType and onBindViewHolder, which index it
        // without a check, are never called.
        return imageHolders != null ? imageHolders.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return imageHolders.get(position).representativeText != null ? VIEW_TYPE_REPRESENTATIVE : VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        try {
            ImageHolder image = imageHolders.get(position);
            View view = holder.getView();
            // When tryBinding returns true, the entry is treated as bound (header rows) and the
            // image setup is skipped.
            if (holder.tryBinding(image))
                return;

            // The view binding looks up image and selectorContainer in the list_image_grid cell.
            ListImageGridBinding binding = ListImageGridBinding.bind(view);


            view.setSelected(image.isSelectableSelected());
            // override(300) asks Glide for a 300x300 pixel target, and centerCrop fills the cell
            // by cropping the overflow.
            Glide.with(getContext())
                    .load(image.uri)
                    .override(300)
                    .centerCrop()
                    .into(binding.image);

            holder.itemView.setOnClickListener(view1 -> {
                AnalyticsManager.getInstance().sendAnalytics("open_image", "btn_image_preview");
                // The URI goes as a string under "img_path" and the file name under "img_name".
                Intent i = new Intent(getContext(), ImageViewerActivity.class);
                i.putExtra("img_path", image.uri.toString());
                i.putExtra("img_name", image.fileName);
                context.startActivity(i);
            });
            View root = binding.selectorContainer;
            // The selector view inside selectorContainer is the only selection target in a cell.
            root.findViewById(R.id.selector).setOnClickListener(selectView -> {
                boolean selected = !image.isSelectableSelected();
                image.setSelectableSelected(selected);
                notifyItemChanged(position);
                // Example: tapping an unselected image sets selected to true and sends (1, true),
                // and tapping it again sends (-1, false). The first argument is a change in count,
                // not a position.
                int selectedCounter = !selected ? -1 : 1;
                transferSelectionListener.onItemSelection(selectedCounter, selected);
                // The event name carries the new state, as in "selection_true" or
                // "selection_false".
                AnalyticsManager.getInstance().sendAnalytics("selection_" + selected, "item_image_selection");
            });
        } catch (Exception e) {
            // A failure while binding is only printed, and the cell keeps whatever was set before
            // it.
            e.printStackTrace();
        }
    }

    @Override
    protected ImageHolder onGenerateRepresentative(String text) {
        return new ImageHolder(text);
    }

    @Override
    public boolean isGridSupported() {
        // True lets the image list be shown as a grid.
        return true;
    }


    public static class ImageHolder
            extends GalleryGroupShareable {

        /**
         * Formatted date filled in by onLoad on its copies; it is not shown in the grid.
         */
        public String dateTakenString;

        public ImageHolder(String text) {
            super(VIEW_TYPE_REPRESENTATIVE, text);
        }

        public ImageHolder(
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

    /**
     * Pairs a folder name and a selected flag with a list of ImageHolder; the list passed in is
     * stored as given, not copied.
     */
    public static class ImageDataHolder {

        private String folderName;
        private boolean isSelected;
        private ArrayList<ImageHolder> imageList;

        public ImageDataHolder(String folderName, boolean isSelected, ArrayList<ImageHolder> imageList) {
            this.folderName = folderName;
            this.isSelected = isSelected;
            this.imageList = imageList;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public ArrayList<ImageHolder> getImageList() {
            return imageList;
        }

        public void setImageList(ArrayList<ImageHolder> imageList) {
            this.imageList = imageList;
        }
    }

}
