/*
 * Shows the devices stored in the app database as a two-line list and lets a tap act on one.
 * onCreateView builds the views in code, along with an adapter that reads mList. onResume calls
 * refreshList, which reloads mList from the database and shows or hides the empty message. A tap
 * either hands the device to a hosting ConnectionManagerActivity or opens showDeviceInfo. That
 * dialog writes switch changes straight to the database and calls refreshList back when one of its
 * buttons is pressed.
 */
package com.syvonia.sharenow.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivex.sharenow.databinding.LayoutDeviceInfoBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.ConnectionManagerActivity;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices this phone has met, the latest first. In the connection screen a tap picks the
 * device; elsewhere it shows the device's details, where it can be allowed, trusted or removed.
 */
public class NetworkDeviceListFragment extends Fragment
{
    /**
     * Rows read by the adapter. Only refreshList changes this list, by clearing it and refilling
     * it from the database.
     */
    private final List<NetworkDevice> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private TextView mEmptyText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // The empty text is added after the RecyclerView, so inside the FrameLayout it draws on
        // top of the list. refreshList hides it whenever there are devices.
        FrameLayout layout = new FrameLayout(requireContext());
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mEmptyText = new TextView(requireContext());
        mEmptyText.setText(R.string.text_noDevicesYet);
        // setPadding takes pixels, so this is 48 px on each side, not dp.
        mEmptyText.setPadding(48, 48, 48, 48);

        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>()
        {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
            {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the stock two-line
                // row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false))
                {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
            {
                // text1 gets the nickname. text2 gets the device summary string, built from brand
                // and model plus the time since lastUsageTime.
                NetworkDevice device = mList.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(device.nickname);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(getString(R.string.text_deviceSummary,
                        device.brand + " " + device.model,
                        TimeUtils.getTimeAgo(holder.itemView.getContext(), device.lastUsageTime)));
                // The listener is set again on every bind, so a recycled row acts on the device
                // now at its position.
                holder.itemView.setOnClickListener(v -> onDeviceClicked(device));
            }

            @Override
            public int getItemCount()
            {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        layout.addView(recyclerView);
        layout.addView(mEmptyText);
        return layout;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshList();
    }

    /**
     * Needs onCreateView to have run first, since it uses mAdapter and mEmptyText; calling it from
     * onResume meets this. The whole list is reloaded and redrawn with notifyDataSetChanged rather
     * than with item-level updates.
     */
    public void refreshList()
    {
        mList.clear();
        mList.addAll(AppUtils.getDatabase(requireContext()).getDevices());
        mAdapter.notifyDataSetChanged();
        mEmptyText.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onDeviceClicked(NetworkDevice device)
    {
        // Inside the connection screen a tap selects the device. Anywhere else it opens the
        // details dialog and passes refreshList, so the list is reloaded after a removal or a
        // change once a dialog button is pressed.
        if (getActivity() instanceof ConnectionManagerActivity)
            ((ConnectionManagerActivity) getActivity()).onDeviceSelected(device);
        else
            showDeviceInfo(requireActivity(), device, this::refreshList);
    }

    /**
     * The device's details: name, model and version, whether it may connect (access) and whether
     * its transfers are taken without asking (trust); "Remove" forgets it.
     */
    public static void showDeviceInfo(Activity activity, NetworkDevice device, @Nullable Runnable onChanged)
    {
        LayoutDeviceInfoBinding binding = LayoutDeviceInfoBinding.inflate(activity.getLayoutInflater());
        binding.text1.setText(device.nickname);
        binding.modelText.setText(device.brand + " " + device.model);
        binding.versionText.setText(device.versionName);
        binding.notSupportedText.setVisibility(View.GONE);
        binding.image.setImageResource(R.drawable.ic_notification);
        // Each switch's state is set before its listener is attached, so filling in the dialog
        // writes nothing to the database.
        binding.accessSwitch.setText(R.string.text_allowAccess);
        binding.accessSwitch.setChecked(!device.isRestricted);
        binding.trustSwitch.setText(R.string.text_trustDevice);
        binding.trustSwitch.setChecked(device.isTrusted);
        // Access is stored inverted: checked means not restricted. Each toggle saves the device at
        // once through publish, so the Close button has nothing left to save.
        binding.accessSwitch.setOnCheckedChangeListener((button, checked) -> {
            device.isRestricted = !checked;
            AppUtils.getDatabase(activity).publish(device);
        });
        binding.trustSwitch.setOnCheckedChangeListener((button, checked) -> {
            device.isTrusted = checked;
            AppUtils.getDatabase(activity).publish(device);
        });

        new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setNegativeButton(R.string.butn_remove, (dialog, which) -> {
                    AppUtils.getDatabase(activity).remove(device);
                    if (onChanged != null)
                        onChanged.run();
                })
                .setPositiveButton(R.string.butn_close, (dialog, which) -> {
                    if (onChanged != null)
                        onChanged.run();
                })
                .show();
    }
}
