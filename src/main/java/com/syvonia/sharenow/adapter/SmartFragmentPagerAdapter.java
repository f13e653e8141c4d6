/*
 * Pages are kept as an ordered list of StableItem records. Each holds a fragment class, its
 * arguments, an optional title and, once made, the fragment and its position. getItem creates the
 * fragment through the manager's fragment factory on first request. instantiateItem stores
 * whatever fragment the base adapter returns, which may be one the fragment manager restored
 * instead, records the position and then calls the onItemInstantiated hook. Items must be added
 * before the pager asks for them, since getCount reads the list's size.
 */
package com.syvonia.sharenow.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvonia.sharenow.ui.callback.TitleSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made from fragment classes. Each page's fragment is made once and kept, so getItem always
 * gives the instance the pager shows; onItemInstantiated hears when the pager places it.
 */
public class SmartFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final List<StableItem> mItems = new ArrayList<>();

    public SmartFragmentPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Only the current page's fragment is resumed; the other pages stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    /**
     * Nothing is notified here, so the caller must call notifyDataSetChanged after adding to a
     * pager that is already shown.
     */
    public void add(StableItem item) {
        mItems.add(item);
    }

    /**
     * Empty hook that subclasses override to act on a placed page, for example to reach its
     * fragment.
     */
    public void onItemInstantiated(StableItem item) {
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        StableItem item = mItems.get(position);
        if (item.mFragment == null) {
            // The fragment manager's factory builds the fragment from its class name, so a custom
            // factory set on that manager is used.
            item.mFragment = mFragmentManager.getFragmentFactory()
                    .instantiate(mContext.getClassLoader(), item.mClazz.getName());
            // Arguments are attached once, at creation, and may be null.
            item.mFragment.setArguments(item.mArguments);
        }
        return item.mFragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base adapter first looks for an existing fragment tagged with this page's item id,
        // and calls getItem only when it finds none.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        StableItem item = mItems.get(position);
        item.mFragment = fragment;
        item.mPosition = position;
        onItemInstantiated(item);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // The base adapter names each fragment by this id, so ids must differ between items.
        return mItems.get(position).mId;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * The item's own title, or else the one its fragment gives through TitleSupport.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        StableItem item = mItems.get(position);
        // A title set on the item wins; the fragment is asked only when none is set.
        if (item.mTitle != null)
            return item.mTitle;
        // This may create the fragment only to read its title.
        Fragment fragment = getItem(position);
        return fragment instanceof TitleSupport ? ((TitleSupport) fragment).getTitle(mContext) : null;
    }

    public static class StableItem {
        private final long mId;
        private final Class<? extends Fragment> mClazz;
        private final Bundle mArguments;
        private String mTitle;
        private Fragment mFragment;
        /**
         * Stays -1 until instantiateItem places the page.
         */
        private int mPosition = -1;

        public StableItem(long id, Class<? extends Fragment> clazz, Bundle arguments) {
            mId = id;
            mClazz = clazz;
            mArguments = arguments;
        }

        public StableItem setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Fragment getInitiatedItem() {
            return mFragment;
        }

        public int getCurrentPosition() {
            return mPosition;
        }
    }
}
