/*
 * Fragment that leaves view creation entirely to the framework Fragment base class and adds no
 * layout or behaviour of its own.
 */
package com.syvonia.sharenow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iamhco.android.framework.app.Fragment;

public class CurrentNetworkConnectorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
