/*
 * Shows a filterable, selectable list of document files for sending, built on the grouped gallery
 * list fragment. The host must call setDocumentList before the adapter is built, as onAdapter
 * passes the stored list and transfer listener directly to it. A select-all flag is toggled by
 * selectAll, which reports the new value to the listener and to the superclass selection, and
 * setAllSelected overwrites it without notifying anyone. Taps select rows when a selection
 * connection is present and otherwise open the file.
 */
package com.syvonia.sharenow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.SendDocumentListAdapter;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.app.GalleryGroupEditableListFragment;
import com.syvonia.sharenow.callback.OnSelectionAllListener;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;

public class SendDocumentListFragment extends GalleryGroupEditableListFragment<SendDocumentListAdapter.FileHolder, GroupEditableListAdapter.GroupViewHolder, SendDocumentListAdapter>
        implements TitleSupport
{

    /**
     * Set together with imagesList, which holds the document entries, only by setDocumentList;
     * both are null until then and reach the adapter as they are.
     */
    private TransferSelectionListener transferSelectionListener;
    /**
     * Public field that is also read and written through isAllSelected and setAllSelected.
     */
    public boolean isAllSelected;
    private ArrayList<SendDocumentListAdapter.FileHolder> imagesList;

    public SendDocumentListFragment()
    {

    }


    /**
     * Stores the value only; the listener and the list selection are left unchanged.
     */
    public void setAllSelected(boolean selected){
        isAllSelected = selected;
    }

    public void setDocumentList(ArrayList<SendDocumentListAdapter.FileHolder> imagesList, TransferSelectionListener transferSelectionListener)
    {
        this.imagesList = imagesList;
        this.transferSelectionListener = transferSelectionListener;
    }


    /**
     * Each call inverts the flag first, then passes the new value to listener.selectAll and to
     * setSelectionAll; calling twice restores the starting state. If either call throws, the
     * exception is logged and the flag stays inverted.
     */
    public void selectAll(EditableListFragment.SelectionCallback callback, OnSelectionAllListener listener){
        try
        {
            isAllSelected = !isAllSelected;
            listener.selectAll(isAllSelected);
            super.setSelectionAll(callback, isAllSelected);
        }catch(Exception e){
            Log.e("ListFragment", "selectAll: "+e.getMessage());
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setFilteringSupported(true);
        // One criteria value serves as both the default ordering and the default sorting.
        setDefaultOrderingCriteria(110);
        setDefaultSortingCriteria(110);
        setUseDefaultPaddingDecoration(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        setEmptyImage(R.drawable.ic_file_download_white_24dp);
        setEmptyText(getString(R.string.text_listEmptyFiles));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public SendDocumentListAdapter onAdapter(){
        // An empty quick-action handler, wrapped around each view holder the adapter creates.
        AppUtils.QuickActions<GroupEditableListAdapter.GroupViewHolder> quickActions = new AppUtils.QuickActions<GroupEditableListAdapter.GroupViewHolder>(){
            @Override
            public void onQuickActions(GroupEditableListAdapter.GroupViewHolder holder){
            }
        };

        return new SendDocumentListAdapter(getActivity(), imagesList, transferSelectionListener){
            @Override
            public GroupEditableListAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
                return AppUtils.quickAction(super.onCreateViewHolder(parent, viewType), quickActions);
            }
        };
    }

    @Override
    public boolean onDefaultClickAction(GroupEditableListAdapter.GroupViewHolder holder){
        // With a selection connection the tap changes that row's selection; without one it
        // performs the layout click that opens the file.
        if (getSelectionConnection() != null){
            return getSelectionConnection().setSelected(holder);
        } else {
            return performLayoutClickOpen(holder);
        }
    }

    @Override
    public CharSequence getTitle(Context context){
        return context.getString(R.string.text_documents);
    }

    public boolean isAllSelected(){
        return isAllSelected;
    }


    /**
     * Rebinds all rows to the current list; if anything throws, a debug line without the
     * exception's message is logged and the call returns normally.
     */
    public void updateAdapter(){
        try
        {
            getAdapter().notifyDataSetChanged();
        }catch(Exception e){
            Log.d("ListFragment", "updateAdapter: ");
        }
    }
}
