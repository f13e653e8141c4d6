/*
 * Supplies the three pages of a ViewPager2 owned by the given activity: home, share and backup, in
 * that order.
 */
package com.syvonia.sharenow.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syvonia.sharenow.fragment.BackupFragment;
import com.syvonia.sharenow.fragment.HomeFragment;
import com.syvonia.sharenow.fragment.ShareFragment;

public class MyPagerAdapter extends FragmentStateAdapter {

    public MyPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position outside 0 to 2 falls through to a home page, though with a count of 3 the
        // pager never asks for one.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ShareFragment();
            case 2:
                return new BackupFragment();
        }

        return new HomeFragment();
    }

    /**
     * Must stay equal to the number of cases handled in createFragment.
     */
    @Override
    public int getItemCount() {
        return 3;
    }
}
