/*
 * Concrete binding for the hotspot connection layout. It maps the layout's views into slots,
 * tracks which variables changed in dirty bits, and on rebind fills text3 from a string resource
 * formatted with the ssid and password. Setters only mark bits and request a rebind;
 * executeBindings later reads and clears the bits under the object's lock and updates the text.
 * The constructor marks everything dirty, so the first rebind sets the text even when both
 * variables are still null.
 */
package com.ralrivex.sharenow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrivex.sharenow.R;

public class LayoutConnectToWifiByHostpotBindingImpl extends LayoutConnectToWifiByHostpotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1, which this
        // table does not list, holds text3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.notConnectedText, 3);
        sViewsWithIds.put(R.id.text2, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutConnectToWifiByHostpotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots: the root, text3 and the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutConnectToWifiByHostpotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags of the root and text3 are cleared after mapping, and setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        this.text3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with the invalidate-all flag instead of ORing them in;
                // executeBindings treats this flag like a change to both variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setPassword and id 3 to setSsid, matching the ids passed to
        // notifyPropertyChanged. Any other id returns false, and a non-String value throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setPassword((String) variable);
        }
        else if (3 == variableId) {
            setSsid((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSsid(@Nullable String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter running during the update
        // marks a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String password = mPassword;
        java.lang.String ssid = mSsid;
        java.lang.String javaLangStringFormatTextView3String = null;

        // Any of the three bits triggers a refresh. Example: calling setSsid and then setPassword
        // before the rebind leaves 0x3, and one pass formats the notice once, with ssid as both of
        // its first two arguments.
        long dataBindingTrueValueLong = dirtyFlags & 0x7L;
        if (dataBindingTrueValueLong != 0) {
            javaLangStringFormatTextView3String = text3.getResources().getString(R.string.wifi_connection_notice, ssid, ssid, password);
        }
        if (dataBindingTrueValueLong != 0) {
            TextViewBindingAdapter.setText(this.text3, javaLangStringFormatTextView3String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): ssid
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
