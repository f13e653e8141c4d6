/*
 * Shows the profile setup page of the introduction: one paged view with the device nickname,
 * version name and picture, plus ten preset avatars. Tapping an avatar loads its drawable through
 * Glide, draws it into a small PNG saved as the private file profilePicture, and calls
 * notifyUserProfileChanged. setUserProfile fills the page on create, on resume and in
 * onUserProfileUpdated. The save button marks the introduction as shown in the default
 * preferences, sets the PREM flag and replaces this screen with MainActivity.
 */
package com.syvonia.sharenow.activity.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ralrivex.sharenow.databinding.ActivityWelcomeBinding;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.home.MainActivity;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.widget.DynamicViewPagerAdapter;

import java.io.FileOutputStream;

/**
 * Welcome screen for new users, where they set up their profile.
 */
public class WelcomeActivity extends Activity {
    public static final String TAG = WelcomeActivity.class.getSimpleName();

    private ViewGroup mProfileView;
    private ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        setSkipPermissionRequest(true);
        setWelcomePageDisallowed(true);

        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);

        AdsManager.getInstance().loadAdaptiveBanner(this, binding.adFrame);

        ViewPager vp = this.binding.activityWelcomeViewPager;
        DynamicViewPagerAdapter adapter = new DynamicViewPagerAdapter();

        // The adapter is given only this one page. mProfileView is assigned here, before
        // setUserProfile, so the profile fields are filled on first display.
        adapter.addView(mProfileView = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_welcome_page_2, null, false));

        setUserProfile();

        binding.btnSave.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_welcome_save");

            // With the single page added above, current item 0 gives 0 + 1 < 1, which is false, so
            // a tap takes the save-and-leave branch.
            if (vp.getCurrentItem() + 1 < adapter.getCount())
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            else {
                // Written before the try block, so it is kept even when starting MainActivity
                // throws and the screen stays open.
                getDefaultPreferences().edit().putBoolean("introduction_shown", true).apply();

                try {
                    startActivity(new Intent(this, MainActivity.class).putExtra("intent_type", TAG));
                    // PREM is set only after startActivity returns; if that call throws, the flag
                    // is not written and finish() is skipped.
                    SharedPrefHelper.writeBoolean("PREM", true);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly while swiping. The button reads Save on the first page and
                // Next on any later page, matching the click handler, which moves to the next page
                // before it saves.
                if (position == 0) {
                    binding.btnSave.setText(getString(R.string.save));
                } else binding.btnSave.setText(getString(R.string.next));
            }

            @Override
            public void onPageSelected(int position) {
                Interpolator interpolator = new OvershootInterpolator();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vp.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // setUserProfile runs again here so that a name or picture changed on another screen shows
        // on return. checkPermissionsState then hands the running-condition checks to AppUtils.
        slideSplashView();
        setUserProfile();
        checkPermissionsState();
    }

    @Override
    public void onUserProfileUpdated() {
        super.onUserProfileUpdated();
        setUserProfile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the running-condition check again after any permission result, whatever the request
        // code.
        this.checkPermissionsState();
    }

    protected void checkPermissionsState() {
        AppUtils.checkRunningConditions(this);
    }

    protected void setUserProfile() {
        // Does nothing until the page view exists; onCreate inflates it before the first call.
        if (mProfileView != null) {
            NetworkDevice device = AppUtils.getLocalDevice(getApplicationContext());

            ImageView defaultImage = mProfileView.findViewById(R.id.layout_profile_picture_image_default);
            ImageView preferredImage = mProfileView.findViewById(R.id.layout_profile_picture_image_preferred);
            TextView nicknameText = mProfileView.findViewById(R.id.header_default_device_name_text);
            TextView versionText = mProfileView.findViewById(R.id.header_default_device_version_text);

            // device is fetched again from AppUtils.getLocalDevice on every call.
            nicknameText.setText(device.nickname);
            versionText.setText(device.versionName);

            // Only the default image receives the picture here; the preferred image view serves as
            // the tap target for the profile editor.
            loadProfilePictureInto(device.nickname, defaultImage);


            preferredImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startProfileEditor();
                }
            });


            // Each of the ten preset views maps to a drawable resource name. getImage looks the
            // name up at tap time, so a name with no matching drawable resolves to id 0.
            ImageView pMale1 = mProfileView.findViewById(R.id.pMale1);
            ImageView pMale2 = mProfileView.findViewById(R.id.pMale2);
            ImageView pMale3 = mProfileView.findViewById(R.id.pMale3);
            ImageView pMale4 = mProfileView.findViewById(R.id.pMale4);
            ImageView pMale5 = mProfileView.findViewById(R.id.pMale5);
            ImageView pMale6 = mProfileView.findViewById(R.id.pMale6);
            ImageView pMale7 = mProfileView.findViewById(R.id.pMale7);
            ImageView pMale8 = mProfileView.findViewById(R.id.pMale8);
            ImageView pMale9 = mProfileView.findViewById(R.id.pMale9);
            ImageView pMale10 = mProfileView.findViewById(R.id.pMale10);


            // setOnClickListener replaces any earlier listener, so repeated calls from onResume do
            // not stack handlers.
            pMale1.setOnClickListener(v -> {
                setupCustomProfileImage("p_male1");
            });
            pMale2.setOnClickListener(v -> {
                setupCustomProfileImage("p_2");
            });
            pMale3.setOnClickListener(v -> {
                setupCustomProfileImage("p3");
            });
            pMale4.setOnClickListener(v -> {
                setupCustomProfileImage("p4");
            });
            pMale5.setOnClickListener(v -> {
                setupCustomProfileImage("p5");
            });
            pMale6.setOnClickListener(v -> {
                setupCustomProfileImage("p6");
            });
            pMale7.setOnClickListener(v -> {
                setupCustomProfileImage("p7");
            });
            pMale8.setOnClickListener(v -> {
                setupCustomProfileImage("p8");
            });
            pMale9.setOnClickListener(v -> {
                setupCustomProfileImage("p9");
            });
            pMale10.setOnClickListener(v -> {
                setupCustomProfileImage("p10");
            });

            // Animates the layout changes that follow inside mProfileView, such as the new text
            // and picture appearing.
            TransitionManager.beginDelayedTransition(mProfileView);


        }
    }

    protected void slideSplashView() {

    }

    private void setupCustomProfileImage(String resourceName) {

        // The 200 by 200 override gives Glide fixed dimensions, so the load can start even though
        // this target's getSize never calls back.
        Glide.with(this).load(getImage(resourceName))
                .centerCrop()
                .override(200, 200)
                .into(new Target<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        try {
                            // Create a bitmap with the desired size and format
                            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);

                            // MODE_PRIVATE overwrites any earlier profilePicture file, so only the
                            // latest choice is kept.
                            FileOutputStream stream = openFileOutput("profilePicture", Context.MODE_PRIVATE);

                            // setBounds scales the 200 by 200 drawable down to the 100 by 100
                            // canvas, and drawing then fills the bitmap that is written out.
                            resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            resource.draw(canvas);

                            // PNG is lossless, so the quality value 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                            stream.close();
                            // Runs only after the stream is closed, so the file is complete before
                            // the change is announced. Any failure is printed and the profile
                            // stays unchanged.
                            notifyUserProfileChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void getSize(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void removeCallback(@NonNull SizeReadyCallback cb) {

                    }

                    @Override
                    public void setRequest(@Nullable Request request) {

                    }

                    @Nullable
                    @Override
                    public Request getRequest() {
                        // Returning null means Glide finds no earlier request to clear for this
                        // target; each tap creates a new target anyway.
                        return null;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }
                });


    }

    public int getImage(String imageName) {
        // Looks the name up among this package's drawables and returns 0 when no drawable has that
        // name.
        return this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());
    }
}
