package com.syvonia.sharenow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height follows its width, so that grid cells and QR code boxes stay
 * square.
 */
public class ComparativeRelativeLayout extends RelativeLayout {
    public ComparativeRelativeLayout(Context context) {
        super(context);
    }

    public ComparativeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY));
    }
}
