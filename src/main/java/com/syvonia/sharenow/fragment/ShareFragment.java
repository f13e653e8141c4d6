/*
 * Hosts a ViewPager of list pages that all share one SharingActionModeCallback and one
 * SelectorConnection. The callback's provider is switched to whichever page is current, so its
 * selection count drives the counter text and the send bar. The select-all icon and text act on
 * the current page only when it is an EditableListFragment, and that page reports back through
 * selectAll(boolean). Static fields let resetFragment reach the live instance without a reference.
 * onDestroyView clears them only when this instance is the one stored.
 */
package com.syvonia.sharenow.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.iamhco.android.framework.widget.PowerfulActionMode;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.databinding.FragmentShareBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.ConnectionManagerActivity;
import com.syvonia.sharenow.adapter.SmartFragmentPagerAdapter;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.app.EditableListFragmentImpl;
import com.syvonia.sharenow.callback.OnSelectionAllListener;
import com.syvonia.sharenow.ui.callback.SharingActionModeCallback;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.util.AppUtils;

/**
 * The Share page of MainActivity: the content lists by tab (images, videos, music, apps, files) in layoutSelection,
 * and, while something is selected, the bar in layoutContent that sends the selection (or goes to receiving instead).
 * MainActivity's back press clears the selection through resetFragment while that bar shows.
 */
public class ShareFragment extends Fragment implements TitleSupport, OnSelectionAllListener {
    /**
     * Public and static so code outside this class can reach these views. They are set in
     * onCreateView and cleared in onDestroyView, but only by the instance that set them.
     */
    public static View layoutSelection, layoutContent;
    /**
     * The fragment whose view was created last. It is read by the static resetFragment and is null
     * before any view exists or after that view is destroyed.
     */
    private static ShareFragment sInstance;

    private FragmentShareBinding binding;
    /**
     * One callback for every page; attach swaps its provider, so it always reads from the page
     * attached last.
     */
    private SharingActionModeCallback mSelectionCallback;
    private SmartFragmentPagerAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShareBinding.inflate(inflater, container, false);
        layoutSelection = binding.selectionLayout;
        layoutContent = binding.contentLayout;
        // Set together with the binding, so resetFragment finds a binding whenever the instance is
        // non-null.
        sInstance = this;
        AnalyticsManager.getInstance().sendAnalytics("fragment_opened", "ShareFragment");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = binding.activityContentSharingViewPager;
        mSelectionCallback = new SharingActionModeCallback<>(null);
        PowerfulActionMode.SelectorConnection connection =
                new PowerfulActionMode.SelectorConnection<>(binding.activityContentSharingActionMode, mSelectionCallback);

        // The pager creates pages lazily, so each page receives the shared callback and connection
        // as it is instantiated rather than up front.
        mAdapter = new SmartFragmentPagerAdapter(requireContext(), getChildFragmentManager()) {
            @Override
            public void onItemInstantiated(SmartFragmentPagerAdapter.StableItem item) {
                EditableListFragmentImpl listFragment = (EditableListFragmentImpl) item.getInitiatedItem();
                listFragment.setSelectionCallback(mSelectionCallback);
                listFragment.setSelectorConnection(connection);
                // The pager also instantiates neighbouring pages offscreen, and attaching those
                // would take the provider away from the visible page. For example, while page 0
                // shows, page 1 is created but not attached. The initial page is attached here
                // because the page-change listener only fires on later changes.
                if (viewPager.getCurrentItem() == item.getCurrentPosition())
                    attach(listFragment);
            }
        };
        Bundle fileExplorerBundle = new Bundle();
        fileExplorerBundle.putBoolean("argSelectByClick", true);
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(0, ImageListFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(1, VideoListFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(2, MusicListFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(3, ApplicationListFragment.class, null));
        mAdapter.add(new SmartFragmentPagerAdapter.StableItem(4, FileExplorerFragment.class, fileExplorerBundle)
                .setTitle(getString(R.string.text_files)));
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it has to come after
        // setAdapter.
        binding.activityContentSharingTabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The cast requires every page, the file explorer included, to be an
                // EditableListFragmentImpl.
                Fragment fragment = mAdapter.getItem(position);
                attach((EditableListFragmentImpl) fragment);
                // The file explorer has no select-all.
                int selectAll = fragment instanceof EditableListFragment ? View.VISIBLE : View.GONE;
                binding.ivSelectAll.setVisibility(selectAll);
                binding.tvSelectAll.setVisibility(selectAll);
                // The tick icon is shared by all tabs, so it is resynced to the newly shown page's
                // own all-selected state.
                if (fragment instanceof EditableListFragment)
                    selectAll(((EditableListFragment) fragment).isAllSelected());
            }
        });

        binding.title.setText(R.string.butn_share);
        // One listener serves both the icon and the text. Passing this lets the list report the
        // resulting state back through selectAll(boolean).
        View.OnClickListener selectAllClick = v -> {
            AnalyticsManager.getInstance().sendAnalytics("select_all", "btn_select_all_share_tab");
            Fragment fragment = mAdapter.getItem(viewPager.getCurrentItem());
            if (fragment instanceof EditableListFragment)
                ((EditableListFragment) fragment).selectAll(mSelectionCallback, this);
        };
        binding.ivSelectAll.setOnClickListener(selectAllClick);
        binding.tvSelectAll.setOnClickListener(selectAllClick);
        binding.btnShareContent.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_share_tab_send");
            // Sends whatever the callback's current provider has selected.
            mSelectionCallback.sendShareData(requireActivity());
        });
        binding.btnReceiveContent.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_share_tab_receive");
            // The receive path stores "From" both in memory and in preferences before opening the
            // connection screen.
            AppUtils.action = "From";
            SharedPrefHelper.writeString("last_action", "From");
            startActivity(new Intent(requireContext(), ConnectionManagerActivity.class)
                    .putExtra("extraActivitySubtitle", getString(R.string.text_receive))
                    .putExtra("extraRequestType", ConnectionManagerActivity.RequestType.MAKE_ACQUAINTANCE.toString()));
        });
        // Starting at count 0 sets the counter text and hides the send bar before anything is
        // selected.
        onCount(0);
        AdsManager.getInstance().loadNative(binding.adFrame, getLayoutInflater(), R.layout.native_ad_layout_banner_style);
    }

    /**
     * From here on, count changes in this list reach onCount.
     */
    private void attach(EditableListFragmentImpl listFragment) {
        mSelectionCallback.updateProvider(listFragment);
        mSelectionCallback.updateCounterCallback(this::onCount);
    }

    /**
     * The UI work is posted to the UI thread, so a caller on any thread is accepted. The binding
     * is checked again inside the post because the view can be destroyed before it runs. For
     * example, a count of 3 shows the bar with the count in the text, and 0 hides the bar.
     */
    private void onCount(int count) {
        if (binding == null || getActivity() == null) return;
        requireActivity().runOnUiThread(() -> {
            if (binding == null) return;
            binding.tvCount.setText(getString(R.string.items_selected_, count));
            binding.contentLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Clears the selection of every list, which hides the send bar.
     */
    public static void resetFragment() {
        // With no live view there is nothing to clear, so this returns at once.
        if (sInstance == null || sInstance.binding == null) return;
        PowerfulActionMode mode = sInstance.binding.activityContentSharingActionMode;
        // Finishes the action mode when it is active for this callback; otherwise it calls the
        // callback's onFinish directly with the mode.
        if (mode.hasActive(sInstance.mSelectionCallback))
            mode.finish(sInstance.mSelectionCallback);
        else
            sInstance.mSelectionCallback.onFinish(sInstance.requireContext(), mode);
        // Resets the shared tick icon to unselected.
        sInstance.selectAll(false);
    }

    @Override
    public void selectAll(boolean isAllSelected) {
        // Only the icon changes; the select-all text stays as it is.
        binding.ivSelectAll.setImageResource(isAllSelected ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.butn_share);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this check, an older instance destroyed after a newer one was created would wipe
        // the newer instance's static references.
        if (sInstance == this) {
            sInstance = null;
            layoutSelection = null;
            layoutContent = null;
        }
        // With the binding null, onCount and resetFragment both return without touching views.
        binding = null;
    }
}
