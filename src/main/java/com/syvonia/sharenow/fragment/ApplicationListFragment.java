/*
 * Lists applications for sending through EditableListFragment. The adapter is made from the list
 * and listener stored by setApplicationList. Every item selection goes first to that listener and
 * then to the selection callback. Each load's size is passed to ContentSharingActivity when that
 * is the host.
 */
package com.syvonia.sharenow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.share.ContentSharingActivity;
import com.syvonia.sharenow.adapter.ApplicationListAdapter;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Applications to send. The clone screen hands in its list and listener through
 * setApplicationList; otherwise the installed apps are listed, sorted by name.
 */
public class ApplicationListFragment extends EditableListFragment<ApplicationListAdapter.PackageHolder, GroupEditableListAdapter.GroupViewHolder, ApplicationListAdapter>
        implements TitleSupport {
    private ArrayList<ApplicationListAdapter.PackageHolder> applicationList;
    private TransferSelectionListener transferSelectionListener;

    /**
     * Call before the fragment is shown; the adapter is made with these.
     */
    public void setApplicationList(ArrayList<ApplicationListAdapter.PackageHolder> applicationList,
                                   TransferSelectionListener transferSelectionListener) {
        // Only stored here. onAdapter reads them when the first view is made, so calling this
        // later leaves an existing adapter unchanged.
        this.applicationList = applicationList;
        this.transferSelectionListener = transferSelectionListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyImage(R.drawable.ic_file_download_white_24dp);
        setEmptyText(getString(R.string.text_listEmptyFiles));
    }

    @Override
    public ApplicationListAdapter onAdapter() {
        // The listener is told first, then notifySelectionChanged starts the action mode if needed
        // and updates the screen's count.
        return new ApplicationListAdapter(getActivity(), applicationList, (position, isSelected) -> {
            if (transferSelectionListener != null)
                transferSelectionListener.onItemSelection(position, isSelected);
            notifySelectionChanged();
        }) {
            @Override
            public void onUpdate(List<PackageHolder> list) {
                super.onUpdate(list);
                // onUpdate runs on the main thread from refreshList's posted result. The
                // instanceof test is also false when there is no activity.
                if (getActivity() instanceof ContentSharingActivity)
                    ((ContentSharingActivity) getActivity()).setAppsCount(list.size());
            }
        };
    }

    /**
     * Redraws the current items without loading them again.
     */
    public void updateAdapter() {
        if (getAdapter() != null)
            getAdapter().notifyDataSetChanged();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.applications);
    }
}
