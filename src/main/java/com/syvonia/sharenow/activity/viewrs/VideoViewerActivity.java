/*
 * The view is built in code: a black frame with a centred VideoView, and a MediaController
 * anchored to it. Setting the Uri starts preparation. Playback begins only when the prepared
 * callback fires. A playback error shows a message and closes the screen, and pausing the activity
 * pauses the video.
 */
package com.syvonia.sharenow.activity.viewrs;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.melriren.common.AnalyticsManager;
import com.syvonia.share.now.R;

/**
 * Plays one video with the system's media controls: extras vid_path (a Uri as text) and vid_name
 * (the title).
 */
public class VideoViewerActivity extends AppCompatActivity {
    public static final String TAG = "VideoViewerActivity";

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);
        setTitle(getIntent().getStringExtra("vid_name"));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        // Full width with wrapped height, centred, so the video sits in the middle with black
        // above and below.
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        // Preparation is asynchronous after setVideoURI, so starting here waits until the player
        // is ready.
        mVideoView.setOnPreparedListener(player -> mVideoView.start());
        mVideoView.setOnErrorListener((player, what, extra) -> {
            Toast.makeText(this, R.string.problem_occurred_while_playing_video, Toast.LENGTH_SHORT).show();
            finish();
            // True marks the error as handled, so VideoView shows no error dialog of its own.
            return true;
        });

        String path = getIntent().getStringExtra("vid_path");
        // With no path, nothing is loaded and the screen stays black without an error.
        if (path != null)
            mVideoView.setVideoURI(Uri.parse(path));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing restarts playback on resume; the user continues with the media controls.
        mVideoView.pause();
    }
}
