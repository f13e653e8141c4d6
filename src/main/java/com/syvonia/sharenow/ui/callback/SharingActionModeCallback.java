package com.syvonia.sharenow.ui.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.syvonia.share.now.R;
import com.syvonia.sharenow.app.EditableListFragment;
import com.syvonia.sharenow.app.EditableListFragmentImpl;
import com.syvonia.sharenow.interfaces.ContentShareInterface;
import com.syvonia.sharenow.object.Editable;
import com.syvonia.sharenow.object.Shareable;
import com.syvonia.sharenow.widget.GroupEditableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection callback of the sending screens. It reports the selected count to the counter
 * callback and hands the selection on to the transfer: an ACTION_SEND_MULTIPLE intent, kept inside
 * this app, whose EXTRA_STREAM holds the Uris of the selected items (of any MIME type).
 */
public class SharingActionModeCallback<T extends Editable> extends EditableListFragment.SelectionCallback<T> {
    private static final String TAG = "SharingActionMode";

    private final List<Object> mSelectables = new ArrayList<>();
    private ContentShareInterface mCounterCallback;

    public SharingActionModeCallback(EditableListFragmentImpl<T> provider) {
        super(provider);
    }

    public void updateCounterCallback(ContentShareInterface counterCallback) {
        mCounterCallback = counterCallback;
        notifySelectionChanged();
    }

    @Override
    protected void onSelectionChanged(int count) {
        if (mCounterCallback != null)
            mCounterCallback.itemCount(count);
    }

    /**
     * Keeps items for sendData; of these only the selected ones are sent.
     */
    public void addSelectable(List<?> list) {
        if (list != null)
            mSelectables.addAll(list);
    }

    /**
     * Sends what is selected in the lists of the screen.
     */
    public void sendShareData(Activity activity) {
        send(activity, new ArrayList<>(getSelectedItems()));
    }

    /**
     * Sends the selected items among those added with addSelectable.
     */
    public void sendData(Activity activity) {
        send(activity, mSelectables);
    }

    private static void send(Activity activity, List<?> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object object : items)
            if (object instanceof Shareable && ((Shareable) object).isSelectableSelected()
                    && ((Shareable) object).uri != null
                    && !(object instanceof GroupEditableListAdapter.GroupShareable
                    && ((GroupEditableListAdapter.GroupShareable) object).isGroupRepresentative()))
                uris.add(((Shareable) object).uri);

        if (uris.isEmpty()) {
            Toast.makeText(activity, R.string.please_select_at_least_one_item, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setPackage(activity.getPackageName())
                .setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No screen takes the selection", e);
        }
    }
}
