/*
 * Lists the device's images for selection by reading every row of the MediaStore external images
 * collection into holders. onAdapter builds an adapter over the shared mList. The adapter's onLoad
 * fills a lister from the content resolver, and onUpdate copies each finished load back into
 * mList. onCreate sets date-descending as the default sort, and each selection toggle is reported
 * through notifySelectionChanged.
 */
package com.syvonia.sharenow.fragment;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.SendImageListAdapter;
import com.syvonia.sharenow.app.GalleryGroupEditableListFragment;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's images, grouped by album, newest first. The tick of an image selects it.
 */
public class ImageListFragment extends GalleryGroupEditableListFragment<SendImageListAdapter.ImageHolder, GroupEditableListAdapter.GroupViewHolder, SendImageListAdapter>
        implements TitleSupport {
    /**
     * Backing list handed to the adapter. onUpdate refills it in place rather than replacing it,
     * so the reference the adapter holds stays current.
     */
    private final ArrayList<SendImageListAdapter.ImageHolder> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultSortingCriteria(GroupEditableListAdapter.MODE_SORT_BY_DATE);
        setDefaultOrderingCriteria(GroupEditableListAdapter.MODE_SORT_ORDER_DESCENDING);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyImage(R.drawable.ic_file_download_white_24dp);
        setEmptyText(getString(R.string.text_listEmptyFiles));
    }

    @Override
    public SendImageListAdapter onAdapter() {
        return new SendImageListAdapter(getActivity(), mList, (change, isSelected) -> notifySelectionChanged()) {
            @Override
            protected void onLoad(GroupLister<ImageHolder> lister) {
                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // A null projection returns every column of the collection. Try-with-resources
                // closes the cursor on every exit, including the early return below.
                try (Cursor cursor = getContext().getContentResolver().query(collection, null, null, null, null)) {
                    // A null cursor or an empty result returns before anything is offered, so the
                    // lister gets no items.
                    if (cursor == null || !cursor.moveToFirst())
                        return;
                    int id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int title = cursor.getColumnIndex(MediaStore.Images.Media.TITLE);
                    int name = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    int album = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int mimeType = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                    int date = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                    int size = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                    do {
                        long itemId = cursor.getLong(id);
                        // DATE_ADDED is in seconds, so it is multiplied by 1000 to give
                        // milliseconds: 1,700,000,000 becomes 1,700,000,000,000. The content URI
                        // is the collection URI with the row id appended, so id 42 gives a URI
                        // ending in /42.
                        lister.offerObliged(this, new ImageHolder(itemId, cursor.getString(title), cursor.getString(name),
                                cursor.getString(album), cursor.getString(mimeType), cursor.getLong(date) * 1000,
                                cursor.getLong(size), ContentUris.withAppendedId(collection, itemId)));
                    } while (cursor.moveToNext());
                }
            }

            @Override
            public void onUpdate(List<ImageHolder> list) {
                // The base update runs first, then mList is cleared and refilled with the loaded
                // items.
                super.onUpdate(list);
                mList.clear();
                mList.addAll(list);
            }
        };
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.images);
    }
}
