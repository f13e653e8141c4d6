/*
 * Shows short on-screen messages three ways: a Material snackbar moved to the top edge below the
 * status bar, a toast built from the app's own layout pinned to the top centre, and a long system
 * toast at a caller-chosen gravity. Only the snackbar path uses the private status-bar height
 * lookup.
 */
package com.syvonia.sharenow.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.syvonia.share.now.R;

public class ToastUtils {

    public static void showTopSnackbar(Context context, @NonNull View view, @NonNull String message, int gravity) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        // The snackbar's view may sit in a FrameLayout-style parent or in a CoordinatorLayout, so
        // the LayoutParams type is checked before use.
        ViewGroup.LayoutParams layoutParams = snackbarView.getLayoutParams();
        // The caller's gravity is OR-ed with CENTER_HORIZONTAL, so passing Gravity.TOP yields
        // top-centre; a parent with any other params type keeps its gravity.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        }
        // Checked on its own because both params types above extend MarginLayoutParams; the margin
        // pushes the bar below the status bar.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = getStatusBarHeight(context);
        }
        snackbarView.setLayoutParams(layoutParams);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackbar.show();
    }

    public static void showToast(Context context,@NonNull String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A toast view has no parent, so a null root is expected; the layout must hold a TextView
        // with id toast_text.
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast_layout, null);

        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(message);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the platform dimension up by name; getIdentifier returns 0 when it doesn't exist,
        // and then the height, and so the snackbar's top margin, is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void showToastLong(Context context, @NonNull String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
