package com.syvonia.sharenow.widget;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iamhco.android.framework.util.listing.Lister;
import com.iamhco.android.framework.util.listing.Merger;
import com.iamhco.android.framework.util.listing.merger.StringMerger;
import com.syvonia.sharenow.object.Shareable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A list adapter whose items can be grouped under title rows (representatives). load() asks the
 * subclass to offer its items to a GroupLister, which files them into groups by the grouping mode
 * and gives the list: ungrouped items first, then each group's title row followed by its items.
 * Items are sorted by the sorting criteria within their group. onUpdate takes the loaded list.
 */
public abstract class GroupEditableListAdapter<T extends GroupEditableListAdapter.GroupShareable, V extends GroupEditableListAdapter.GroupViewHolder>
        extends RecyclerView.Adapter<V> {
    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_REPRESENTATIVE = 100;

    public static final int MODE_GROUP_BY_NOTHING = 100;
    public static final int MODE_GROUP_BY_DATE = 110;

    public static final int MODE_SORT_BY_NAME = 100;
    public static final int MODE_SORT_BY_DATE = 110;
    public static final int MODE_SORT_BY_SIZE = 120;

    public static final int MODE_SORT_ORDER_ASCENDING = 100;
    public static final int MODE_SORT_ORDER_DESCENDING = 110;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<T> mList = new ArrayList<>();
    private final int mGroupBy;
    private int mSortingCriteria = MODE_SORT_BY_NAME;
    private int mOrderingCriteria = MODE_SORT_ORDER_ASCENDING;

    public GroupEditableListAdapter(Context context, int groupBy) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mGroupBy = groupBy;
    }

    /**
     * Offers every item to the lister, with lister.offerObliged.
     */
    protected abstract void onLoad(GroupLister<T> lister);

    /**
     * Makes the title row of a group.
     */
    protected abstract T onGenerateRepresentative(String text);

    /**
     * Builds the list; it may run off the main thread.
     */
    public List<T> load() {
        GroupLister<T> lister = createLister(new ArrayList<>(), getGroupBy());
        onLoad(lister);
        return lister.build(this);
    }

    public void onUpdate(List<T> list) {
        mList.clear();
        mList.addAll(list);
    }

    public GroupLister<T> createLister(List<T> sourceList, int groupBy) {
        return new GroupLister<>(sourceList, groupBy);
    }

    /**
     * The group an item goes in under the grouping mode, or null for none.
     */
    protected String getGroupTitle(int groupBy, T object) {
        return groupBy == MODE_GROUP_BY_DATE && object.date > 0
                ? DateFormat.getMediumDateFormat(getContext()).format(new Date(object.date)) : null;
    }

    public String getSectionName(int position, T object) {
        return object.isGroupRepresentative() ? object.representativeText : object.getComparableName();
    }

    public void setSortingCriteria(int sortingCriteria, int orderingCriteria) {
        mSortingCriteria = sortingCriteria;
        mOrderingCriteria = orderingCriteria;
    }

    public int compareItems(T first, T second) {
        int result;
        if (mSortingCriteria == MODE_SORT_BY_DATE)
            result = Long.compare(first.date, second.date);
        else if (mSortingCriteria == MODE_SORT_BY_SIZE)
            result = Long.compare(first.size, second.size);
        else {
            String firstName = first.getComparableName(), secondName = second.getComparableName();
            result = String.CASE_INSENSITIVE_ORDER.compare(firstName == null ? "" : firstName,
                    secondName == null ? "" : secondName);
        }
        return mOrderingCriteria == MODE_SORT_ORDER_DESCENDING ? -result : result;
    }

    public boolean isGridSupported() {
        return false;
    }

    public List<T> getList() {
        return mList;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isGroupRepresentative() ? VIEW_TYPE_REPRESENTATIVE : VIEW_TYPE_DEFAULT;
    }

    /**
     * Rebinds every row so that each shows its item's selection state.
     */
    public void notifyAllSelectionChanges() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public int getGroupBy() {
        return mGroupBy;
    }

    /**
     * A row; one made with a text view id is a title row, which tryBinding fills.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final TextView mRepresentativeText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mRepresentativeText = null;
        }

        public GroupViewHolder(View itemView, int textViewId) {
            super(itemView);
            mRepresentativeText = itemView.findViewById(textViewId);
        }

        public View getView() {
            return itemView;
        }

        /**
         * Shows a title row's text; false when the row or the item is not a title.
         */
        public boolean tryBinding(GroupShareable object) {
            if (mRepresentativeText == null || !object.isGroupRepresentative())
                return false;

            mRepresentativeText.setText(object.representativeText);
            return true;
        }
    }

    /**
     * Files the offered items: a custom lister may group an item itself; otherwise the adapter's
     * group title for the mode decides, and items without one stay ungrouped.
     */
    public static class GroupLister<T extends GroupShareable> {
        private final List<T> mList;
        private final int mMode;
        private final Lister<T, Merger<T>> mLister = new Lister<>();
        private CustomGroupLister<T> mCustomLister;

        public GroupLister(List<T> list, int mode) {
            mList = list;
            mMode = mode;
        }

        public GroupLister<T> setCustomLister(CustomGroupLister<T> customLister) {
            mCustomLister = customLister;
            return this;
        }

        public void offerObliged(GroupEditableListAdapter<T, ?> adapter, T object) {
            if (mCustomLister != null && mCustomLister.onCustomGroupListing(this, mMode, object))
                return;

            String title = adapter.getGroupTitle(mMode, object);
            if (title == null)
                mList.add(object);
            else
                offer(object, new StringMerger<>(title));
        }

        public void offer(T object, Merger<T> merger) {
            mLister.offer(object, merger);
        }

        /**
         * Groups by date keep the order of their first items; other groups go by title.
         */
        List<T> build(GroupEditableListAdapter<T, ?> adapter) {
            List<T> result = new ArrayList<>(mList);
            Collections.sort(result, adapter::compareItems);

            List<Merger<T>> groups = mLister.getSortedList();
            for (Merger<T> group : groups)
                Collections.sort(group.getBelongings(), adapter::compareItems);
            if (mMode == MODE_GROUP_BY_DATE)
                Collections.sort(groups, (first, second) -> adapter.compareItems(first.getBelongings().get(0),
                        second.getBelongings().get(0)));

            for (Merger<T> group : groups) {
                result.add(adapter.onGenerateRepresentative(group instanceof StringMerger
                        ? ((StringMerger<T>) group).getString() : ""));
                result.addAll(group.getBelongings());
            }
            return result;
        }

        public interface CustomGroupLister<T extends GroupShareable> {
            /**
             * Returns false when the mode is not one this lister handles.
             */
            boolean onCustomGroupListing(GroupLister<T> lister, int mode, T object);
        }
    }

    /**
     * An item, or a group's title row when representativeText is set. A title row can't be
     * selected.
     */
    public static class GroupShareable extends Shareable {
        public String representativeText;

        /**
         * A title row; viewType is the row type the adapter shows it with.
         */
        public GroupShareable(int viewType, String representativeText) {
            super(0, representativeText, representativeText, null, 0, 0, null);
            this.representativeText = representativeText;
        }

        public GroupShareable(long id, String friendlyName, String fileName, String mimeType, long date, long size, Uri uri) {
            super(id, friendlyName, fileName, mimeType, date, size, uri);
        }

        public boolean isGroupRepresentative() {
            return representativeText != null;
        }

        @Override
        public boolean setSelectableSelected(boolean selected) {
            return !isGroupRepresentative() && super.setSelectableSelected(selected);
        }
    }
}
