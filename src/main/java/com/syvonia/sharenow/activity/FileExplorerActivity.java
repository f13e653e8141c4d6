/*
 * Builds the screen around one FileExplorerFragment and sends back presses to it first. The
 * fragment's container is made in code and the fragment is added only on a fresh start, so after
 * recreation the fragment manager restores the one it already holds. Back and the toolbar's up
 * arrow differ: back lets the fragment handle it and closes only when the fragment does not, while
 * up always closes.
 */
package com.syvonia.sharenow.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.melriren.common.AnalyticsManager;
import com.ralrivex.sharenow.databinding.ActivityFileExplorerBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.fragment.FileExplorerFragment;

/**
 * Browses the storage from the folder of the file given in the extra filePath (a file Uri; the
 * storage top for any other), e.g. the files just received. A tap on a file opens it.
 */
public class FileExplorerActivity extends AppCompatActivity {
    public static final String TAG = "FileExplorerActivity";
    public static final String EXTRA_FILE_PATH = "filePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFileExplorerBinding binding = ActivityFileExplorerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        // The container gets the fixed id fragment_container so that the transaction below and the
        // back handler's lookup find the same view, and ScrollingViewBehavior lays it out below
        // the app bar in the CoordinatorLayout root.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        binding.getRoot().addView(container, params);

        // After recreation the fragment manager restores the fragment by itself, so adding one
        // here as well would stack a second fragment in the container.
        if (savedInstanceState == null) {
            Uri uri = getIntent().getParcelableExtra(EXTRA_FILE_PATH);
            Bundle arguments = new Bundle();
            // Only a file Uri sets ARG_PATH, to the Uri's path; a missing extra or any other
            // scheme, e.g. a content Uri, leaves the arguments empty.
            if (uri != null && "file".equals(uri.getScheme()))
                arguments.putString(FileExplorerFragment.ARG_PATH, uri.getPath());
            FileExplorerFragment fragment = new FileExplorerFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FileExplorerFragment fragment = (FileExplorerFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container);
                // The activity closes when no fragment is in the container or when onBackPressed
                // returns false, that is, when the fragment did not handle back itself.
                if (fragment == null || !fragment.onBackPressed())
                    finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
