package com.syvonia.sharenow.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melriren.common.AnalyticsManager;
import com.ralrivex.sharenow.databinding.LayoutWebShareDetailsBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;

/**
 * Connect to PC: turns on the web share of the communication service (this phone's storage,
 * served over HTTP) and shows the address to open in a computer's browser, as text and as a code.
 * The web share runs until the service's session ends (its notification).
 * extraStartNow: start serving and close at once, leaving only the notification.
 * extraFromDrawer: the screen was opened from a navigation drawer (told to analytics).
 */
public class WebShareActivity extends Activity
{
    public static final String EXTRA_START_NOW = "extraStartNow";
    public static final String EXTRA_FROM_DRAWER = "extraFromDrawer";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", "WebShareActivity"
                + (getIntent().getBooleanExtra(EXTRA_FROM_DRAWER, false) ? "_drawer" : ""));

        AppUtils.startForegroundService(this, new Intent(this, CommunicationService.class)
                .setAction(CommunicationService.ACTION_WEB_SHARE)
                .putExtra(CommunicationService.EXTRA_ENABLED, true));

        if (getIntent().getBooleanExtra(EXTRA_START_NOW, false)) {
            finish();
            return;
        }

        LayoutWebShareDetailsBinding binding = LayoutWebShareDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.text_webShare);

        String address = "http://" + ConnectionManagerActivity.getLocalAddress(this) + ":"
                + CommunicationService.getWebSharePort(this) + "/";
        ConnectionManagerActivity.showCode(binding.image, address);
        binding.text.setText(getString(R.string.text_webShareDetails, address));
    }
}
