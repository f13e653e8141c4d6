/*
 * setSelected forces a redraw, and onDraw paints the shade after the image, so the shade follows
 * the selection state at once.
 */
package com.syvonia.sharenow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that shows when its row is selected by drawing a translucent shade over itself.
 */
public class SelectionIllustratorImageView extends AppCompatImageView {
    /**
     * Alpha 90 of 255 is about 35% opaque, so the image stays visible under it.
     */
    private static final int SELECTED_SHADE = Color.argb(90, 0, 137, 123);

    public SelectionIllustratorImageView(Context context) {
        super(context);
    }

    public SelectionIllustratorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Without this, the shade would not appear or vanish until something else redrew the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected())
            canvas.drawColor(SELECTED_SHADE);
    }
}
