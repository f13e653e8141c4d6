/*
 * Lists contact backup entries and restores a chosen one into the phone book. onViewCreated builds
 * a horizontal, non-cancelable progress dialog and a main-looper handler that relays progress,
 * then wires the adapter so that a tapped entry's file path goes to extractContent. extractContent
 * reads that file as UTF-8 JSON, parses it into a Backup, and passes any non-empty contact list,
 * with the dialog and handler, to PhoneBookUtils.insertMergedContact. The list must be supplied
 * through setAdapter before the view is created, because the adapter keeps the list it is given at
 * that point.
 */
package com.syvonia.sharenow.fragment;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.melriren.common.ads.AdsManager;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.adapter.ContactAdapter;
import com.syvonia.sharenow.interfaces.TransferInterface;
import com.syvonia.sharenow.log.Backup;
import com.syvonia.sharenow.log.RestoreBackup;
import com.syvonia.sharenow.models.Application;
import com.syvonia.sharenow.util.PhoneBookUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ContactFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Shared with ContactAdapter by reference when the view is created; empty until setAdapter
     * replaces it.
     */
    private ArrayList<Application> contactArrayList = new ArrayList<>();
    private ImageView backBtn;
    private ConstraintLayout top_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sms, container, false);
    }

    RestoreBackup restoreBackup;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_sms);
        backBtn = view.findViewById(R.id.iv_close);
        top_view = view.findViewById(R.id.top_view);
        // The fragment_sms layout is reused here with its top bar hidden.
        top_view.setVisibility(View.GONE);

        // Built before RestoreBackup and the adapter listener so that both use this dialog; its 0
        // to 100 range matches the percentages the handler applies.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("");
        progressDialog.setMax(100);
        progressDialog.setTitle("Restoring Backup");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // Given the same dialog and handler; the TransferInterface callback does nothing.
        restoreBackup = new RestoreBackup(getActivity(),progressDialog, handler, new TransferInterface() {
            @Override
            public void changeApplication() {
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the activity's back handling rather than removing the
                // fragment directly.
                requireActivity().onBackPressed();
            }
        });

        // A tapped entry hands its backup file path back here, and the restore uses the fragment's
        // dialog and handler.
        ContactAdapter adapter = new ContactAdapter(contactArrayList, getActivity(), new ContactsListener() {
            @Override
            public void restoreContact(String filePath) {
                extractContent(filePath,progressDialog,handler);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Fills ad_frame with a native ad inflated from native_ad_layout.
        AdsManager.getInstance().loadNative(view.findViewById(R.id.ad_frame), getLayoutInflater(), R.layout.native_ad_layout);

    }

    private ProgressDialog progressDialog;
    /**
     * Runs on the main looper so background restore work can post dialog updates safely.
     * UPDATE_MESSAGE_OF_PROGRESS_DIALOG sets the message from obj.toString(),
     * UPDATE_PROGRESS_OF_PROGRESS_DIALOG sets progress from an Integer obj, and UPDATE_END is
     * ignored. Updates are dropped unless the dialog is showing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RestoreBackup.UPDATE_MESSAGE_OF_PROGRESS_DIALOG:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.setMessage(msg.obj.toString());
                    }
                    break;
                case RestoreBackup.UPDATE_PROGRESS_OF_PROGRESS_DIALOG:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        int percentage = (Integer) msg.obj;
                        progressDialog.setProgress(percentage);
                    }
                    break;
                case RestoreBackup.UPDATE_END:
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * Callback from ContactAdapter carrying the path of the backup file to restore.
     */
    public interface ContactsListener {
        void restoreContact(String filePath);
    }


    /**
     * Returns quietly when the string has no path part, the file cannot be read, the JSON is
     * malformed, or it holds no contacts; only read and parse failures are logged.
     */
    public void extractContent(String path, ProgressDialog progressDialog, Handler handler) {
        try {

            Uri XML_URI = Uri.parse(path);
            String text = null;

            if (XML_URI.getPath() == null) {
                return; // Nothing to read without a path
            }


            File file = new File(path);
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                // The whole file is taken in one read into a buffer sized by available().
                byte[] byteArray = new byte[fileInputStream.available()];
                fileInputStream.read(byteArray);
                fileInputStream.close();

                // Convert byte array to String
                text = new String(byteArray, "UTF-8");

            } catch (FileNotFoundException e) {
                Log.e("Contacts Restore", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.e("Contacts Restore", "Error accessing file: " + e.getMessage());
            }


            // 'text' holds the file content when it could be read
            if (text != null) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                try {
                    // Parses the full JSON into a Backup; an exception here or a null contact list
                    // is caught below and logged under TAG.
                    Backup contact = gson.fromJson(text, new TypeToken<Backup>() {
                    }.getType());
                    // An empty or null backup skips the insert.
                    if (contact != null && contact.getContacts().size() > 0) {
                        PhoneBookUtils.insertMergedContact(contact.getContacts(), requireActivity(), progressDialog, handler);
                    }
                } catch (Exception e) {
                    Log.e("TAG", e.getMessage());
                }


            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the field only; the adapter keeps the list it received in onViewCreated, so calling
     * this afterwards does not change what is shown.
     */
    public void setAdapter(ArrayList<Application> listArrayList) {
        contactArrayList = listArrayList;
    }
}
