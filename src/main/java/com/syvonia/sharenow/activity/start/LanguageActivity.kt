/*
 * Lets the user choose an app language from a radio group. The chosen code is saved under
 * "selected_language" and applied through AppCompatDelegate application locales. A missing
 * "intent_type" extra marks the onboarding path. On that path the screen preloads the onboarding
 * native ad, opens OnboardingActivity after Done, and shows the exit dialog on back. With the
 * extra present, Done and back simply finish. selectLanguage is seeded from preferences, replaced
 * on each radio change and read by Done.
 */
package com.syvonia.sharenow.activity.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.ralrivex.sharenow.databinding.ActivityLanguageBinding
import com.melriren.common.AnalyticsManager
import com.melriren.common.Constants
import com.melriren.common.SharedPrefHelper
import com.melriren.common.Utils.extensions.showSnackBarGravity
import com.melriren.common.ads.AdsManager
import com.syvonia.share.now.R

class LanguageActivity : AppCompatActivity() {
    /**
     * Stays null until a saved code or a radio check sets it, and null makes Done show a snackbar
     * instead.
     */
    private var selectLanguage: String? = null
    private val mTAG = "LanguageActivity"
    private val binding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }
    private var intentType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.getInstance().sendAnalytics("opened", mTAG)
        intentType = intent.getStringExtra("intent_type")
        initOnBackDispatcher()

        // This process-wide flag is set true below in every case, so while it stays true, later
        // creations skip showing the ad.
        if (!Constants.isLanguageAdLoaded) {
            val adLayout = binding.adLayout
            AdsManager.getInstance().showNativeOnBoarding(
                adLayout.adFrame,
                adLayout.adShimmer,
                adLayout.root,
                layoutInflater,
                R.layout.native_ad_layout_language,
                false
            )
            // Preloading is only requested on the onboarding path.
            if (intentType == null) {
                AdsManager.getInstance().loadNativeOnBoarding(true)
            }
        }
        Constants.isLanguageAdLoaded = true

        // Define mapping between language codes and radio button IDs
        val languageCodeToIdMap = mapOf(
            Language.LOCALE_ENGLISH.code to R.id.radioBtnEnglish,
            Language.LOCALE_SPANISH.code to R.id.radioBtnSpanish,
            Language.LOCALE_PORTUGUESE.code to R.id.radioBtnPortuguese,
            Language.LOCALE_FRENCH.code to R.id.radioBtnFrench,
            Language.LOCALE_ARABIC.code to R.id.radioBtnArabic,
            Language.LOCALE_THAI.code to R.id.radioBtnThailand,
            Language.LOCALE_TURKISH.code to R.id.radioBtnTurkish,
            Language.LOCALE_POLISH.code to R.id.radioBtnPolish,
            Language.LOCALE_VIETNAM.code to R.id.radioBtnVietnam
        )

        // Set the default selection
        selectLanguage = SharedPrefHelper.readString("selected_language", null)

        // A null or unknown saved code yields no id, so nothing is preselected and the hand
        // animation keeps playing.
        val id = languageCodeToIdMap[selectLanguage]
        id?.let {
            binding.apply {
                radioGroup.check(it)
                hideHandAnim()
                btnSelection.isSelected = true
            }
        }

        // Handle language selection
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectLanguage = languageCodeToIdMap.entries.find { it.value == checkedId }?.key ?: Language.LOCALE_ENGLISH.code // Default to English if not found
            binding.btnSelection.visibility = View.VISIBLE
            binding.btnSelection.isSelected = true
            hideHandAnim()
        }

        // Done button click listener
        binding.btnSelection.setOnClickListener {
            // Copied to a local val so the null check smart-casts a mutable property.
            val language = selectLanguage
            if (language != null) {
                AnalyticsManager.getInstance().sendAnalytics(language, "btn_language_done")
                setSelectedLanguage()
            } else {
                AnalyticsManager.getInstance().sendAnalytics("language_not_selected", "btn_language_done")
                binding.radioBtnEnglish.showSnackBarGravity(this.getString(R.string.please_select_a_language_first))
            }
        }
    }

    private fun hideHandAnim() {
        binding.clickAnim.visibility = View.GONE
        binding.clickAnim.cancelAnimation()
    }

    private fun setSelectedLanguage() {

        // Saved before the locale is applied, so the stored code matches what was set.
        SharedPrefHelper.writeString("selected_language", selectLanguage)
        // A single tag such as "pt" becomes a one-entry locale list.
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(selectLanguage)
        AppCompatDelegate.setApplicationLocales(appLocale)

        openNextActivity()
    }

    private fun openNextActivity() {

        // Outside the onboarding path, finishing just returns to whichever screen opened this one.
        if (intentType == null) {
            startActivity(Intent(this@LanguageActivity, OnboardingActivity::class.java))
        }
        finish()
    }

    private fun initOnBackDispatcher() {
        // The callback is enabled, so it takes over every back press while this activity is
        // active.
        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intentType == null) {
                    // Choosing exit finishes this screen, and continue only dismisses the dialog,
                    // keeping the user here.
                    showOnboardingExitDialog(
                        onExit = {
                            finish()
                        }
                    )
                } else {
                    finish()
                }
            }
        })
    }
}
