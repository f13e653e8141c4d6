/*
 * Lets the user pick content to share across five pager tabs (images, videos, music, applications
 * and a file browser) and then send it. The fragment fields start as placeholder instances that
 * only supply classes to the SmartFragmentPagerAdapter. As the pager creates each page,
 * onItemInstantiated gives it the shared selection callback and selector connection and replaces
 * the field with the live page, which the select-all and un-select calls then reach. Choosing a
 * tab refreshes the header and select-all icon, rebinds the callback to that page and restyles the
 * tab. Selection counts flow back through selectionCountCallBack to the send and cancel controls.
 */
package com.syvonia.sharenow.activity.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.databinding.ActivityContentSharingBinding;
import com.google.android.material.tabs.TabLayout;
import com.iamhco.android.framework.widget.PowerfulActionMode;
import com.dranevia.duplicateremover.presentation.duplicate.scanning.DuplicateScanningActivity;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.Utils.DialogUtil;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.SmartFragmentPagerAdapter;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.app.EditableListFragmentImpl;
import com.syvonia.sharenow.callback.OnSelectionAllListener;
import com.syvonia.sharenow.fragment.ApplicationListFragment;
import com.syvonia.sharenow.fragment.FileExplorerFragment;
import com.syvonia.sharenow.fragment.ImageListFragment;
import com.syvonia.sharenow.fragment.MusicListFragment;
import com.syvonia.sharenow.fragment.VideoListFragment;
import com.syvonia.sharenow.interfaces.ContentShareInterface;
import com.syvonia.sharenow.ui.callback.SharingActionModeCallback;

import java.util.Objects;

public class ContentSharingActivity extends Activity implements OnSelectionAllListener {
    public static final String TAG = "ContentSharingActivity";

    private ApplicationListFragment applicationListFragment;
    private FileExplorerFragment fileExplorerFragment;
    private MusicListFragment musicListFragment;
    private ImageListFragment imageListFragment;
    private VideoListFragment videoListFragment;
    private SharingActionModeCallback mSelectionCallback;
    private PowerfulActionMode mMode;
    private OnBackPressedListener mBackPressedListener;

    private int appSize, musicSize, imagesSize, videosSize;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ContentShareInterface selectionCountCallBack;
    private ActivityContentSharingBinding binding;

    /**
     * Main-thread handler that owns the pending FAB auto-collapse; onDestroy removes the callback
     * so it cannot fire later.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Collapses the duplicate FAB and hides its close button, but only while it is extended and
     * the activity is still alive, because the callback can run late.
     */
    private final Runnable autoCloseRunnable = () -> {
        if (binding.duplicateFab.isExtended() && !isFinishing() && !isDestroyed()) {
            binding.duplicateFab.shrink();
            binding.btnCloseFab.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_sharing);

        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);

        // Must come before the adapter is built: the adapter.add calls read the fragment fields'
        // classes and would throw on null fields.
        initView();
        setListeners();

        PowerfulActionMode.SelectorConnection selectorConnection = new PowerfulActionMode.SelectorConnection<>(mMode,
                mSelectionCallback);

        SmartFragmentPagerAdapter adapter = new SmartFragmentPagerAdapter(this, this.getSupportFragmentManager()) {
            @Override
            public void onItemInstantiated(SmartFragmentPagerAdapter.StableItem item) {
                EditableListFragmentImpl listFragment = (EditableListFragmentImpl) item.getInitiatedItem();

                listFragment.setSelectionCallback(mSelectionCallback);
                listFragment.setSelectorConnection(selectorConnection);
                // Replaces the placeholder field with the instance the pager actually shows, so
                // later calls such as selectAll and isAllSelected act on the visible page.
                if (listFragment instanceof ImageListFragment) imageListFragment = (ImageListFragment) listFragment;
                else if (listFragment instanceof VideoListFragment) videoListFragment = (VideoListFragment) listFragment;
                else if (listFragment instanceof MusicListFragment) musicListFragment = (MusicListFragment) listFragment;
                else if (listFragment instanceof ApplicationListFragment) applicationListFragment = (ApplicationListFragment) listFragment;

                // Only the currently shown page becomes the provider; pages created ahead of time
                // wait until their tab is selected.
                if (viewPager.getCurrentItem() == item.getCurrentPosition())
                    attachListeners(listFragment);
            }
        };

        Bundle fileExplorerBundle = new Bundle();
        fileExplorerBundle.putBoolean("argSelectByClick", true);

        // Positions 0 to 4 here match the indexes used in updateTabUI, the select-all handler and
        // setAppsCount, so reordering these pages means changing those too.
        adapter.add(new SmartFragmentPagerAdapter.StableItem(0, imageListFragment.getClass(), null));
        adapter.add(new SmartFragmentPagerAdapter.StableItem(1, videoListFragment.getClass(), null));
        adapter.add(new SmartFragmentPagerAdapter.StableItem(2, musicListFragment.getClass(), null));
        adapter.add(new SmartFragmentPagerAdapter.StableItem(3, applicationListFragment.getClass(), null));
        adapter.add(new SmartFragmentPagerAdapter.StableItem(4, fileExplorerFragment.getClass(),
                fileExplorerBundle).setTitle(getString(R.string.text_files)));

        viewPager.setAdapter(adapter);
        // Builds one tab per adapter page, using the adapter's page titles as tab text.
        tabLayout.setupWithViewPager(viewPager);

        // Gives each tab the custom text view that setTabTextSize later restyles; requireNonNull
        // throws if a tab ends up without text.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createCustomTabView(Objects.requireNonNull(tab.getText()).toString(), 15,
                        R.color.colorGrayText));
            }
        }

        // Keeps the tab strip in step when the user swipes pages instead of tapping tabs.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);

                // Any failure, such as a page that cannot be cast, is logged, and the pager still
                // stays on the chosen position.
                try {
                    EditableListFragment listFragment = (EditableListFragment) adapter.getItem(position);
                    updateTabUI(position);
                    attachListeners(listFragment);
                    // Refreshes the page's selection marks so that they reflect selections made
                    // while another tab was active.
                    updateAdapterSelection(listFragment);
                    // Selected tabs use 16sp black medium text, unselected tabs 14sp grey regular,
                    // and the starting tabs 15sp grey.
                    setTabTextSize(tab, 16, R.color.colorBlack, R.font.poppins_medium);
                } catch (Exception e) {
                    Log.e(TAG, "Error in onTabSelected: " + e.getMessage(), e);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextSize(tab, 14, R.color.colorGrayText, R.font.poppins_regular);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // The starting tab is already selected, so selecting it lands here.
                onTabSelected(tab);
            }
        });

        // Index of the tab to open, 0 (images) by default; an out-of-range value makes getTabAt
        // return null, so no tab is selected.
        int intType = getIntent().getIntExtra("intent_type", 0);
        // Posted so that the selection runs after the pager and tabs are laid out, and so that the
        // tab listener above fires and attaches the page.
        viewPager.post(() -> {
            TabLayout.Tab selectedTab = tabLayout.getTabAt(intType);
            if (selectedTab != null) {
                selectedTab.select();
            }
        });
    }

    private void initView() {
        mMode = binding.activityContentSharingActionMode;
        tabLayout = binding.activityContentSharingTabLayout;
        viewPager = binding.activityContentSharingViewPager;
        applicationListFragment = new ApplicationListFragment();
        fileExplorerFragment = new FileExplorerFragment();
        musicListFragment = new MusicListFragment();
        imageListFragment = new ImageListFragment();
        videoListFragment = new VideoListFragment();
        mSelectionCallback = new SharingActionModeCallback<>(null);
        binding.tvSelectedItems.setText(getString(R.string.items_selected_, 0));

        // May run off the main thread, so the UI change goes through runOnUiThread; for example, a
        // count of 2 enables send and shows cancel, and 0 disables send and hides cancel.
        selectionCountCallBack = count -> {
            runOnUiThread(() -> {
                binding.btnSendData.setSelected(count > 0);
                binding.btnSendData.setClickable(count > 0);
                binding.btnCancelSelection.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                binding.tvSelectedItems.setText(getString(R.string.items_selected_, count));
            });
        };

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        // Hides the ad frame when there is no network, before the native ad load is started.
        binding.adFrame.setVisibility(AdsManager.isNetworkAvailable(this) ? View.VISIBLE : View.GONE);
        AdsManager.getInstance().loadNative(binding.adFrame, getLayoutInflater(), R.layout.native_ad_layout_banner_style);
    }

    private void setListeners() {
        binding.ivSelectAll.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("select_all", "btn_select_all_share");

            // Chooses the page by the pager's current index; index 4 (files) has no select-all, so
            // the button is hidden instead.
            new Handler().post(() -> {
                if (viewPager.getCurrentItem() == 0)
                    imageListFragment.selectAll(mSelectionCallback, this);
                else if (viewPager.getCurrentItem() == 1)
                    videoListFragment.selectAll(mSelectionCallback, this);
                else if (viewPager.getCurrentItem() == 2)
                    musicListFragment.selectAll(mSelectionCallback, this);
                else if (viewPager.getCurrentItem() == 3)
                    applicationListFragment.selectAll(mSelectionCallback, this);
                else if (viewPager.getCurrentItem() == 4)
                    binding.ivSelectAll.setVisibility(View.GONE);
            });

        });

        binding.btnSendData.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("cancel_selection", "btn_send_data_share");
            mSelectionCallback.sendShareData(this);
        });

        binding.btnCancelSelection.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("cancel_selection", "btn_cancel_selection_share");
            cancelSelection();
        });

        // The FAB starts collapsed, so the first tap only expands it.
        binding.duplicateFab.shrink();
        binding.duplicateFab.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_duplicate_fab_in_share");

            // A tap on the extended FAB opens the duplicate scanner, and toggleFab then collapses
            // it after 400 ms; a tap on the collapsed FAB only expands it.
            if (binding.duplicateFab.isExtended()) {
                startActivity(new Intent(this, DuplicateScanningActivity.class));
            }
            toggleFab(400);
        });

        binding.btnCloseFab.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("close", "btn_close_fab_in_share");
            toggleFab(0);
        });
    }

    /**
     * Extends a collapsed FAB and schedules a collapse after 3000 ms; an already extended FAB is
     * scheduled to collapse after delay, where 0 means the next main-loop pass.
     */
    private void toggleFab(long delay) {
        // Drops any pending collapse, so at most one timer is active and a new tap restarts the
        // countdown.
        handler.removeCallbacks(autoCloseRunnable);

        if (binding.duplicateFab.isExtended()) {
            handler.postDelayed(autoCloseRunnable, delay);
        } else {
            binding.duplicateFab.extend();
            binding.btnCloseFab.setVisibility(View.VISIBLE);
            handler.postDelayed(autoCloseRunnable, 3000);
        }
    }

    /**
     * Resets the select-all icon and clears the all-selected flag on the four list pages; the file
     * browser page is not included.
     */
    public void unSelectAll() {
        binding.ivSelectAll.setImageResource(R.drawable.ic_unselected_tick);
        applicationListFragment.setAllSelected(false);
        musicListFragment.setAllSelected(false);
        imageListFragment.setAllSelected(false);
        videoListFragment.setAllSelected(false);
    }

    /**
     * Inflated without a parent; the tab takes it as its custom view.
     */
    private View createCustomTabView(String tabText, int textSize, int colorResId) {
        View customView = getLayoutInflater().inflate(R.layout.tab_customview, null);
        TextView tabTextView = customView.findViewById(R.id.tabTV);
        tabTextView.setText(tabText);
        tabTextView.setTextSize(textSize);
        tabTextView.setTextColor(ContextCompat.getColor(customView.getContext(), colorResId));
        return customView;
    }

    /**
     * Assumes the tab has the custom view set in onCreate; a tab without one makes getCustomView
     * return null here.
     */
    private void setTabTextSize(TabLayout.Tab tab, int size, int colorResId, int fontRes) {
        View tabView = tab.getCustomView();
        TextView tabText = tabView.findViewById(R.id.tabTV);
        tabText.setTextSize(size);
        tabText.setTextColor(ContextCompat.getColor(tabView.getContext(), colorResId));
        tabText.setTypeface(ResourcesCompat.getFont(this, fontRes));
    }

    private void updateAdapterSelection(EditableListFragment listFragment) {
        if (listFragment.getAdapterImpl() != null) {
            // Runs 200 ms later on the main thread, and only when the page already has an adapter.
            new Handler(Looper.getMainLooper()).postDelayed(() -> listFragment.getAdapterImpl().notifyAllSelectionChanges(), 200);
        }
    }


    /**
     * Sets the header text for the page and shows the select-all icon with that page's
     * all-selected state; position 4 hides the button instead.
     */
    private void updateTabUI(int position) {
        TextView tvCount = binding.tvCount;
        ImageView btnSelectAll = binding.ivSelectAll;
        switch (position) {
            case 0:
                tvCount.setText(getString(R.string.select_image_files));
                updateSelectAllIcon(btnSelectAll, imageListFragment.isAllSelected());
                break;
            case 1:
                tvCount.setText(getString(R.string.select_video_files));
                updateSelectAllIcon(btnSelectAll, videoListFragment.isAllSelected());
                break;
            case 2:
                tvCount.setText(getString(R.string.select_audio_file));
                updateSelectAllIcon(btnSelectAll, musicListFragment.isAllSelected());
                break;
            case 3:
                tvCount.setText(getString(R.string.select_applications));
                updateSelectAllIcon(btnSelectAll, applicationListFragment.isAllSelected());
                break;
            case 4:
                btnSelectAll.setVisibility(View.GONE);
                tvCount.setText(R.string.browse_folder_n_files);
                break;
        }
    }

    private void updateSelectAllIcon(ImageView btnSelectAll, boolean isAllSelected) {
        btnSelectAll.setVisibility(View.VISIBLE);
        btnSelectAll.setImageResource(isAllSelected ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends Up through onBackPressed so that it follows the same chain: page handler, then
            // selection cancel, then interstitial.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // A fragment that consumes the press wins, then an active selection is cancelled, and only
        // with neither does the interstitial run before the normal back behaviour.
        if (mBackPressedListener == null || !mBackPressedListener.onBackPressed()) {
            if (mMode.hasActive(mSelectionCallback)) {
                cancelSelection();
            } else
                AdsManager.getInstance().showInterstitial(this, it -> super.onBackPressed());
        }
    }

    private void cancelSelection() {
        // Ends the action mode, then pushes a zero count so that the send and cancel controls
        // reset.
        mMode.finish(mSelectionCallback);

        if (selectionCountCallBack != null)
            selectionCountCallBack.itemCount(0);
    }


    /**
     * Makes this page the source of the shared callback's selection and count updates, and uses it
     * for back presses only if it implements OnBackPressedListener.
     */
    public void attachListeners(EditableListFragmentImpl listFragment) {
        mSelectionCallback.updateProvider(listFragment);
        mSelectionCallback.updateCounterCallback(selectionCountCallBack);
        mBackPressedListener = (listFragment instanceof OnBackPressedListener)
                ? (OnBackPressedListener) listFragment : null;
    }


    public void setSelectionImage() {
        binding.ivSelectAll.setImageResource(R.drawable.ic_selected_tick);
    }

    /**
     * Stores the count and updates the header only while the applications page, index 3, is shown;
     * runs on the UI thread because callers may be off it.
     */
    public void setAppsCount(int count) {
        this.appSize = count;
        runOnUiThread(() -> {
            if (viewPager.getCurrentItem() == 3)
                binding.tvCount.setText("Application " + count);
        });
    }

    public void setMusicSize(int musicSize) {
        this.musicSize = musicSize;
    }

    public void setImagesSize(int imagesSize) {
        this.imagesSize = imagesSize;
    }

    public void setVideosSize(int videosSize) {
        this.videosSize = videosSize;
    }

    @Override
    public void selectAll(boolean isAllSelected) {
        binding.ivSelectAll.setImageResource(isAllSelected ? R.drawable.ic_selected_tick : R.drawable.ic_unselected_tick);
    }


    @Override
    protected void onPause() {
        super.onPause();
        DialogUtil.Companion.pauseAudioPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-collapse so it does not run after the activity is destroyed.
        handler.removeCallbacks(autoCloseRunnable);
    }
}
