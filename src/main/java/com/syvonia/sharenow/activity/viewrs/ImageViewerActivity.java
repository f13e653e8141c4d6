/*
 * Glide loads the image into the image view while a progress bar shows. The request listener hides
 * that bar on success and on failure alike. An adaptive banner is loaded into the ad frame after
 * the image request starts.
 */
package com.syvonia.sharenow.activity.viewrs;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.databinding.ImageViewActivityBinding;

/**
 * Shows one image: extras img_path (a Uri as text) and img_name (the title).
 */
public class ImageViewerActivity extends AppCompatActivity {
    public static final String TAG = "ImageViewerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageViewActivityBinding binding = ImageViewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);

        // The extra may be absent; the null check keeps Uri.parse from being handed null.
        String path = getIntent().getStringExtra("img_path");
        binding.tvTitle.setText(getIntent().getStringExtra("img_name"));
        // Only one image is shown, so there is nothing to step to.
        binding.btnNext.setVisibility(View.GONE);
        binding.ivClose.setOnClickListener(v -> finish());
        // Shown before the request starts; each of the listener's two callbacks hides it.
        binding.progressBar.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(path == null ? null : Uri.parse(path))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returning false leaves Glide's default handling in place: on failure it
                        // shows its error drawable, of which none is set here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into the image view itself;
                        // true would mean the listener had done so.
                        return false;
                    }
                })
                .into(binding.imageView);

        AdsManager.getInstance().loadAdaptiveBanner(this, binding.adFrame);
    }
}
