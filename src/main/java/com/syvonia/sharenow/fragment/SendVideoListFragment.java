package com.syvonia.sharenow.fragment;

import com.syvonia.sharenow.adapter.SendVideoListAdapter;
import com.syvonia.sharenow.app.GalleryGroupEditableListFragment;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of one folder of the clone screen. The items and the transfer listener are handed
 * in through setVideoList, and the list selects those same items.
 */
public class SendVideoListFragment extends GalleryGroupEditableListFragment<SendVideoListAdapter.VideoHolder, GroupEditableListAdapter.GroupViewHolder, SendVideoListAdapter> {
    private ArrayList<SendVideoListAdapter.VideoHolder> videoList = new ArrayList<>();
    private TransferSelectionListener transferSelectionListener;

    /**
     * Call before the fragment is shown; the adapter is made with these.
     */
    public void setVideoList(ArrayList<SendVideoListAdapter.VideoHolder> videoList, TransferSelectionListener transferSelectionListener) {
        this.videoList = videoList;
        this.transferSelectionListener = transferSelectionListener;
    }

    @Override
    public SendVideoListAdapter onAdapter() {
        return new SendVideoListAdapter(getActivity(), videoList, transferSelectionListener) {
            @Override
            public List<VideoHolder> load() {
                return new ArrayList<>(videoList);
            }
        };
    }
}
