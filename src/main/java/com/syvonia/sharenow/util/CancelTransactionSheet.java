/*
 * A bottom sheet with close, no and yes buttons that passes each tap to a caller-supplied listener
 * and never closes itself on a tap, leaving that to the caller. updateInfoContent turns the same
 * layout into a one-button info panel. showSheet and dismissSheet guard against showing twice,
 * showing over a finishing activity, or dismissing a hidden sheet.
 */
package com.syvonia.sharenow.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralrivex.sharenow.databinding.DialogCancelTransactionBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CancelTransactionSheet extends BottomSheetDialog {

    private DialogCancelTransactionBinding binding;
    private Activity activity;

    public CancelTransactionSheet(@NonNull Activity activity, OnDialogButtonClickListener listener) {
        super(activity);
        this.activity = activity;
        binding = DialogCancelTransactionBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // Outside taps and back presses are both ignored, so only dismiss calls close the sheet.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.btnClose.setOnClickListener(view -> {
            listener.onCloseClick();
        });
        binding.btnNo.setOnClickListener(view -> {
            listener.onNoClick();
        });
        binding.btnYes.setOnClickListener(view -> {
            listener.onYesClick();
        });
    }

    /**
     * Hides the title and No button, leaving Yes as the single action labelled with versionName;
     * these changes remain for later shows.
     */
    public void updateInfoContent(int image, String versionName, String description) {
        binding.btnNo.setVisibility(View.GONE);
        binding.title.setVisibility(View.GONE);
        binding.image.setImageResource(image);
        binding.btnYes.setText(versionName);
        binding.description.setText(description);
    }

    public void showSheet() {
        // Showing a window over a finishing activity can fail, so it is skipped.
        if (activity != null && !activity.isFinishing()) {
            if (!isShowing()) {//showing check to prevent already being shown exceptions
                show();
            }
        }
    }

    public void dismissSheet() {
        // Makes repeated dismiss calls harmless no-ops.
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnDialogButtonClickListener {
        void onCloseClick();

        void onNoClick();

        void onYesClick();

    }

}
