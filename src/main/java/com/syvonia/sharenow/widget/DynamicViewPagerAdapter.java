/*
 * Each page is one stored view. The pager attaches it when the page is built and detaches it when
 * the page is dropped, while the list keeps it, so a page comes back with its earlier state.
 */
package com.syvonia.sharenow.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made of views that the screen adds, in the order added.
 */
public class DynamicViewPagerAdapter extends PagerAdapter {
    private final List<View> mViews = new ArrayList<>();

    public void addView(View view) {
        mViews.add(view);
        // Makes the pager read the new count; without it the added page cannot be reached.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page's key, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
