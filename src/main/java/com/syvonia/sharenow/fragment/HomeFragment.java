/*
 * Shows the home screen of a file-sharing app: send and receive entry points, a drive
 * backup/restore dialog, a banner offering to restore received message files, and a summary of
 * today's transfer history. The history summary is rebuilt on every resume from two text files in
 * a date-named folder on external storage, and the main layout is swapped for the history layout
 * when any counted item is found. The fragment registers itself with CommunicationService as the
 * transfer listener while its view exists, and updates a progress strip from those callbacks on
 * the UI thread.
 */
package com.syvonia.sharenow.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralrivex.sharenow.databinding.LayoutHomeFragmentBinding;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.SharedPrefHelper;
import com.melriren.common.Utils.RemoteConfigUtils;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.ConnectionManagerActivity;
import com.syvonia.sharenow.activity.RestoreDriveDataActivity;
import com.syvonia.sharenow.activity.ViewTransferActivity;
import com.syvonia.sharenow.activity.clone.NewContentSharingActivity;
import com.syvonia.sharenow.activity.home.MainActivity;
import com.syvonia.sharenow.log.Backup;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.ui.callback.TitleSupport;
import com.syvonia.sharenow.util.AppRater;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class HomeFragment extends Fragment implements TitleSupport, CommunicationService.TransferListener {
    private LayoutHomeFragmentBinding binding;
    /**
     * Rebuilt by initHistory on each resume; a non-empty value at the end of parsing is what
     * switches the screen to the history layout.
     */
    private String historyText = "";
    private static final String TAG = "HomeFragment";
    /**
     * Holds the value of the last "device" entry read from the history file.
     */
    private String otherDevice = "";
    private boolean flagSmsJson = false;
    private Dialog driveDialog;
    private Activity mActivity;
    /**
     * Holds the result of the last successful parse in readMessages.
     */
    private Backup backup;
    /**
     * The transfer icon as inflated from the layout, captured so it can be restored after a "Data
     * Sending" update replaces it.
     */
    private Drawable defaultTransferIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_home_fragment,
                container, false);
        AnalyticsManager.getInstance().sendAnalytics("fragment_opened", "HomeFragment");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            // The activity is cached so onTransferProgress, which may run off the UI thread, can
            // check that the activity is still alive and post to it.
            mActivity = requireActivity();
        }
        selectDriveDialog();
        initListeners();
        // This must run before any progress callback arrives, otherwise the arrow icon could be
        // captured as the default.
        defaultTransferIcon = binding.transferImage.getDrawable();
        // Paired with the null registration in onDestroyView, so the service only calls back while
        // this view and its binding exist.
        CommunicationService.setTransferListener(this);

        // A remote config value of 1 selects the newer native ad layout; any other value keeps the
        // older layout.
        if (RemoteConfigUtils.INSTANCE.getNativeAdValue() == 1) {
            AdsManager.getInstance().loadNativeNew(binding.adFrameMain, getLayoutInflater(), R.layout.native_ad_layout_new);
        } else {
            AdsManager.getInstance().loadNative(binding.adFrameMain, getLayoutInflater(),
                    R.layout.native_ad_layout);
        }
        // After one second the banner either shows how many files are in MainActivity.smsList or
        // is hidden when that list is null or empty.
        new Handler().postDelayed(() -> {
            if (MainActivity.smsList != null && MainActivity.smsList.size() > 0) {
                binding.tvRestoreSmsFile.setText("You have received " + MainActivity.smsList.size() + " message file. \nWould you like to restore?");
            } else {
                binding.restoreSmsLayout.setVisibility(View.GONE);
            }
        }, 1000);
    }



    private void initListeners() {
        // Send and receive both record the chosen direction in AppUtils.action and in the
        // "last_action" preference before starting their activity.
        binding.layoutSend.setOnClickListener(view -> {
            AppUtils.action = "To";
            SharedPrefHelper.writeString("last_action", "To");
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_home_send");
            startActivity(new Intent(getContext(), NewContentSharingActivity.class));
        });
        binding.layoutReceive.setOnClickListener(view -> {
            AppUtils.action = "From";
            SharedPrefHelper.writeString("last_action", "From");
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_home_receive");

            try {
                startActivity(new Intent(getContext(), ConnectionManagerActivity.class)
                        .putExtra("extraActivitySubtitle", getString(R.string.text_receive))
                        .putExtra("extraRequestType", ConnectionManagerActivity.RequestType.MAKE_ACQUAINTANCE.toString()));
            }
            catch (Exception e){

            }
        });
        // The small phone icons reuse the big buttons through performClick, so they log the same
        // analytics and store the same direction.
        binding.ivOldPhoneSmall.setOnClickListener(view -> {
            binding.layoutSend.performClick();
        });

        binding.ivNewPhoneSmall.setOnClickListener(view -> {
            binding.layoutReceive.performClick();
        });

        binding.tvViewDetail.setOnClickListener(view -> {
            // Opens the sharing screen in history mode for today's date, which matches the date
            // folder the history files are read from.
            startActivity(new Intent(requireActivity(), NewContentSharingActivity.class)
                    .putExtra("history", true).putExtra("date", AppUtils.currentDate()));
        });

        binding.smsRestoreBtn.setOnClickListener(v -> {
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            MainActivity.setSmsFragment(fragmentTransaction);
        });

        binding.smsCloseLayoutBtn.setOnClickListener(v -> binding.restoreSmsLayout.setVisibility(View.GONE));
    }

    /**
     * Builds the drive dialog once per view; it cannot be cancelled by back or outside touch, so
     * only the close icon or one of the two options dismisses it.
     */
    private void selectDriveDialog() {
        driveDialog = new Dialog(requireActivity());
        driveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        driveDialog.setContentView(R.layout.dialog_select_drive_option);
        driveDialog.setCancelable(false);
        driveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView ivCloseDialog = driveDialog.findViewById(R.id.ivCloseDialog);
        RelativeLayout rlBackupBtn = driveDialog.findViewById(R.id.rlBackupBtn);
        RelativeLayout rlRestoreBtn = driveDialog.findViewById(R.id.rlRestoreBtn);
        FrameLayout adFrameLayout = driveDialog.findViewById(R.id.drive_ad_frame);
        AdsManager.getInstance().loadNative(adFrameLayout, getLayoutInflater(),R.layout.native_ad_layout);

        ivCloseDialog.setOnClickListener(view -> driveDialog.dismiss());

        rlBackupBtn.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_file_upload_to_drive");
            // Backup dismisses before starting the upload screen, while restore starts its
            // activity first and dismisses afterwards.
            driveDialog.dismiss();
            startActivity(new Intent(requireActivity(), NewContentSharingActivity.class)
                    .putExtra("upload_drive", "upload_on_drive"));
        });

        rlRestoreBtn.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("backup_data_called", "HomeFragment");
            startActivity(new Intent(requireActivity(), RestoreDriveDataActivity.class));
            driveDialog.dismiss();
        });

    }

    private void showDriveDialog() {
        if (driveDialog != null) {
            driveDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        CommunicationService.setTransferListener(null);
        super.onDestroyView();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return context.getString(R.string.text_home);
    }

    @Override
    public void onResume() {
        super.onResume();
        initHistory();
    }

    private void initHistory() {
        // Cleared first so counts from an earlier resume do not keep the history layout visible.
        historyText = "";
        String action = "";
        try {
            // readHistoryFile appends a newline after every line, so a file holding "To" comes
            // back as "To\n" and must be stripped before the comparisons below.
            action = readHistoryFile("info.txt");
            if (action.contains("\n")) {
                action = action.replace("\n", "");
            }

            // "to" hides the detail card and "From" shows it; any other value, including the empty
            // string from a missing file, leaves the card as it was.
            if (action.equalsIgnoreCase("to")) {
                flagSmsJson = true;
                binding.cardViewDetail.setVisibility(View.INVISIBLE);
            } else if (action.equalsIgnoreCase("From")) {
                binding.cardViewDetail.setVisibility(View.VISIBLE);
            }
            Log.d("generateNoteOnSD", "Home : action = " + action);
        } catch (Exception e) {
            Log.e(TAG, "initHistory: " + e.getMessage());
        }

        String contentGenerated = "";
        try {
            contentGenerated = readHistoryFile("smart_share_text.txt");
        } catch (Exception e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
        Log.d("generateNoteOnSD", "Home : history = " + contentGenerated);
        // An empty result, from a missing folder, a missing file or a read error, skips the whole
        // summary and leaves the main layout in place.
        if (contentGenerated.length() > 0) {
            int msgList;
            String folderPath;
            // Entries are comma separated "key:value" pairs
            String[] rows = contentGenerated.split(",");

            // The last entry can carry the file's trailing newline, which is stripped here.
            if (rows.length > 0) {
                if (rows[rows.length - 1].contains("\n")) {
                    rows[rows.length - 1] = rows[rows.length - 1].replace("\n", "");
                }
            }

            for (String str : rows) {
                // Splitting on every colon means a value containing colons is cut up, so the Date
                // and Time branches work on the whole entry rather than result[1].
                String[] result = str.split(":");

                if (result[0].equals("Date")) {
                    // For "Date:2" the word Date is replaced by the localized label and the colon
                    // kept; for Time the colon is consumed as well, so "Time:10:15" becomes the
                    // time label followed by "10:15".
                    str = str.replace("Date", getString(R.string.text_sortByDate));
                    binding.tvDate.setText(str);
                } else if (result[0].equals("Time")) {
                    str = str.replace("Time:", getString(R.string.time));
                    binding.tvTime.setText(str);
                } else if (result[0].equals("device")) {
                    otherDevice = result[1];
                    binding.tvDeviceName.setText(result[1]);
                } else if (result[0].equals("action")) {
                    // The label shows the direction read from info.txt, not the value stored with
                    // this entry.
                    binding.tvTo.setText(action + " :");
                } else {
                    // Any entry not matched above counts as received content when the direction is
                    // "from", so the preference is written once per such entry.
                    if (action.equalsIgnoreCase("from")) {
                        SharedPrefHelper.writeBoolean("receive_data_once", true);
                    }

                    TextView textViewPhotos = binding.tvPhotosDesc;
                    TextView textViewVideos = binding.tvVideoDesc;
                    TextView textViewMusic = binding.tvMusicDesc;
                    TextView textViewApplications = binding.tvApplicationsDesc;
                    TextView textViewFiles = binding.tvFilesDesc;

                    if (result[0].equals("SmsFile")) {
                        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // Sent message files live in a Backup subfolder of the app directory;
                        // received ones sit directly in it.
                        folderPath = FileUtils.getDefaultApplicationDirectoryPath(requireActivity()) + (action.equalsIgnoreCase("To") ? "/Backup/" : "");
                        File folder = new File(folderPath);
                        if (folder.exists()) {
                            File txtFile = new File(folder, result[1].replace("\n", ""));
                            msgList = readMessages(txtFile);
                            // readMessages returns -1 on any failure, so only a file that parsed
                            // with at least one message adds to the count text.
                            if (msgList > 0) {
                                if (historyText.length() > 0) {
                                    historyText = historyText + ", ";
                                }
                                historyText = historyText + msgList + getString(R.string._messages);
                            }

                            historyText = result[1];
                        } else {
                            Log.d(TAG, "Drive not exist|File not fo und");
                        }
                    } else if (result.length > 1 && !result[1].equals("0")) {
                        if (result[0].equals("Images")) {
                            textViewPhotos.setText(result[1] + getString(R.string._image));
                            historyText = result[1];
                        }
                        if (result[0].equals("Videos")) {
                            textViewVideos.setText(result[1] + getString(R.string._video));
                            historyText = result[1];
                        }
                        if (result[0].equals("Music")) {
                            textViewMusic.setText(result[1] + getString(R.string._music));
                            historyText = result[1];
                        }
                        if (result[0].equals("Apps")) {
                            textViewApplications.setText(result[1] + getString(R.string.apps));
                            historyText = result[1];
                        }
                        if (result[0].equals("Files")) {
                            textViewFiles.setText(result[1] + getString(R.string.files));
                            historyText = result[1];
                        }
                    }
                }
            }

            // Only categories with a non-zero count or a found message folder set historyText, so
            // this swap also triggers the history ad and the rating prompt.
            if (historyText.length() > 0) {
                binding.layoutMainView.setVisibility(View.GONE);
                binding.historyLayout.setVisibility(View.VISIBLE);
                AdsManager.getInstance().loadNative(binding.adFrameHistory, getLayoutInflater(), R.layout.native_ad_layout);
                AppRater.INSTANCE.showRating(requireActivity());
            }
        }
    }

    /**
     * Reads "<external storage>/Fast Share/<current date>/smart_share_root_receive/<fileName>"
     * line by line; it returns an empty string when the folder is missing or any IOException
     * occurs, including a missing file.
     */
    private String readHistoryFile(String fileName) {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File folder = new File(rootPath + "/Fast Share");
        // Only today's folder is consulted, so a transfer from an earlier day produces no history
        // on the home screen.
        File folderHistory = new File(folder, AppUtils.currentDate() + "/smart_share_root_receive");
        if (!folderHistory.exists()) {
            return "";
        }
        File file = new File(folderHistory, fileName);
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();

            return text.toString();
        } catch (IOException e) {
        }

        return "";
    }

    /**
     * Reads the whole file into memory, decodes it as UTF-8 JSON into a Backup and returns its
     * message count; a missing file, a read error, a parse error or a null result all end in -1.
     */
    private int readMessages(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            // The buffer is sized from the stream's available byte count and filled by a single
            // read call.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();

            String jsonString = new String(buffer, StandardCharsets.UTF_8);

            // Create Gson object for deserialization
            Gson gson = new GsonBuilder().setPrettyPrinting().create();

            try {
                // Convert JSON string back to a Backup object
                Type itemType = new TypeToken<Backup>() {
                }.getType();
                backup = gson.fromJson(jsonString, itemType);

                if (backup != null) {
                    return backup.getMessages().size();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

        } catch (FileNotFoundException e) {
            Log.e("ContactsRestore", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e("ContactsRestore", "Error accessing file: " + e.getMessage());
        }
        return -1;
    }

    @Override
    public void onTransferProgress(String info, String progressTitle, int val, String etaTime, long groupId) {
        Log.d("onTransferProgressLog", "onTransferProgress: " + info + " : " + val + " : " + etaTime + "");

        // Progress can arrive after the activity starts finishing, so updates are dropped unless
        // it is still running, and the view changes are posted to the UI thread.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mActivity.runOnUiThread(() -> {
                // The "DONE" value hides the progress strip; every other value shows it with the
                // current title, ETA and progress.
                if (info.equals("DONE")) {
                    binding.transferLayout.setVisibility(View.GONE);

                } else {
                    binding.transferLayout.setVisibility(View.VISIBLE);
                    binding.transferTitle.setText(progressTitle);
                    binding.transferTime.setText("ETA : " + etaTime);
                    binding.transferProgress.setProgress(val);

                    // The "Data Sending" title shows the upward arrow; other titles restore the
                    // layout's original icon.
                    if (progressTitle.equals("Data Sending")) {
                        binding.transferImage.setImageResource(R.drawable.ic_arrow_up);
                    } else {
                        binding.transferImage.setImageDrawable(defaultTransferIcon);
                    }

                    // The click listener is replaced on each update, so a tap opens the transfer
                    // list for the most recent group id; an id of -1 makes the tap do nothing.
                    binding.transferLayout.setOnClickListener(view -> {

                        if (groupId != -1) {
                            AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_transfer_layout_home");
                            startActivity(new Intent(getContext(), ViewTransferActivity.class)
                                    .setAction("com.ralrivex.TrebleShot.action.LIST_TRANSFERS")
                                    .putExtra("extraGroupId", groupId));
                        }
                    });

                }
            });
        }
    }
}
