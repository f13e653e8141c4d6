/*
 * Shows the consent screen of the onboarding flow. It logs that it opened, loads a banner ad into
 * the ad frame and waits for the user. Agreeing stores a consent flag and replaces this screen
 * with PermissionActivity. The privacy text opens the privacy policy in an external viewer, and
 * back presses go through an exit dialog first.
 */
package com.syvonia.sharenow.activity.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralrivex.sharenow.databinding.ActivityConsentBinding;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;

public class ConsentActivity extends AppCompatActivity {


    private static final String TAG = ConsentActivity.class.getSimpleName();

    private ActivityConsentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consent);

        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);

        AdsManager.getInstance().loadOnboardingBanner(this, binding.adFrame);

        binding.tvAllowConsent.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_consent_agree");
            // The flag is written before navigating, and finish() then drops this screen so that
            // going back from PermissionActivity does not return here.
            SharedPrefHelper.writeBoolean("is_consent_visited", true);
            startActivity(new Intent(ConsentActivity.this, PermissionActivity.class));
            finish();
        });
        binding.tvPrivacy.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "tv_visit_privacy_on_consent");
            privacy();
        });
    }

    @Override
    public void onBackPressed() {
        DialogUtilsKt.showOnboardingExitDialog(this, () -> {
            // The Kotlin callback must return a value, so the Java lambda returns null. Default
            // back handling runs only when the dialog invokes this callback.
            super.onBackPressed();
            return null;
        });
    }

    public void privacy() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy/"));
            // NEW_DOCUMENT opens the page as its own task entry rather than on top of this screen.
            // Any failure, such as no app being able to view the link, is caught and ignored, and
            // the screen stays as it was.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            startActivity(i);
        } catch (Exception e) {
        }
    }

    /**
     * Makes part of the privacy text clickable so it opens the privacy policy.
     */
    private void setSpannableText() {

        String str = getString(R.string.here_is);
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                privacy();
            }
        };
        // The offsets 12 and 26 are fixed, so only characters 12 through 25 become clickable. The
        // here_is string must be at least 26 characters long, or setSpan throws.
        spannableString.setSpan(clickableSpan, 12, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
