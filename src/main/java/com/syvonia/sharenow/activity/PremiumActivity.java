/*
 * Connects to Google Play billing for the weekly and monthly products, shows each price on its
 * button as the items arrive, and grants premium when a subscription is bought or already held.
 * weeklyItem and monthlyItem stay null until connect's ok callback sets them, so a tap before then
 * only reports not_loaded. Every way out, whether the close button, back or a grant, goes through
 * close(). The billing connection opened in onCreate is ended in onDestroy.
 */
package com.syvonia.sharenow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.melriren.common.AnalyticsManager;
import com.melriren.common.Constants;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.databinding.ActivityPremiumBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.home.HomeActivity;
import com.syvonia.sharenow.adapter.SubscriptionPagerAdapter;
import com.syvonia.sharenow.iab.BillingManager;
import com.syvonia.sharenow.iab.ProductItem;
import com.syvonia.sharenow.iab.interfaces.ConnectResponse;
import com.syvonia.sharenow.iab.interfaces.PurchaseResponse;
import com.syvonia.sharenow.iab.subscription.SubscriptionItem;

import java.util.Arrays;
import java.util.List;

/**
 * Subscription screen: feature slides, and the weekly and monthly offers from Google Play. A purchase, or a
 * subscription already held, turns on the no-ads state. Opened from the permission step, closing it goes home,
 * since that step has already finished.
 */
public class PremiumActivity extends AppCompatActivity {
    private static final String TAG = PremiumActivity.class.getSimpleName();
    /** The intent_type that PermissionActivity passes. */
    private static final String FROM_PERMISSION_STEP = "PermissionActivity";

    private ActivityPremiumBinding binding;
    private BillingManager billingManager;
    /**
     * Each stays null until connect's ok callback reports the matching SKU, and purchase() treats
     * null as not loaded.
     */
    private SubscriptionItem weeklyItem, monthlyItem;
    /**
     * Read once from the launching intent; close() compares it with FROM_PERMISSION_STEP to decide
     * whether HomeActivity is started.
     */
    private String intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);
        intentType = getIntent().getStringExtra(Constants.INTENT_TYPE);

        binding.sViewPager.setAdapter(new SubscriptionPagerAdapter(this));
        binding.pageIndicatorView.setViewPager(binding.sViewPager);

        binding.btnSubscribeWeekly.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_subscribe_weekly");
            purchase(weeklyItem);
        });
        binding.btnSubscribeMonthly.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_subscribe_monthly");
            purchase(monthlyItem);
        });
        binding.btnClose.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_premium_close");
            close();
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });

        billingManager = new BillingManager(this);
        // The callback answers with either the item list or one of the failure methods below; each
        // failure method only logs its reason and shows the same unavailable toast.
        billingManager.connect(Arrays.asList(Constants.ITEM_SKU_WEEK, Constants.ITEM_SKU_ONE_MONTH), new ConnectResponse() {
            @Override
            public void ok(@NonNull List<SubscriptionItem> subscriptionItems) {
                // The first item that already has a subscribed purchase grants premium and stops
                // the loop. For example, if the weekly item comes first and is owned, the monthly
                // price is never shown, but the screen closes anyway. Items whose SKU matches
                // neither constant are skipped.
                for (SubscriptionItem item : subscriptionItems) {
                    if (item.getSubscribedItem() != null) {
                        grantPremium();
                        return;
                    }
                    if (Constants.ITEM_SKU_WEEK.equals(item.getSku())) {
                        weeklyItem = item;
                        binding.btnSubscribeWeekly.setText(getString(R.string.premium_weekly, item.getPrice()));
                    } else if (Constants.ITEM_SKU_ONE_MONTH.equals(item.getSku())) {
                        monthlyItem = item;
                        binding.btnSubscribeMonthly.setText(getString(R.string.premium_monthly, item.getPrice()));
                    }
                }
            }

            @Override
            public void billingUnavailable() {
                showUnavailable("billing_unavailable");
            }

            @Override
            public void developerError() {
                showUnavailable("developer_error");
            }

            @Override
            public void error() {
                showUnavailable("error");
            }

            @Override
            public void featureNotSupported() {
                showUnavailable("feature_not_supported");
            }

            @Override
            public void itemUnavailable() {
                showUnavailable("item_unavailable");
            }

            @Override
            public void serviceDisconnected() {
                showUnavailable("service_disconnected");
            }

            @Override
            public void serviceUnavailable() {
                showUnavailable("service_unavailable");
            }

            @Override
            public void disconnected() {
                showUnavailable("disconnected");
            }
        });
    }

    private void purchase(SubscriptionItem item) {
        if (item == null) {
            showUnavailable("not_loaded");
            return;
        }
        // A completed purchase and an already owned answer both grant premium, a cancel only logs,
        // and an error shows the billing message, or the generic premium_failed text when that
        // message is empty.
        billingManager.purchase(this, item, new PurchaseResponse() {
            @Override
            public void ok(@NonNull ProductItem productItem) {
                AnalyticsManager.getInstance().sendAnalytics(productItem.getSku(), "premium_purchased");
                grantPremium();
            }

            @Override
            public void isAlreadyOwned() {
                grantPremium();
            }

            @Override
            public void userCancelled() {
                AnalyticsManager.getInstance().sendAnalytics("cancelled", "premium_purchase");
            }

            @Override
            public void error(@NonNull String error) {
                AnalyticsManager.getInstance().sendAnalytics("failed", "premium_purchase");
                Toast.makeText(PremiumActivity.this,
                        error.isEmpty() ? getString(R.string.premium_failed) : error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showUnavailable(String reason) {
        AnalyticsManager.getInstance().sendAnalytics(reason, "premium_unavailable");
        // The analytics event is still sent, but the toast is skipped once the screen is
        // finishing, e.g. when a billing callback arrives after close().
        if (!isFinishing())
            Toast.makeText(this, R.string.premium_unavailable, Toast.LENGTH_SHORT).show();
    }

    /**
     * The pro flag and the grant time, in milliseconds as a string, are written to preferences
     * before ads are switched off. A second grant still writes them again and shows the toast
     * again, but close() then does nothing.
     */
    private void grantPremium() {
        SharedPrefHelper.writeBoolean(Constants.IS_PRO_USER, true);
        SharedPrefHelper.writeString("premiumTime", String.valueOf(System.currentTimeMillis()));
        AdsManager.getInstance().setEnabledNoAds(true);
        Toast.makeText(this, R.string.premium_thanks, Toast.LENGTH_SHORT).show();
        close();
    }

    private void close() {
        // A call while the screen is already finishing returns at once, so HomeActivity is started
        // at most once even when a grant and a back press both reach close().
        if (isFinishing()) return;
        if (FROM_PERMISSION_STEP.equals(intentType)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingManager != null) billingManager.endConnection();
    }
}
