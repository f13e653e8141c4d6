/*
 * Runs a single-page file picker for sharing: a ViewPager holds one file-browser page that selects
 * items by click. When the pager creates that page, the adapter gives it the shared
 * SharingActionModeCallback and selector connection, and the page becomes the callback's provider
 * if it is the one shown. Selection counts come back through selectionCountCallBack to update the
 * send button and the counter text. Back presses go to the page first, then close an active
 * selection, and otherwise show an interstitial before leaving.
 */
package com.syvonia.sharenow.activity.explorer;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.ralrivex.sharenow.databinding.ActivityContentSharing1Binding;
import com.iamhco.android.framework.widget.PowerfulActionMode;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.Utils.DialogUtil;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.SmartFragmentPagerAdapter;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.app.EditableListFragmentImpl;
import com.syvonia.sharenow.fragment.FileExplorerFragment;
import com.syvonia.sharenow.interfaces.ContentShareInterface;
import com.syvonia.sharenow.ui.callback.SharingActionModeCallback;

public class ContentSharingActivity1 extends Activity {
    public static final String TAG = "FileExplorerActivity";

    private FileExplorerFragment fileExplorerFragment;
    private SharingActionModeCallback mSelectionCallback;
    private PowerfulActionMode mMode;
    /**
     * Set by attachListeners to the attached fragment when that fragment handles back presses, and
     * null otherwise; onBackPressed asks it first.
     */
    private OnBackPressedListener mBackPressedListener;

    private ViewPager viewPager;
    private ContentShareInterface selectionCountCallBack;
    private ActivityContentSharing1Binding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_sharing1);

        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);

        // initView has to run before the adapter below is built, because the adapter code reads
        // mMode, mSelectionCallback, viewPager and fileExplorerFragment, which are all null until
        // then.
        initView();
        setListeners();

        // One connection is shared by every page, so all pages report to the same action mode and
        // callback.
        PowerfulActionMode.SelectorConnection selectorConnection = new PowerfulActionMode.SelectorConnection<>(mMode,
                mSelectionCallback);

        SmartFragmentPagerAdapter adapter = new SmartFragmentPagerAdapter(this, this.getSupportFragmentManager()) {
            @Override
            public void onItemInstantiated(SmartFragmentPagerAdapter.StableItem item) {
                EditableListFragmentImpl listFragment = (EditableListFragmentImpl) item.getInitiatedItem();

                listFragment.setSelectionCallback(mSelectionCallback);
                listFragment.setSelectorConnection(selectorConnection);

                // Only the page at the pager's current position is attached, so a page created
                // off-screen does not take over the callback's provider or the back handling.
                if (viewPager.getCurrentItem() == item.getCurrentPosition())
                    attachListeners(listFragment);
            }
        };


        Bundle fileExplorerBundle = new Bundle();
        // Read by the file explorer page so that a tap selects an item.
        fileExplorerBundle.putBoolean("argSelectByClick", true);

        // Only the class of fileExplorerFragment is passed, so the adapter creates the page
        // instance itself.
        adapter.add(new SmartFragmentPagerAdapter.StableItem(1, fileExplorerFragment.getClass(),
                fileExplorerBundle).setTitle(getString(R.string.text_files)));

        viewPager.setAdapter(adapter);
    }

    private void initView() {
        mMode = binding.activityContentSharingActionMode;
        viewPager = binding.activityContentSharingViewPager;
        fileExplorerFragment = new FileExplorerFragment();
        mSelectionCallback = new SharingActionModeCallback<>(null);

        AdsManager.getInstance().loadNative(binding.adFrame, getLayoutInflater(), R.layout.native_ad_layout_banner_style);

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        binding.tvSelectedItems.setText(getString(R.string.items_selected_, 0));

        // May be called off the main thread, so the views are updated through runOnUiThread; a
        // count of 3 makes the send button selected and clickable and puts 3 into the counter
        // text, while 0 disables it.
        selectionCountCallBack = count -> {
            runOnUiThread(() -> {
                binding.btnSendData.setSelected(count > 0);
                binding.btnSendData.setClickable(count > 0);
                binding.tvSelectedItems.setText(getString(R.string.items_selected_, count));
            });
        };
    }

    private void setListeners() {
        binding.btnSendData.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("cancel_selection", "btn_send_file_explorer");
            // Hands the current selection to the callback, which carries out the send using this
            // activity.
            mSelectionCallback.sendShareData(this);
        });
        binding.btnCancelSelection.setOnClickListener(v -> {
            AnalyticsManager.getInstance().sendAnalytics("cancel_selection", "btn_cancel_share_explorer");
            cancelSelection();
        });
    }

    private void cancelSelection() {
        // Ends the selection action mode, then resets the counter UI to zero, because finishing
        // the mode does not report a count here.
        mMode.finish(mSelectionCallback);

        if (selectionCountCallBack != null)
            selectionCountCallBack.itemCount(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity directly, so it skips the back-press chain and the
            // interstitial.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void attachListeners(EditableListFragmentImpl listFragment) {
        mSelectionCallback.updateProvider(listFragment);
        mSelectionCallback.updateCounterCallback(selectionCountCallBack);
        mBackPressedListener = (listFragment instanceof OnBackPressedListener)
                ? (OnBackPressedListener) listFragment : null;
    }

    @Override
    public void onBackPressed() {
        // Order matters: a fragment that consumes the press wins, then an active selection is
        // cancelled, and only with neither does the interstitial run before the normal back
        // behaviour.
        if (mBackPressedListener == null || !mBackPressedListener.onBackPressed()) {
            if (mMode.hasActive(mSelectionCallback)) {
                cancelSelection();
            } else
                AdsManager.getInstance().showInterstitial(this, it -> super.onBackPressed());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared audio player so that playback does not go on while the activity is in
        // the background.
        DialogUtil.Companion.pauseAudioPlayer();
    }
}
