/*
 * Shows applications in a vertical RecyclerView above a native ad, and sends an "opened" analytics
 * event once its view exists. The list must be handed in through setAdapter before onViewCreated
 * runs, because the adapter is built only there from whatever list the field then holds. A later
 * setAdapter call only replaces the field and is not passed to an adapter already created.
 */
package com.syvonia.sharenow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriren.common.AnalyticsManager;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.ApkAdapter;
import com.syvonia.sharenow.models.Application;

import java.util.ArrayList;

public class ApkFragment  extends Fragment {

    private static final String TAG = "ApkFragment";

    private RecyclerView recyclerView;

    /**
     * Starts empty so the adapter gets an empty list, not null, when setAdapter was never called.
     */
    private ArrayList<Application> applicationArrayList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apk, container, false);

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsManager.getInstance().sendAnalytics("opened", TAG);

        recyclerView = view.findViewById(R.id.rv_apks);

        // Uses the list reference held at this moment.
        ApkAdapter apkAdapter = new ApkAdapter(applicationArrayList, getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(apkAdapter);

        FrameLayout frameLayout = view.findViewById(R.id.ad_frame);
        // Inflates the native ad layout into ad_frame using this fragment's own layout inflater.
        AdsManager.getInstance().loadNative(frameLayout, getLayoutInflater(), R.layout.native_ad_layout);
    }

    /**
     * Sets the applications to list; the adapter is built from them when the view is created.
     * @param applicationArrayList - applications to show
     */

    public void setAdapter(ArrayList<Application> applicationArrayList){
        this.applicationArrayList = applicationArrayList;
    }

}
