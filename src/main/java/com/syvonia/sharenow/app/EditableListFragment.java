/*
 * Runs a list screen on top of one adapter. onCreateView puts a RecyclerView and an empty-content
 * layout in one fast-scroll frame. onViewCreated makes the adapter only if none exists, attaches
 * it, and then either loads the items or only updates the empty view. refreshList runs the
 * adapter's load on a shared background pool and posts the result back to the main thread, where
 * it is used only if that adapter is still the current one. Selection is stored on the items;
 * setSelectionAll, notifySelectionChanged and SelectionCallback pass each change to the action
 * mode and to the screen's callback.
 */
package com.syvonia.sharenow.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iamhco.android.framework.app.Fragment;
import com.iamhco.android.framework.widget.PowerfulActionMode;
import com.ralrivex.sharenow.databinding.AbstractLayoutFastScrollRecyclerviewContainerBinding;
import com.ralrivex.sharenow.databinding.AbstractRecyclerviewBinding;
import com.ralrivex.sharenow.databinding.LayoutEmptyContentBinding;
import com.syvonia.sharenow.callback.OnSelectionAllListener;
import com.syvonia.sharenow.object.Editable;
import com.syvonia.sharenow.viewmodel.EmptyContentViewModel;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A list screen: onAdapter gives the adapter, whose items load off the main thread when the view
 * is first made (refreshList). The adapter, and so the items and their selection, outlive the view
 * until the fragment is destroyed. An empty list shows the empty image and text.
 * <p>
 * Selection: a screen hands in its selection callback and the connection to its action mode.
 * Selecting starts the mode, and the callback hears of every change.
 */
public abstract class EditableListFragment<T extends GroupEditableListAdapter.GroupShareable, V extends GroupEditableListAdapter.GroupViewHolder, A extends GroupEditableListAdapter<T, V>>
        extends Fragment implements EditableListFragmentImpl<T> {
    private static final String TAG = "EditableListFragment";
    /**
     * One cached pool shared by every instance, so several lists can load at once. Its threads are
     * named with TAG and are daemon threads, so an unfinished load does not keep the JVM running.
     */
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Loaded lists are posted through this main-thread handler, because the adapter and the views
     * may only be changed on that thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept for the fragment's whole life, not just the view's. Its loading flag is what
     * updateEmptyView reads to choose between the spinner and the image and text.
     */
    private final EmptyContentViewModel mEmptyModel = new EmptyContentViewModel();
    /**
     * Always yields null keywords, which the FilteringDelegate contract reads as nothing filtered
     * out.
     */
    private final FilteringDelegate mFilteringDelegate = listFragment -> null;
    /**
     * Null before the first onViewCreated and after onDestroy. refreshList, getItemOf and the
     * selection methods check for null, and refreshList's posted result compares against this
     * field.
     */
    private A mAdapter;
    private RecyclerView mRecyclerView;
    private LayoutEmptyContentBinding mEmptyBinding;
    private SelectionCallback<T> mSelectionCallback;
    private PowerfulActionMode.SelectorConnection<T> mSelectorConnection;
    private boolean mFilteringSupported;
    private boolean mUseDefaultPaddingDecoration = true;
    /**
     * Sort and order are read only when the adapter is made, so changing them later does not
     * re-sort an adapter that already exists.
     */
    private int mSortingCriteria = GroupEditableListAdapter.MODE_SORT_BY_NAME;
    private int mOrderingCriteria = GroupEditableListAdapter.MODE_SORT_ORDER_ASCENDING;
    /**
     * The empty image and text are remembered so that onViewCreated can apply them again to every
     * newly made view.
     */
    private int mEmptyImage;
    private CharSequence mEmptyText;

    public abstract A onAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractLayoutFastScrollRecyclerviewContainerBinding binding =
                AbstractLayoutFastScrollRecyclerviewContainerBinding.inflate(inflater, container, false);
        FrameLayout frame = binding.abstractLayoutFastScrollRecyclerviewContainer;
        mRecyclerView = AbstractRecyclerviewBinding.inflate(inflater, frame, true).getRoot();
        // The empty layout is added to the frame after the RecyclerView, so it is drawn on top of
        // it. updateEmptyView decides whether it shows.
        mEmptyBinding = LayoutEmptyContentBinding.inflate(inflater, frame, false);
        frame.addView(mEmptyBinding.getRoot());
        mEmptyBinding.setViewModel(mEmptyModel);
        binding.abstractLayoutFastScrollRecyclerviewFastscrollView.setRecyclerView(mRecyclerView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // False when the view is made again for the same fragment, such as on return from the back
        // stack. The adapter and its items were kept, so they are not loaded again.
        boolean created = mAdapter == null;
        if (created) {
            mAdapter = onAdapter();
            mAdapter.setSortingCriteria(mSortingCriteria, mOrderingCriteria);
            // Only onChanged is overridden, so the empty view follows notifyDataSetChanged but not
            // range calls such as notifyItemChanged.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyView();
                }
            });
        }

        // Each new RecyclerView gets a new layout manager from onLayoutManager, which subclasses
        // override to pick the layout.
        mRecyclerView.setLayoutManager(onLayoutManager());
        if (mUseDefaultPaddingDecoration) {
            // Converts 4 dp to pixels: at density 2.0 that is 8 px, and at 1.5 it is 6 px, since
            // the cast drops fractions. All four sides are padded, so two neighbouring items end
            // up twice that far apart.
            int padding = (int) (4 * getResources().getDisplayMetrics().density);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                           @NonNull RecyclerView.State state) {
                    outRect.set(padding, padding, padding, padding);
                }
            });
        }
        mRecyclerView.setAdapter(mAdapter);
        setEmptyImage(mEmptyImage);
        setEmptyText(mEmptyText);

        // A first view loads the items. A view made again only shows or hides the empty layout for
        // the items it already has.
        if (created)
            refreshList();
        else
            updateEmptyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter, which outlives the view, stops it from holding the destroyed
        // RecyclerView.
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;
        mEmptyBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is null, a load still running finds adapter != mAdapter and drops its result.
        mAdapter = null;
    }

    protected RecyclerView.LayoutManager onLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Loads the items again; a load that fails shows an empty list.
     */
    public void refreshList() {
        // Copied to a local, so that the background task and its posted result both use this
        // call's adapter. That copy is later compared with mAdapter.
        A adapter = mAdapter;
        if (adapter == null)
            return;

        // The flag is set before updateEmptyView, so an empty list shows the spinner instead of
        // the empty image and text while the load runs.
        mEmptyModel.getLoading().set(true);
        updateEmptyView();
        LOADER.execute(() -> {
            List<T> list;
            try {
                // Only RuntimeException is caught and logged. For one, the list becomes a new
                // empty list.
                list = adapter.load();
            } catch (RuntimeException e) {
                Log.e(TAG, "refreshList: " + e.getMessage(), e);
                list = new ArrayList<>();
            }
            // This second, effectively final copy is what the lambda captures, since list is
            // assigned again in the catch.
            List<T> loaded = list;
            mHandler.post(() -> {
                if (adapter != mAdapter)
                    return;
                adapter.onUpdate(loaded);
                // The flag is cleared before notifyDataSetChanged, because that call reaches the
                // observer's onChanged and so updateEmptyView. If it were cleared afterwards, the
                // spinner would stay over a list that is empty.
                mEmptyModel.getLoading().set(false);
                adapter.notifyDataSetChanged();
            });
        });
    }

    private void updateEmptyView() {
        // Does nothing while no view exists, such as between onDestroyView and the next
        // onCreateView.
        if (mEmptyBinding == null || mRecyclerView == null)
            return;

        boolean hasContent = mAdapter != null && mAdapter.getItemCount() > 0;
        boolean loading = mEmptyModel.getLoading().get();
        mEmptyModel.with(mRecyclerView, hasContent);
        // Items hide the whole empty layout. Without items, a load in progress shows only the
        // spinner, and a finished load shows only the image and text.
        mEmptyBinding.getRoot().setVisibility(hasContent ? View.GONE : View.VISIBLE);
        mEmptyBinding.progressBar5.setVisibility(loading ? View.VISIBLE : View.GONE);
        mEmptyBinding.emptyImage.setVisibility(loading ? View.GONE : View.VISIBLE);
        mEmptyBinding.emptyText.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    public A getAdapter() {
        return mAdapter;
    }

    public A getAdapterImpl() {
        return mAdapter;
    }

    public void setEmptyImage(int resId) {
        mEmptyImage = resId;
        // A resId of 0 is stored but not applied, so the image set last stays in place.
        if (mEmptyBinding != null && resId != 0)
            mEmptyBinding.emptyImage.setImageResource(resId);
    }

    public void setEmptyText(CharSequence text) {
        mEmptyText = text;
        // The text is applied whatever it is, null included.
        if (mEmptyBinding != null)
            mEmptyBinding.emptyText.setText(text);
    }

    public void setFilteringSupported(boolean supported) {
        mFilteringSupported = supported;
    }

    public boolean isFilteringSupported() {
        return mFilteringSupported;
    }

    /**
     * Gives the keywords the list is filtered by; there are none until a screen searches.
     */
    public FilteringDelegate getFilteringDelegate() {
        return mFilteringDelegate;
    }

    /**
     * One of GroupEditableListAdapter.MODE_SORT_BY_*; read when the adapter is made.
     */
    public void setDefaultSortingCriteria(int criteria) {
        mSortingCriteria = criteria;
    }

    /**
     * GroupEditableListAdapter.MODE_SORT_ORDER_ASCENDING or _DESCENDING.
     */
    public void setDefaultOrderingCriteria(int criteria) {
        mOrderingCriteria = criteria;
    }

    public void setUseDefaultPaddingDecoration(boolean use) {
        mUseDefaultPaddingDecoration = use;
    }

    @Override
    public void setSelectionCallback(SelectionCallback<T> callback) {
        mSelectionCallback = callback;
    }

    @Override
    public void setSelectorConnection(PowerfulActionMode.SelectorConnection<T> connection) {
        mSelectorConnection = connection;
    }

    /**
     * Null unless a screen gave this list an action mode.
     */
    public SelectionConnection getSelectionConnection() {
        // A new wrapper is made on each call. It uses mSelectorConnection when one of its methods
        // runs.
        return mSelectorConnection == null ? null : new SelectionConnection();
    }

    /**
     * A tap on a row: it toggles the item while the list is in a selecting screen, and opens it
     * otherwise.
     */
    public boolean onDefaultClickAction(V holder) {
        SelectionConnection connection = getSelectionConnection();
        return connection != null ? connection.setSelected(holder) : performLayoutClickOpen(holder);
    }

    /**
     * Opens the row's item in the app that views its type.
     */
    public boolean performLayoutClickOpen(V holder) {
        T item = getItemOf(holder);
        // No item means the row had no bound position or there was no adapter. An item without a
        // uri has nothing to open.
        if (item == null || item.uri == null)
            return false;

        try {
            // The read-URI grant lets the viewing app read the item's uri with this app's access.
            // ActivityNotFoundException means no installed app takes this type.
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(item.uri, item.mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), "No application available to view this file", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private T getItemOf(V holder) {
        // NO_POSITION comes back when the row is no longer bound to the adapter, for example while
        // it is being removed.
        int position = holder.getBindingAdapterPosition();
        return mAdapter == null || position == RecyclerView.NO_POSITION ? null : mAdapter.getItem(position);
    }

    @Override
    public List<T> getSelectedItemList() {
        // Walks the adapter's whole list in order and returns a new list on each call. The list is
        // empty when there is no adapter.
        List<T> list = new ArrayList<>();
        if (mAdapter != null)
            for (T item : mAdapter.getList())
                if (!item.isGroupRepresentative() && item.isSelectableSelected())
                    list.add(item);
        return list;
    }

    @Override
    public void setSelectionAll(SelectionCallback<T> callback, boolean selected) {
        if (mAdapter == null)
            return;

        // Every entry is set, group representatives included. Those are then skipped when the
        // selection is read back.
        for (T item : mAdapter.getList())
            item.setSelectableSelected(selected);

        mAdapter.notifyAllSelectionChanges();
        notifySelectionChanged(callback);
    }

    /**
     * True when the list has items and all of them are selected.
     */
    public boolean isAllSelected() {
        if (mAdapter == null)
            return false;

        // Counts only the items that are not representatives. Three items all selected gives true.
        // The first unselected item returns false at once. A list of only representatives, or an
        // empty one, gives false.
        int count = 0;
        for (T item : mAdapter.getList())
            if (!item.isGroupRepresentative()) {
                if (!item.isSelectableSelected())
                    return false;
                count++;
            }
        return count > 0;
    }

    public void setAllSelected(boolean selected) {
        setSelectionAll(mSelectionCallback, selected);
    }

    /**
     * Selects every item, or clears them when all are selected, and tells the listener the new
     * state.
     */
    public void selectAll(SelectionCallback<T> callback, OnSelectionAllListener listener) {
        // isAllSelected is asked twice: first to choose the direction, then to report the state
        // that results. With an empty list, the first answer is false, nothing gets selected, and
        // the listener hears false.
        setSelectionAll(callback, !isAllSelected());
        if (listener != null)
            listener.selectAll(isAllSelected());
    }

    /**
     * Call after an adapter changed the selection of items itself.
     */
    public void notifySelectionChanged() {
        notifySelectionChanged(mSelectionCallback);
    }

    private void notifySelectionChanged(SelectionCallback<T> callback) {
        // The action mode is started only when a connection exists, the mode is not running yet
        // and at least one item is selected. Clearing the selection never finishes the mode here.
        if (mSelectorConnection != null && !mSelectorConnection.isSelectionActivated()
                && !getSelectedItemList().isEmpty())
            mSelectorConnection.getMode().start(mSelectorConnection.getCallback());

        // The callback may be null, as when SelectionCallback.onFinish clears the lists. Then only
        // the mode check above runs.
        if (callback != null)
            callback.notifySelectionChanged();
    }

    public interface FilteringDelegate {
        /**
         * Null or empty when nothing is filtered out.
         */
        String[] getFilteringKeyword(EditableListFragment<?, ?, ?> listFragment);
    }

    /**
     * Selects the item behind a row through the action mode.
     */
    public class SelectionConnection {
        /**
         * Only handed out while mSelectorConnection is non-null. The connection refuses when its
         * setSelected returns false, and then the row is not redrawn.
         */
        public boolean setSelected(V holder) {
            T item = getItemOf(holder);
            if (item == null || !mSelectorConnection.setSelected(item))
                return false;

            // Only the one row is redrawn. The data observer does not hear item-range changes, so
            // the empty view stays as it is.
            mAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
            return true;
        }
    }

    /**
     * The action mode's callback for the lists of a screen. It remembers every list that has been
     * its provider, so the selection it counts, and clears when the mode finishes, spans them all.
     */
    public static class SelectionCallback<T extends Editable> implements PowerfulActionMode.Callback<T> {
        /**
         * A set ordered by insertion: a provider added twice is counted once, and lists are read
         * in the order they were added. Providers are never removed.
         */
        private final Set<EditableListFragmentImpl<?>> mProviders = new LinkedHashSet<>();

        public SelectionCallback(EditableListFragmentImpl<T> provider) {
            updateProvider(provider);
        }

        /**
         * A null provider is ignored, but the count is still reported again.
         */
        public void updateProvider(EditableListFragmentImpl<T> provider) {
            if (provider != null)
                mProviders.add(provider);
            notifySelectionChanged();
        }

        public List<Editable> getSelectedItems() {
            List<Editable> list = new ArrayList<>();
            for (EditableListFragmentImpl<?> provider : mProviders)
                list.addAll(provider.getSelectedItemList());
            return list;
        }

        /**
         * Sums across all providers. For example, two lists with 2 and 3 selected items give
         * onSelectionChanged(5).
         */
        public void notifySelectionChanged() {
            onSelectionChanged(getSelectedItems().size());
        }

        /**
         * Hears the number of selected items after each change.
         */
        protected void onSelectionChanged(int count) {
        }

        @Override
        public void onItemChecked(Context context, PowerfulActionMode actionMode, T selectable, boolean selected) {
            notifySelectionChanged();
        }

        @Override
        public void onFinish(Context context, PowerfulActionMode actionMode) {
            // Each list is cleared with a null callback, so there is one report after all of them
            // are cleared instead of one per list.
            for (EditableListFragmentImpl<?> provider : mProviders)
                provider.setSelectionAll(null, false);
            notifySelectionChanged();
        }
    }
}
