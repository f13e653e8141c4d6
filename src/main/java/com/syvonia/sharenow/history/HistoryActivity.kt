/*
 * Shows a two-page history screen, with sent items on page 0 and received items on page 1, paged
 * by a ViewPager whose tabs TabLayoutMediator labels. onCreate builds the binding first, because
 * every later step and both styling helpers read it. It then registers the back handler, fills the
 * adapter in page order and picks the starting page from the "from" extra. Two buttons also switch
 * pages and restyle themselves through the helpers.
 */
package com.syvonia.sharenow.history

import android.content.res.ColorStateList
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralrivex.sharenow.databinding.ActivityHistoryBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melriren.common.AnalyticsManager
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R
import com.syvonia.sharenow.history.adaptor.ViewPagerHistoryAdapter
import com.syvonia.sharenow.history.fragments.ReceiveHistoryFragment
import com.syvonia.sharenow.history.fragments.SendHistoryFragment

class HistoryActivity : AppCompatActivity() {
    val TAG = "HistoryActivity"
    lateinit var binding: ActivityHistoryBinding

    val navIcons = intArrayOf(
        R.drawable.ic_arrow_up,
        R.drawable.ic_arrow_down
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this, R.layout.activity_history)
        onBackPressDispatcher()

        binding.ivClose.setOnClickListener {
            // Goes through the dispatcher, so the close icon gets the same back handling as the
            // system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tbLayout.tabGravity=TabLayout.GRAVITY_FILL
        // The order of the addFragment calls fixes the positions: the tab labels and both buttons
        // assume send is 0 and receive is 1.
        val adapter=ViewPagerHistoryAdapter(this)
        adapter.addFragment(SendHistoryFragment())
        adapter.addFragment(ReceiveHistoryFragment())

        binding.viewPager.adapter=adapter
        TabLayoutMediator(binding.tbLayout,binding.viewPager){tab,position ->
            tab.text=when(position){
                // Only position 0 gets the send label; every other position, including 1, gets the
                // receive label.
                0 ->getString(R.string.send)
                else-> getString(R.string.butn_receive)




            }
        }.attach()



        intent?.let {
            // Only the exact value "receive" opens page 1. A missing extra (null) or any other
            // string, such as "send", opens page 0.
            binding.viewPager.currentItem= if(it.getStringExtra("from")=="receive"){
                1
            }else{
                0
            }
        }


        // Button styling changes only in these two listeners, so swiping pages or starting from
        // the extra leaves the colors as they were.
        binding.btnFragmentSend.setOnClickListener {
            binding.viewPager.currentItem =0
            setButtonAttributesActive()
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_send_history_fragment_clicked")
        }
        binding.btnFragmentReceive.setOnClickListener {
            binding.viewPager.currentItem = 1
            setButtonAttributesActiveReceive()
            AnalyticsManager.getInstance().sendAnalytics("clicked","btn_receive_history_fragment_clicked")
        }
        


    }
    /**
     * Marks send as active: the send row gets the light background with white text and icon tint,
     * and receive gets the other background in black_dominant.
     */
    private fun setButtonAttributesActive() {
        binding.linearSend.setBackgroundResource(R.drawable.button_subscription_bg_light)

        binding.linearReceive.setBackgroundResource(R.drawable.button_subscription_bg)
        binding.btnFragmentSend.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.btnFragmentReceive.setTextColor(ContextCompat.getColor(this, R.color.black_dominant))
        binding.btnFragmentSend.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite)))

        binding.btnFragmentReceive.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black_dominant)))
    }

    /**
     * This is the mirror of setButtonAttributesActive, with the receive row marked active.
     */
    private fun setButtonAttributesActiveReceive() {
        binding.linearSend.setBackgroundResource(R.drawable.button_subscription_bg)

        binding.linearReceive.setBackgroundResource(R.drawable.button_subscription_bg_light)
        binding.btnFragmentSend.setTextColor(ContextCompat.getColor(this, R.color.black_dominant))
        binding.btnFragmentReceive.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.btnFragmentSend.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black_dominant)))

        binding.btnFragmentReceive.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite)))

    }

    private fun onBackPressDispatcher() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // handles every back press while the activity lives.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // When "intent_type" is true, the activity finishes at once. When it is false or
                // missing (the default is false), finish runs only inside the lambda passed to
                // showInterstitial.
                if (intent != null && intent.getBooleanExtra("intent_type", false)) {
                    finish()
                }else{

                    AdsManager.getInstance().showInterstitial(this@HistoryActivity){
                        finish()
                    }
                }
            }
        })
    }

}
