package com.syvonia.sharenow.fragment;

import com.syvonia.sharenow.adapter.SendMusicListAdapter;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of one folder of the clone screen. The items and the transfer listener are handed in
 * through setMusicList, and the list selects those same items.
 */
public class SendMusicListFragment extends EditableListFragment<SendMusicListAdapter.SongHolder, GroupEditableListAdapter.GroupViewHolder, SendMusicListAdapter> {
    private ArrayList<SendMusicListAdapter.SongHolder> musicList = new ArrayList<>();
    private TransferSelectionListener transferSelectionListener;

    /**
     * Call before the fragment is shown; the adapter is made with these.
     */
    public void setMusicList(ArrayList<SendMusicListAdapter.SongHolder> musicList, TransferSelectionListener transferSelectionListener) {
        this.musicList = musicList;
        this.transferSelectionListener = transferSelectionListener;
    }

    @Override
    public SendMusicListAdapter onAdapter() {
        return new SendMusicListAdapter(getActivity(), musicList, transferSelectionListener) {
            @Override
            public List<SongHolder> load() {
                return new ArrayList<>(musicList);
            }
        };
    }
}
