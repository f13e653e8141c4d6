/*
 * Hosts a NetworkDeviceListFragment in the deviceListFrame container, shows a native ad above it
 * and finishes on the back button. Screen opens and back clicks are logged to analytics.
 */
package com.syvonia.sharenow.activity.home

import android.os.Bundle
import com.ralrivex.sharenow.databinding.ActivityDeviceListBinding
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.app.Activity
import com.syvonia.sharenow.fragment.NetworkDeviceListFragment

class DeviceListActivity : Activity() {
    private val mTAG = "DeviceListActivity"
    /**
     * Inflated lazily on first access, which is the setContentView call.
     */
    private val binding by lazy { ActivityDeviceListBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.getInstance().sendAnalytics("opened", mTAG)
        AdsManager.getInstance().loadNative(binding.adFrame, layoutInflater, R.layout.native_ad_layout_new)
        // replace swaps in a new fragment on every onCreate, including any fragment the manager
        // restores after recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.deviceListFrame, NetworkDeviceListFragment())
            .commit()
        binding.btnBack.setOnClickListener {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_back_device_list_screen")
            finish()
        }

    }
}
