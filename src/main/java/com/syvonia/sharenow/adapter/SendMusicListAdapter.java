/*
 * Lists songs for sending, grouped under header rows by album, artist or folder, and lets the user
 * preview a song or toggle it for transfer. The base adapter's lister is filled in onLoad, and
 * createLister hands song placement back to onCustomGroupListing, which picks the group key for
 * the current mode. Row count, view type and binding all index musicList directly, so header rows
 * show only if musicList itself contains SongHolder entries with representativeText set. Each
 * selection change is reported to the TransferSelectionListener as a +1 or -1 step.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ralrivex.sharenow.databinding.ListMusicBinding;
import com.iamhco.android.framework.util.listing.merger.StringMerger;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.Utils.DialogUtil;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.util.FileUtils;
import com.syvonia.sharenow.util.TextUtils;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CustomGroupLister so that it can supply its own group key for each song, through
 * onCustomGroupListing.
 */
public class SendMusicListAdapter extends GroupEditableListAdapter<SendMusicListAdapter.SongHolder, GroupEditableListAdapter.GroupViewHolder>
        implements GroupEditableListAdapter.GroupLister.CustomGroupLister<SendMusicListAdapter.SongHolder> {
    /**
     * Grouping modes this adapter understands; onCustomGroupListing and getSectionName compare
     * getGroupBy() against these three values.
     */
    public static final int MODE_GROUP_BY_ALBUM = 101;
    public static final int MODE_GROUP_BY_ARTIST = 102;
    public static final int MODE_GROUP_BY_FOLDER = 103;
    private static final String TAG = "SendMusicListAdapter";
    /**
     * Backing list for getItemCount, getItemViewType and onBindViewHolder; positions handed out by
     * the RecyclerView index straight into it.
     */
    private ArrayList<SongHolder> musicList;
    private Context context;
    private TransferSelectionListener transferSelectionListener;

    public SendMusicListAdapter(Context context, ArrayList<SongHolder> musicList, TransferSelectionListener transferSelectionListener) {
        // New adapters start grouped by artist until the base adapter is told otherwise.
        super(context, MODE_GROUP_BY_ARTIST);

        this.context = context;
        this.musicList = musicList;
        this.transferSelectionListener = transferSelectionListener;
    }

    @Override
    protected void onLoad(GroupLister<SendMusicListAdapter.SongHolder> lister) {

        for (SongHolder object : musicList) {
            // Header entries are skipped, and each song is offered as a fresh copy whose uri is
            // rebuilt from the MediaStore external audio URI plus the id; for example, id 42
            // yields that content URI with "/42" appended.
            if (object.representativeText == null)
                lister.offerObliged(this, new SongHolder(object.id, object.friendlyName, object.artist,
                        object.song, object.folder,
                        object.mimeType, object.albumId,
                        object.albumHolder, object.date,
                        object.size, object.duration,
                        Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                + "/" + object.id)));
        }
    }

    @Override
    protected SongHolder onGenerateRepresentative(String s) {
        // Builds the header row holder the grouping step needs for a group label s, through the
        // representative-only constructor.
        return new SongHolder(s);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // VIEW_TYPE_REPRESENTATIVE marks a header row, matching getItemViewType. Any other type gets the song row
        // layout.
        if (viewType == VIEW_TYPE_REPRESENTATIVE)
            return new GroupViewHolder(getInflater()
                    .inflate(R.layout.layout_list_title, parent, false), R.id.layout_list_title_text);

        return new GroupViewHolder(getInflater()
                .inflate(R.layout.list_music, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return musicList != null ? musicList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header exactly when its holder carries representativeText, which only the
        // representative constructor sets.
        return musicList.get(position).representativeText != null
                ? VIEW_TYPE_REPRESENTATIVE : VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        try {
            SongHolder object = musicList.get(position);
            View view = holder.getView();

            // When tryBinding returns true the holder has bound the row itself; only a false
            // result falls through to the song layout binding below.
            if (holder.tryBinding(object)) {
                //pass
            } else {
                ListMusicBinding binder = ListMusicBinding.bind(view);
                int groupBy = getGroupBy();
                // Songs whose artist is the literal "<unknown>" show their duration in place of
                // the artist name.
                String artistText = object.artist.equals("<unknown>") ? object.duration : object.artist;
                String albumText = object.albumHolder.title;
                String quickSize = FileUtils.sizeExpression(object.size, false);
                binder.tvTitle.setText(object.song);
                view.setSelected(object.isSelectableSelected());
                // The size text wins whenever sizeExpression returns something; the album title
                // appears only when it returns an empty string.
                binder.tvAlbum.setText(quickSize.isEmpty() ? albumText : quickSize);
                // The artist line shows the artist only in album grouping, where the group header
                // is not the artist; every other mode shows the duration.
                binder.tvArtist.setText(groupBy == MODE_GROUP_BY_ALBUM ? artistText : object.duration);
                binder.selector.setImageResource(object.isSelectableSelected() ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);
                // Tapping the row body previews the song in an audio player dialog, using the
                // MediaStore uri built in onLoad.
                holder.itemView.setOnClickListener(v -> {
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    analyticsManager.sendAnalytics("dialog_showing", "btn_show_audio_player");
                    DialogUtil.Companion.showAudioPlayerDialog(context, "CloneFragmentMusicList", object.uri.toString(), object.fileName);
                });
                binder.selector.setOnClickListener(v -> {
                    // The tick toggles the selection stored on the holder, so the new state
                    // survives rebinding; notifyItemChanged redraws this row with the matching
                    // icon.
                    boolean isSelected = !object.isSelectableSelected();
                    object.setSelectableSelected(isSelected);
                    notifyItemChanged(position);
                    // The listener gets a step of +1 on select and -1 on deselect, which keeps a
                    // running count in step with the ticks.
                    int number = isSelected ? 1 : -1;
                    transferSelectionListener.onItemSelection(number, isSelected);
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    analyticsManager.sendAnalytics("selection_" + isSelected, "item_music_selection");
                });
            }
        } catch (Exception e) {
            // Any failure while binding is logged at debug level and the row is left as bound so
            // far.
            Log.d("onQuickActionsLog", "Exception = " + e.getMessage());
        }
    }

    @Override
    public boolean onCustomGroupListing(GroupLister<SongHolder> lister, int currentMode, SongHolder object) {
        // Offers the song under a StringMerger keyed on the album title, artist or folder,
        // depending on the mode; mode 102 with artist "Band" files the song under "Band". Any
        // other mode returns false and the song is not offered here.
        if (currentMode == MODE_GROUP_BY_ALBUM)
            lister.offer(object, new StringMerger(object.albumHolder.title));
        else if (currentMode == MODE_GROUP_BY_ARTIST)
            lister.offer(object, new StringMerger(object.artist));
        else if (currentMode == MODE_GROUP_BY_FOLDER)
            lister.offer(object, new StringMerger(object.folder));
        else return false;

        return true;
    }

    @Override
    public GroupLister<SongHolder> createLister(List<SongHolder> sourceList, int groupBy) {
        // Attaching this adapter as the custom lister is what routes the three grouping modes
        // through onCustomGroupListing.
        return super.createLister(sourceList, groupBy).setCustomLister(this);
    }

    @Override
    public String getSectionName(int position, SongHolder object) {
        // Song rows report the field that matches the current grouping as their section name;
        // header rows, and any mode other than the three, fall back to the base name.
        if (!object.isGroupRepresentative()) {
            if (getGroupBy() == MODE_GROUP_BY_ARTIST)
                return object.artist;
            else if (getGroupBy() == MODE_GROUP_BY_FOLDER)
                return object.folder;
            else if (getGroupBy() == MODE_GROUP_BY_ALBUM)
                return object.albumHolder.title;
        }

        return super.getSectionName(position, object);
    }

    /**
     * One song row, or a group header when built with representativeText only.
     */
    public static class SongHolder extends GroupShareable {
        public String artist;
        public String song;
        public String folder;
        public int albumId;
        public String duration;
        public AlbumHolder albumHolder;
        public Uri uri;

        public SongHolder(long id, String friendlyName, String artist, String song,
                          String folder, String mimeType, int albumId,
                          AlbumHolder albumHolder, long dateCreated, long size, String duration, Uri uri) {
            // The base display name is "song - artist", so song "Intro" by "Band" becomes "Intro -
            // Band".
            super(id, song + " - " + artist, friendlyName, mimeType, dateCreated, size, uri);
            this.uri = uri;
            this.artist = artist;
            this.song = song;
            this.folder = folder;
            this.albumId = albumId;
            this.duration = duration;
            // A missing album becomes a placeholder with the same albumId and title "-", so
            // albumHolder.title can be read without a null check.
            this.albumHolder = albumHolder == null ? new AlbumHolder(albumId, "-", null) : albumHolder;
        }

        /*
         * This is only for representative
         */
        public SongHolder(String representativeText) {
            // Headers carry only their label; artist, song, folder and albumHolder stay null,
            // which is why searchMatches sends headers to the base class.
            super(VIEW_TYPE_REPRESENTATIVE, representativeText);
        }

        @Override
        public boolean applyFilter(String[] filteringKeywords) {
            // The base filter runs first; if it fails, the song still passes when its folder
            // contains any keyword, ignoring case. An empty keyword array leaves only the base
            // result.
            if (super.applyFilter(filteringKeywords))
                return true;

            for (String keyword : filteringKeywords) {
                if (folder.toLowerCase().contains(keyword.toLowerCase()))
                    return true;
            }

            return false;
        }

        @Override
        public String getComparableName() {
            return song;
        }

        @Override
        public boolean searchMatches(String query) {
            // Songs match on artist, song title or album title through TextUtils.searchWord.
            if (isGroupRepresentative())
                return super.searchMatches(query);

            return TextUtils.searchWord(artist, query) || TextUtils.searchWord(song, query) || TextUtils.searchWord(albumHolder.title, query);
        }
    }

    public static class AlbumHolder {
        public String title, art;
        public int id;

        public AlbumHolder(int id, String title, String art) {
            this.id = id;
            this.art = art;
            this.title = title;
        }

        @Override
        public boolean equals(Object obj) {
            // Two albums are equal when their ids match, whatever their titles or art; comparing
            // against any other type falls back to Object identity.
            return obj instanceof AlbumHolder
                    ? ((AlbumHolder) obj).id == id : super.equals(obj);
        }
    }

    /**
     * Groups a folder name, a selection flag and the songs in that folder.
     */
    public static class SongDataHolder {
        private String folderName;
        private boolean isSelected;
        private ArrayList<SongHolder> musicList;

        public SongDataHolder(String folderName, boolean isSelected, ArrayList<SongHolder> musicList) {
            this.folderName = folderName;
            this.isSelected = isSelected;
            this.musicList = musicList;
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

        public ArrayList<SongHolder> getMusicList() {
            return musicList;
        }

        /**
         * Replaces the song list that getMusicList returns.
         */
        public void setImageList(ArrayList<SongHolder> musicList) {
            this.musicList = musicList;
        }
    }
}
