package com.syvonia.sharenow.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.iamhco.android.framework.io.DocumentFile;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.databinding.ActivityShareBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.database.AccessDatabase;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.object.TransferGroup;
import com.syvonia.sharenow.object.TransferObject;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Takes what the sending screens pick (ACTION_SEND or ACTION_SEND_MULTIPLE with EXTRA_STREAM),
 * reads the files' names and sizes, lets the user choose the receiver in the connection screen,
 * then records the group and hands it to the communication service, which sends it. The transfer
 * list of the group follows.
 */
public class ShareActivity extends Activity
{
    private final List<TransferObject> mObjects = new ArrayList<>();
    private ActivityShareBinding mBinding;
    private ActivityResultLauncher<Intent> mDevicePicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", "ShareActivity");
        AdsManager.getInstance().loadNative(mBinding.adFrame, getLayoutInflater(), R.layout.native_ad_layout);

        mBinding.textMain.setText(R.string.text_preparingFiles);
        mBinding.cancelButton.setText(R.string.butn_cancel);
        mBinding.cancelButton.setOnClickListener(v -> finish());

        mDevicePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            String deviceId = result.getData() == null ? null
                    : result.getData().getStringExtra(ConnectionManagerActivity.EXTRA_DEVICE_ID);
            if (result.getResultCode() == RESULT_OK && deviceId != null)
                send(deviceId);
            else
                finish();
        });

        ArrayList<Uri> uris = new ArrayList<>();
        Intent intent = getIntent();
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (list != null)
                uris.addAll(list);
        } else if (intent.getParcelableExtra(Intent.EXTRA_STREAM) != null)
            uris.add(intent.getParcelableExtra(Intent.EXTRA_STREAM));

        if (uris.isEmpty()) {
            finish();
            return;
        }

        new Thread(() -> {
            long total = 0;
            Random random = new Random();
            for (Uri uri : uris) {
                DocumentFile file = DocumentFile.fromUri(this, uri);
                TransferObject object = new TransferObject();
                object.requestId = Math.abs(random.nextLong());
                object.friendlyName = file.getName();
                object.file = uri.toString();
                object.fileMimeType = file.getType() == null ? "application/octet-stream" : file.getType();
                object.fileSize = file.length();
                object.type = TransferObject.Type.OUTGOING;
                mObjects.add(object);
                total += object.fileSize;
            }

            long size = total;
            runOnUiThread(() -> {
                if (isFinishing())
                    return;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.text1.setText(getResources().getQuantityString(R.plurals.text_fileCount, mObjects.size(),
                        mObjects.size()));
                mBinding.text2.setText(FileUtils.sizeExpression(size, false));
                mBinding.textMain.setText(R.string.text_chooseReceiver);
                mDevicePicker.launch(new Intent(this, ConnectionManagerActivity.class)
                        .putExtra(ConnectionManagerActivity.EXTRA_REQUEST_TYPE,
                                ConnectionManagerActivity.RequestType.RETURN_RESULT.toString())
                        .putExtra(ConnectionManagerActivity.EXTRA_ACTIVITY_SUBTITLE, getString(R.string.text_chooseReceiver)));
            });
        }, "Share").start();
    }

    /**
     * Records the group for the device (its newest connection decides the adapter) and starts
     * sending.
     */
    private void send(String deviceId)
    {
        AccessDatabase database = AppUtils.getDatabase(this);
        TransferGroup group = new TransferGroup(Math.abs(new Random().nextLong()));
        group.dateCreated = System.currentTimeMillis();
        String adapter = null;
        try {
            adapter = database.getConnection(deviceId).adapterName;
        } catch (Exception ignored) {
        }

        database.publish(group);
        database.publish(new TransferGroup.Assignee(group.groupId, deviceId, adapter));
        for (TransferObject object : mObjects) {
            object.groupId = group.groupId;
            object.deviceId = deviceId;
            database.publish(object);
        }

        NetworkDevice device = new NetworkDevice(deviceId);
        try {
            database.reconstruct(device);
            device.lastUsageTime = System.currentTimeMillis();
            database.publish(device);
        } catch (Exception ignored) {
        }

        AppUtils.startForegroundService(this, new Intent(this, CommunicationService.class)
                .setAction(CommunicationService.ACTION_SEND)
                .putExtra(CommunicationService.EXTRA_GROUP_ID, group.groupId)
                .putExtra(CommunicationService.EXTRA_DEVICE_ID, deviceId));
        startActivity(new Intent(this, ViewTransferActivity.class)
                .setAction(ViewTransferActivity.ACTION_LIST_TRANSFERS)
                .putExtra(CommunicationService.EXTRA_GROUP_ID, group.groupId));
        finish();
    }
}
