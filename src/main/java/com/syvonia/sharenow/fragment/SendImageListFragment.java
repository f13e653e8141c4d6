package com.syvonia.sharenow.fragment;

import com.syvonia.sharenow.adapter.SendImageListAdapter;
import com.syvonia.sharenow.app.GalleryGroupEditableListFragment;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one folder of the clone screen. The items and the transfer listener are handed
 * in through setImageList, and the list selects those same items.
 */
public class SendImageListFragment extends GalleryGroupEditableListFragment<SendImageListAdapter.ImageHolder, GroupEditableListAdapter.GroupViewHolder, SendImageListAdapter> {
    private ArrayList<SendImageListAdapter.ImageHolder> imageList = new ArrayList<>();
    private TransferSelectionListener transferSelectionListener;

    /**
     * Call before the fragment is shown; the adapter is made with these.
     */
    public void setImageList(ArrayList<SendImageListAdapter.ImageHolder> imageList, TransferSelectionListener transferSelectionListener) {
        this.imageList = imageList;
        this.transferSelectionListener = transferSelectionListener;
    }

    @Override
    public SendImageListAdapter onAdapter() {
        return new SendImageListAdapter(getActivity(), imageList, transferSelectionListener) {
            @Override
            public List<ImageHolder> load() {
                return new ArrayList<>(imageList);
            }
        };
    }
}
