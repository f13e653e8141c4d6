package com.syvonia.sharenow.app;

import static com.syvonia.sharenow.util.PermissionUtilsKt.isAllPermissionGranted;
import static com.syvonia.sharenow.util.PermissionUtilsKt.isRplusPermission;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralrivex.sharenow.databinding.LayoutProfileEditorBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.start.WelcomeActivity;
import com.syvonia.sharenow.util.AppUtils;

import java.io.File;

/**
 * Base of the app's screens. Until the profile set-up has been saved ("introduction_shown" in the default
 * preferences) a screen that allows it hands over to WelcomeActivity when it starts. It also asks once for missing
 * permissions unless told to skip, and holds the user's profile: the nickname (AppUtils.PREF_DEVICE_NAME in the
 * default preferences) and the picture (private file "profilePicture").
 */
public class Activity extends AppCompatActivity {

    public static final String PREF_INTRODUCTION_SHOWN = "introduction_shown";
    public static final String PROFILE_PICTURE_FILE = "profilePicture";
    private static final int REQUEST_PERMISSIONS = 1;

    private boolean mSkipPermissionRequest;
    private boolean mWelcomePageDisallowed;
    private boolean mPermissionsRequested;

    /**
     * Lets a screen pass a back press to the list it shows first; true means the list used it.
     */
    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mWelcomePageDisallowed && !getDefaultPreferences().getBoolean(PREF_INTRODUCTION_SHOWN, false)) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else if (!mSkipPermissionRequest && !mPermissionsRequested && !isAllPermissionGranted(this)) {
            mPermissionsRequested = true;
            requestPermissions(isRplusPermission(), REQUEST_PERMISSIONS);
        }
    }

    public SharedPreferences getDefaultPreferences() {
        return AppUtils.getDefaultPreferences(this);
    }

    public void setSkipPermissionRequest(boolean skip) {
        mSkipPermissionRequest = skip;
    }

    public void setWelcomePageDisallowed(boolean disallow) {
        mWelcomePageDisallowed = disallow;
    }

    /**
     * Shows the saved profile picture, or else a round badge with the nickname's first letter.
     */
    public void loadProfilePictureInto(String nickname, ImageView imageView) {
        File picture = getFileStreamPath(PROFILE_PICTURE_FILE);
        Bitmap bitmap = picture.isFile() ? BitmapFactory.decodeFile(picture.getPath()) : null;
        imageView.setImageBitmap(bitmap != null ? bitmap : letterBadge(nickname));
    }

    private Bitmap letterBadge(String nickname) {
        int size = 100;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        String letter = nickname == null || nickname.trim().isEmpty() ? "?"
                : nickname.trim().substring(0, 1).toUpperCase();
        paint.setColor(ContextCompat.getColor(this, R.color.colorWhite));
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }

    /**
     * Lets the user change the nickname that other devices see.
     */
    public void startProfileEditor() {
        LayoutProfileEditorBinding editor = LayoutProfileEditorBinding.inflate(getLayoutInflater());
        editor.editText.setText(AppUtils.getLocalDevice(getApplicationContext()).nickname);
        new AlertDialog.Builder(this)
                .setTitle(R.string.text_editProfile)
                .setView(editor.getRoot())
                .setNegativeButton(R.string.butn_cancel, null)
                .setPositiveButton(R.string.save, (dialog, which) -> {
                    String nickname = editor.editText.getText().toString().trim();
                    if (!nickname.isEmpty()) {
                        getDefaultPreferences().edit().putString(AppUtils.PREF_DEVICE_NAME, nickname).apply();
                        notifyUserProfileChanged();
                    }
                })
                .show();
    }

    public void notifyUserProfileChanged() {
        if (!isFinishing()) onUserProfileUpdated();
    }

    /**
     * Called after the nickname or the picture changed; screens that show the profile refresh it here.
     */
    public void onUserProfileUpdated() {
    }
}
