package com.syvonia.sharenow.fragment;

import static android.Manifest.permission.WRITE_CALL_LOG;

import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melriren.common.AnalyticsManager;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.databinding.FragmentSmsBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.SMSAdapter;
import com.syvonia.sharenow.log.RestoreBackup;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists message and call-log backup files (JSON) and restores the one tapped. A "Call_" file goes to
 * the call log (WRITE_CALL_LOG is asked for first); any other file is read for messages, which the
 * provider takes only from the default SMS app: the current default is saved under "Default Sms App"
 * (RestoreBackup offers it back at the end) and the role is asked for before the restore runs.
 */
public class SmsFragment extends Fragment {

    private static final String TAG = "SmsFragment";
    private static final String CALL_BACKUP_PREFIX = "Call_";
    private static final String KEY_PENDING_CALL_LOGS = "pending_call_logs";
    private static final String KEY_PENDING_SMS = "pending_sms";

    private ArrayList<Application> smsArrayList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private RestoreBackup restoreBackup;
    private File pendingCallLogs;
    private File pendingSms;

    public interface SmsListener {
        void restoreSms(String path);
    }

    /**
     * Shows the restore's status text (what 1) and percentage (what 2) while the dialog is up.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog == null || !progressDialog.isShowing()) return;
            if (msg.what == RestoreBackup.UPDATE_MESSAGE_OF_PROGRESS_DIALOG) {
                progressDialog.setMessage(msg.obj.toString());
            } else if (msg.what == RestoreBackup.UPDATE_PROGRESS_OF_PROGRESS_DIALOG) {
                progressDialog.setProgress((Integer) msg.obj);
            }
        }
    };

    private final ActivityResultLauncher<Intent> smsRoleLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (isDefaultSmsApp()) {
                    if (restoreBackup == null) {
                        restore(pendingSms);
                    } else {
                        restoreBackup.initRestoreProcess();
                    }
                } else {
                    ToastUtils.showToast(requireActivity(), getString(R.string.sms_restore_needs_default_app));
                }
            });

    private final ActivityResultLauncher<String> callLogPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    restore(pendingCallLogs);
                } else {
                    ToastUtils.showToast(requireActivity(), getString(R.string.call_restore_needs_permission));
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String callLogs = savedInstanceState.getString(KEY_PENDING_CALL_LOGS);
            if (callLogs != null) pendingCallLogs = new File(callLogs);
            String sms = savedInstanceState.getString(KEY_PENDING_SMS);
            if (sms != null) pendingSms = new File(sms);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingCallLogs != null) outState.putString(KEY_PENDING_CALL_LOGS, pendingCallLogs.getPath());
        if (pendingSms != null) outState.putString(KEY_PENDING_SMS, pendingSms.getPath());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSmsBinding binding = FragmentSmsBinding.inflate(inflater, container, false);
        AnalyticsManager.getInstance().sendAnalytics("opened", TAG);

        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("");
        progressDialog.setMax(100);
        progressDialog.setTitle(getString(R.string.restoring_backup));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // Inside the clone screen its own header is shown, so the fragment's bar is only used on the
        // second home (MainActivity.setSmsFragment: mainLayout hidden, mainFrame shown), which has no
        // other way back.
        View mainView = requireActivity().findViewById(R.id.mainLayout);
        View mainFrame = requireActivity().findViewById(R.id.mainFrame);
        binding.topView.setVisibility(mainView != null && mainFrame != null ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(R.string.restore_messages);
        binding.ivClose.setOnClickListener(v -> {
            mainView.setVisibility(View.VISIBLE);
            getParentFragmentManager().beginTransaction().remove(this).commit();
        });

        binding.rvSms.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvSms.setAdapter(new SMSAdapter(smsArrayList, requireActivity(), path -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_restore_sms");
            File file = new File(path);
            if (file.getName().startsWith(CALL_BACKUP_PREFIX)
                    && ContextCompat.checkSelfPermission(requireActivity(), WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                pendingCallLogs = file;
                callLogPermissionLauncher.launch(WRITE_CALL_LOG);
            } else {
                restore(file);
            }
        }));
        AdsManager.getInstance().loadNative(binding.adFrame, getLayoutInflater(), R.layout.native_ad_layout);
        return binding.getRoot();
    }

    /**
     * A new RestoreBackup per file, since one instance keeps its started state.
     */
    private void restore(File file) {
        restoreBackup = new RestoreBackup(requireActivity(), progressDialog, handler, this::changeApplication);
        if (file.getName().startsWith(CALL_BACKUP_PREFIX)) {
            restoreBackup.restoreClicked(null, file);
        } else {
            pendingSms = file;
            restoreBackup.restoreClicked(file, null);
        }
    }

    /**
     * Called by RestoreBackup when the file holds messages: restores at once if this app already
     * holds the SMS role, otherwise asks for it.
     */
    private void changeApplication() {
        if (isDefaultSmsApp()) {
            restoreBackup.initRestoreProcess();
            return;
        }
        Context context = requireActivity();
        SharedPrefHelper.writeString("Default Sms App", Telephony.Sms.getDefaultSmsPackage(context));
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = context.getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_SMS);
        } else {
            intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                    .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.getPackageName());
        }
        smsRoleLauncher.launch(intent);
    }

    private boolean isDefaultSmsApp() {
        return requireActivity().getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(requireActivity()));
    }

    /**
     * Sets the backup files to list; call it before the view is created.
     */
    public void setAdapter(ArrayList<Application> listArrayList) {
        smsArrayList = listArrayList;
    }
}
