/*
 * Shows the received videos of one history date as a three-column grid, with a native ad below it,
 * and reports the screen's opening to analytics. The caller hands the entries in through
 * setAdapter. onCreateView passes that list to MediaHistoryAdapter once, so a list set after the
 * view exists appears only when the view is made again.
 */
package com.syvonia.sharenow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melriren.common.AnalyticsManager;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.databinding.FragmentVideoBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.MediaHistoryAdapter;
import com.syvonia.sharenow.models.Application;

import java.util.ArrayList;

/**
 * Received videos of one history date, as a grid; a tap plays the video.
 */
public class VideoFragment extends Fragment {

    private static final String TAG = "VideoFragment";

    /**
     * Starts empty, so a fragment shown without setAdapter shows an empty grid.
     */
    private ArrayList<Application> applicationArrayList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVideoBinding binding = FragmentVideoBinding.inflate(inflater, container, false);
        AnalyticsManager.getInstance().sendAnalytics("opened", TAG);
        // Three columns per row, laid out in the default vertical direction.
        binding.rvVideos.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        binding.rvVideos.setAdapter(new MediaHistoryAdapter(applicationArrayList, requireActivity(), true));
        AdsManager.getInstance().loadNative(binding.adFrame, getLayoutInflater(), R.layout.native_ad_layout);
        return binding.getRoot();
    }

    /**
     * Sets the received files to list; call it before the view is created.
     */
    public void setAdapter(ArrayList<Application> applicationArrayList) {
        // Only swaps the field; an adapter already built keeps the list it was given.
        this.applicationArrayList = applicationArrayList;
    }
}
