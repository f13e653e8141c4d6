// Stand-in for the maker's framework library (com.iamhco.android.framework), which no registry serves:
// an action-mode bar placed in layouts, which one selection callback at a time holds.
package com.iamhco.android.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.iamhco.android.framework.object.Selectable;

/**
 * A toolbar that stands in for an action mode. start(callback) lets the callback fill the menu and
 * shows the bar; finish(callback) hides it and tells the callback. Only the callback that started
 * the mode is active, so hasActive and finish take it as their key.
 */
public class PowerfulActionMode extends Toolbar {
    private Callback<?> mActive;

    public PowerfulActionMode(Context context) {
        this(context, null);
    }

    public PowerfulActionMode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnMenuItemClickListener(item -> mActive != null
                && mActive.onActionMenuItemSelected(getContext(), this, item));
    }

    /**
     * Finishes any other active callback first. Returns false, leaving the mode inactive, when the
     * callback's onCreateActionMenu refuses.
     */
    public <T> boolean start(Callback<T> callback) {
        if (mActive == callback)
            return true;
        if (mActive != null)
            finish(mActive);

        getMenu().clear();
        if (!callback.onCreateActionMenu(getContext(), this, getMenu()))
            return false;

        mActive = callback;
        setVisibility(VISIBLE);
        return true;
    }

    public boolean hasActive(Callback<?> callback) {
        return callback != null && mActive == callback;
    }

    /**
     * Does nothing unless the callback is the active one.
     */
    public void finish(Callback<?> callback) {
        if (!hasActive(callback))
            return;

        mActive = null;
        getMenu().clear();
        setVisibility(GONE);
        callback.onFinish(getContext(), this);
    }

    public interface Callback<T> {
        /**
         * Fills the menu of the bar; returning false keeps the mode from starting.
         */
        default boolean onCreateActionMenu(Context context, PowerfulActionMode actionMode, Menu menu) {
            return true;
        }

        default boolean onActionMenuItemSelected(Context context, PowerfulActionMode actionMode, MenuItem item) {
            return false;
        }

        /**
         * Reports an item whose selection state a SelectorConnection has changed.
         */
        default void onItemChecked(Context context, PowerfulActionMode actionMode, T selectable, boolean selected) {
        }

        default void onFinish(Context context, PowerfulActionMode actionMode) {
        }
    }

    /**
     * Ties a list's items to a mode and a callback: selecting an item starts the mode and the
     * callback hears of every change.
     */
    public static class SelectorConnection<T extends Selectable> {
        private final PowerfulActionMode mMode;
        private final Callback<T> mCallback;

        public SelectorConnection(PowerfulActionMode mode, Callback<T> callback) {
            mMode = mode;
            mCallback = callback;
        }

        public PowerfulActionMode getMode() {
            return mMode;
        }

        public Callback<T> getCallback() {
            return mCallback;
        }

        public boolean isSelectionActivated() {
            return mMode.hasActive(mCallback);
        }

        /**
         * Toggles the item.
         */
        public boolean setSelected(T selectable) {
            return setSelected(selectable, !selectable.isSelectableSelected());
        }

        /**
         * Returns false when the item refuses the change or the mode cannot start.
         */
        public boolean setSelected(T selectable, boolean selected) {
            if (!selectable.setSelectableSelected(selected))
                return false;
            if (selected && !isSelectionActivated() && !mMode.start(mCallback)) {
                selectable.setSelectableSelected(false);
                return false;
            }

            mCallback.onItemChecked(mMode.getContext(), mMode, selectable, selected);
            return true;
        }
    }
}
