// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// the fast-scroll bar of abstract_layout_fast_scroll_recyclerview_container.
package com.iamhco.android.framework.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin bar beside a RecyclerView: it draws a handle where the list stands and, when touched or
 * dragged, scrolls the list to the same share of its items. It shows only while the list is longer
 * than its view.
 */
public class FastScroller extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView mRecyclerView;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                update();
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
        update();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private void update() {
        boolean scrollable = mRecyclerView != null && mRecyclerView.computeVerticalScrollRange()
                > mRecyclerView.computeVerticalScrollExtent();
        setVisibility(scrollable ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRecyclerView == null)
            return;
        int range = mRecyclerView.computeVerticalScrollRange();
        int extent = mRecyclerView.computeVerticalScrollExtent();
        if (range <= extent)
            return;
        int handle = Math.max(getWidth() * 2, getHeight() * extent / range);
        float share = (float) mRecyclerView.computeVerticalScrollOffset() / (range - extent);
        float top = share * (getHeight() - handle);
        canvas.drawRect(0, top, getWidth(), top + handle, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter<?> adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0)
            return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float share = Math.min(1f, Math.max(0f, event.getY() / getHeight()));
            int position = Math.round(share * (adapter.getItemCount() - 1));
            if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            else
                mRecyclerView.scrollToPosition(position);
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
