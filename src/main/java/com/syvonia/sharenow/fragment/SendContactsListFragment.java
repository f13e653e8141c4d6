/*
 * Shows a filterable, selectable list of contact entries for sending, built on the grouped gallery
 * list fragment. The host must call setContactList before the adapter is created, because
 * onAdapter hands the stored list and transfer listener straight to the new adapter. The
 * select-all state lives in isAllSelected: selectAll flips it and reports it to the listener and
 * to the superclass selection, while setAllSelected only overwrites it. A row tap goes to the
 * selection connection when one exists and otherwise opens the item.
 */
package com.syvonia.sharenow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.SendContactsListAdapter;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.app.GalleryGroupEditableListFragment;
import com.syvonia.sharenow.callback.OnSelectionAllListener;
import com.syvonia.sharenow.interfaces.TransferSelectionListener;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;

public class SendContactsListFragment extends GalleryGroupEditableListFragment<SendContactsListAdapter.ContactHolder, GroupEditableListAdapter.GroupViewHolder, SendContactsListAdapter>
        implements TitleSupport
{

    /**
     * Both this and contactHolderArrayList are written only by setContactList and stay null until
     * it runs; onAdapter passes them on unchecked.
     */
    private TransferSelectionListener transferSelectionListener;
    /**
     * Public as well as reachable through setAllSelected and isAllSelected, so the host can change
     * it without any listener being told.
     */
    public boolean isAllSelected;
    private ArrayList<SendContactsListAdapter.ContactHolder> contactHolderArrayList;

    public SendContactsListFragment()
    {

    }


    /**
     * Only stores the flag; nothing is notified, so the next selectAll toggles starting from this
     * value.
     */
    public void setAllSelected(boolean selected){
        isAllSelected = selected;
    }

    public void setContactList(ArrayList<SendContactsListAdapter.ContactHolder> imagesList, TransferSelectionListener transferSelectionListener)
    {
        this.contactHolderArrayList = imagesList;
        this.transferSelectionListener = transferSelectionListener;
    }


    /**
     * Toggles rather than sets: from false, one call makes it true, calls listener.selectAll(true)
     * and asks the superclass to select all; a second call reverses each step. The flag flips
     * before either call, so if one throws, the flag keeps its new value and the exception is only
     * logged.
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
        // The same criteria value is given for both the default ordering and the default sorting.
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
    public SendContactsListAdapter onAdapter(){
        // The handler does nothing, yet every view holder the adapter creates is still passed
        // through AppUtils.quickAction with it.
        AppUtils.QuickActions<GroupEditableListAdapter.GroupViewHolder> quickActions = new AppUtils.QuickActions<GroupEditableListAdapter.GroupViewHolder>(){
            @Override
            public void onQuickActions(GroupEditableListAdapter.GroupViewHolder holder){
            }
        };

        return new SendContactsListAdapter(getActivity(), contactHolderArrayList, transferSelectionListener){
            @Override
            public GroupEditableListAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
                return AppUtils.quickAction(super.onCreateViewHolder(parent, viewType), quickActions);
            }
        };
    }

    @Override
    public boolean onDefaultClickAction(GroupEditableListAdapter.GroupViewHolder holder){
        // While a selection connection exists, a tap changes the row's selection and returns its
        // result; otherwise it opens the item.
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
     * Redraws every row after the list changes; any exception is logged at debug level, without
     * its message, and then ignored.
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
