/*
 * Lists the device's audio tracks for selection by reading every row of the MediaStore external
 * audio collection into song holders. onAdapter builds an adapter over the shared mList. Its
 * onLoad turns each cursor row into a SongHolder and fills in gaps for a missing artist or file
 * path. onUpdate copies each finished load back into mList. Selection toggles are reported through
 * notifySelectionChanged, and getTitle supplies the label.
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
import com.syvonia.sharenow.adapter.SendMusicListAdapter;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.util.TimeUtils;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's songs, grouped by artist and sorted by title. The tick of a song selects it.
 */
public class MusicListFragment extends EditableListFragment<SendMusicListAdapter.SongHolder, GroupEditableListAdapter.GroupViewHolder, SendMusicListAdapter>
        implements TitleSupport {
    /**
     * Shared with the adapter and refilled in place by onUpdate, so the adapter's reference stays
     * current.
     */
    private final ArrayList<SendMusicListAdapter.SongHolder> mList = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyImage(R.drawable.ic_file_download_white_24dp);
        setEmptyText(getString(R.string.text_listEmptyFiles));
    }

    @Override
    public SendMusicListAdapter onAdapter() {
        return new SendMusicListAdapter(getActivity(), mList, (change, isSelected) -> notifySelectionChanged()) {
            @Override
            protected void onLoad(GroupLister<SongHolder> lister) {
                Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // A null projection returns all columns, and try-with-resources closes the cursor
                // on every exit. A null or empty result offers nothing to the lister.
                try (Cursor cursor = getContext().getContentResolver().query(collection, null, null, null, null)) {
                    if (cursor == null || !cursor.moveToFirst())
                        return;
                    int id = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                    int name = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                    int artist = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                    int title = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    int data = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int mimeType = cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);
                    int albumId = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                    int album = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                    int date = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED);
                    int size = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                    int duration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                    do {
                        long itemId = cursor.getLong(id);
                        // The folder name is the parent directory of the DATA path, so
                        // /a/Music/x.mp3 gives Music. A null path, or a path with no parent,
                        // leaves the folder as an empty string.
                        String path = cursor.getString(data);
                        File folder = path == null ? null : new File(path).getParentFile();
                        // A null artist is replaced with <unknown>, so the holder never receives a
                        // null artist name.
                        String artistName = cursor.getString(artist);
                        // ALBUM_ID is read twice: once for the holder and once for its
                        // AlbumHolder, whose third argument is left null. DATE_MODIFIED is in
                        // seconds, so 1,700,000,000 becomes 1,700,000,000,000 milliseconds.
                        // DURATION goes through TimeUtils.getDuration before it is stored.
                        lister.offerObliged(this, new SongHolder(itemId, cursor.getString(name),
                                artistName == null ? "<unknown>" : artistName, cursor.getString(title),
                                folder == null ? "" : folder.getName(), cursor.getString(mimeType), cursor.getInt(albumId),
                                new AlbumHolder(cursor.getInt(albumId), cursor.getString(album), null),
                                cursor.getLong(date) * 1000, cursor.getLong(size),
                                TimeUtils.getDuration(cursor.getLong(duration)), ContentUris.withAppendedId(collection, itemId)));
                    } while (cursor.moveToNext());
                }
            }

            @Override
            public void onUpdate(List<SongHolder> list) {
                // The base update runs first, then mList is cleared and refilled with the loaded
                // songs.
                super.onUpdate(list);
                mList.clear();
                mList.addAll(list);
            }
        };
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_music);
    }
}
