/*
 * Requests the runtime permissions the app needs during onboarding and moves on once they are
 * held. The allow button requests the list from isRplusPermission(), and the answer arrives in
 * onRequestPermissionsResult. On Android 11+, or after a denial, that method checks storage access
 * and calls requestForPermissions if it is missing; that outcome returns through onActivityResult.
 * onStart checks again on every return to the screen, so a grant made in system settings also lets
 * the flow continue. Each success path ends in proceedWithAppFlow, which navigates only once: to
 * HomeActivity, or through the remote-configured welcome ad flow for a new user without the no-ads
 * flag.
 */
package com.syvonia.sharenow.activity.start;

import static com.syvonia.sharenow.util.PermissionUtilsKt.REQUEST_ALL_FILES_ACCESS;
import static com.syvonia.sharenow.util.PermissionUtilsKt.checkPermissions;
import static com.syvonia.sharenow.util.PermissionUtilsKt.isAllPermissionGranted;
import static com.syvonia.sharenow.util.PermissionUtilsKt.isRPlus;
import static com.syvonia.sharenow.util.PermissionUtilsKt.isRPlusStoragePermissionGranted;
import static com.syvonia.sharenow.util.PermissionUtilsKt.isRplusPermission;
import static com.syvonia.sharenow.util.PermissionUtilsKt.openAppSettings;
import static com.syvonia.sharenow.util.PermissionUtilsKt.requestForPermissions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralrivex.sharenow.databinding.ActivityPermissionBinding;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.Constants;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.Utils.RemoteConfigUtils;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.PremiumActivity;
import com.syvonia.sharenow.activity.home.HomeActivity;

public class PermissionActivity extends AppCompatActivity {
    private ActivityPermissionBinding binding;
    private static final String TAG = PermissionActivity.class.getSimpleName();
    private static final int REQUEST_RUNTIME_PERMISSIONS = 11;
    private boolean isNavigated; // onStart and onActivityResult(REQUEST_ALL_FILES_ACCESS) can both proceed on return from settings

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);

        // Show different storage permission views based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.layoutStoragePermissions.setVisibility(View.GONE);
            binding.layoutManageStoragePermissions.setVisibility(View.VISIBLE);
        } else {
            binding.layoutStoragePermissions.setVisibility(View.VISIBLE);
            binding.layoutManageStoragePermissions.setVisibility(View.GONE);
        }

        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);

        binding.btnAllow.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_permission_allow");
            // requestPermissions is the platform Activity method, and its result comes back in
            // onRequestPermissionsResult with this request code.
            requestPermissions(isRplusPermission(), REQUEST_RUNTIME_PERMISSIONS);

        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on first show and again on each return from another screen, such as the app
        // settings that proceedWithAppFlow opens, so permissions granted elsewhere move the flow
        // on. Otherwise only the banner is loaded.
        if (isAllPermissionGranted(this)) {
            proceedWithAppFlow();
        } else {
            AdsManager.getInstance().loadOnboardingBanner(this, binding.adFrame);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RUNTIME_PERMISSIONS) {
            // An empty result array, which the platform delivers when the request is interrupted,
            // counts as not granted.
            boolean isPerm = grantResults.length > 0;
            //If any permission not granted, isPerm will be set to false
            for (int perm : grantResults) {
                if (perm == PackageManager.PERMISSION_DENIED) {
                    isPerm = false;
                    break;
                }
            }

            //All permissions granted below Android 11: proceed.
            if (isPerm && !isRPlus()) proceedWithAppFlow();
            else {
                // Reached on Android 11+ even when every runtime permission was granted, and below
                // 11 after any denial. It requests storage access only when
                // isRPlusStoragePermissionGranted() is false, and any exception is logged instead
                // of crashing the screen.
                try {
                    if (!isRPlusStoragePermissionGranted()) {
                        requestForPermissions(this);
                    } else {
                        proceedWithAppFlow();
                    }
                } catch (Exception e) {
                    Log.e("onRequestPermissions", "Exception = " + e);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code REQUEST_ALL_FILES_ACCESS are handled. Any other code
        // falls through with no action.
        if (requestCode == REQUEST_ALL_FILES_ACCESS) {
            // The result code is ignored; the storage grant is checked directly instead.
            if (isRPlusStoragePermissionGranted())
                proceedWithAppFlow();
            else
                Toast.makeText(this, "Permissions not granted for storage access!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Proceed with app flow after permission checks.
     */
    private void proceedWithAppFlow() {
        // checkPermissions is a separate check from isAllPermissionGranted. When it fails the user
        // is sent to app settings, and onStart runs this method again when they come back.
        if (checkPermissions(this)) {
            if (isNavigated) return;
            isNavigated = true;

            // All permissions granted, proceed further
            Constants.isStartFlowCompleted = true;
            boolean isNoAdsEnabled = SharedPrefHelper.readBoolean("IS_NO_ADS_ENABLED");

            // Reading with a default of true means a user with no stored flag counts as new. The
            // flag is cleared before the ad flow, so the welcome branch runs at most once while
            // the stored value lasts. Users with IS_NO_ADS_ENABLED set skip it without clearing
            // the flag.
            if (SharedPrefHelper.readBoolean("is_new_user", true) && !isNoAdsEnabled) {
                SharedPrefHelper.writeBoolean("is_new_user", false);
                // 1 -> ad then Home Activity, 2 -> Premium screen, 3 -> ad then Premium screen, something else -> Home Activity directly
                handleWelcomeAdFlow();
            } else {
                // Home receives this class's TAG as intent_type, while the welcome ad flow passes
                // an empty string.
                navigateToHomeActivity(TAG);
            }
        } else {
            // Handle if permissions are not granted (for Android 11+ storage permissions)
            Toast.makeText(this, "Permission missing! Please enable the required permissions.", Toast.LENGTH_SHORT).show();
            // Open settings so the user can grant them
            openAppSettings(this);
        }
    }

    private void navigateToHomeActivity(String type) {
        // Passes type as intent_type, then finishes so that going back from Home does not return
        // to the permission screen.
        startActivity(new Intent(this, HomeActivity.class).putExtra("intent_type", type));
        finish();
    }

    // Function to navigate to PremiumActivity
    private void navigateToPremiumActivity() {
        startActivity(new Intent(this, PremiumActivity.class).putExtra("intent_type", TAG));
        finish();
    }

    private void handleWelcomeAdFlow() {
        int welcomeAdAction = RemoteConfigUtils.INSTANCE.getWelcomeAdTag();

        if (welcomeAdAction == 1) {
            // The callback navigates whatever isAdDismissed holds, so the user still moves on
            // after the ad finishes.
            AdsManager.getInstance().showInterstitialWithoutConfig(this, isAdDismissed -> {
                navigateToHomeActivity("");  // Navigate to Home Activity
            });
        } else if (welcomeAdAction == 2) {
            navigateToPremiumActivity();
        } else if (welcomeAdAction == 3) {
            AdsManager.getInstance().showInterstitialWithoutConfig(this, isAdDismissed -> {
                navigateToPremiumActivity();
            });
        } else {
            navigateToHomeActivity("");
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit dialog as the consent screen; returning null satisfies the Kotlin
        // callback's Unit result.
        DialogUtilsKt.showOnboardingExitDialog(this, () -> {
            super.onBackPressed();
            return null;
        });
    }
}
