/*
 * Runs the pairing screen in one of two modes chosen by an intent extra. In receiver mode it keeps
 * the communication service running and shows a JSON QR code built by makePayload, holding this
 * phone's address, port, PIN, device id and optional network. In sender mode it obtains a peer
 * through that code, a typed address or the saved device list. A scanned or typed address reaches
 * connect, which calls requestAcquaintance on a background thread and returns to the UI thread to
 * finish, return the device id through onDeviceSelected, offer Wi-Fi settings or let the scanner
 * resume. The nested fragments are swapped into one container, and every step after the first
 * options screen goes on the back stack.
 */
package com.syvonia.sharenow.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.melriren.common.AnalyticsManager;
import com.melriren.common.ads.AdsManager;
import com.ralrivex.sharenow.databinding.ActivityConnectionManagerBinding;
import com.ralrivex.sharenow.databinding.DialogGuideConnectionFlowBinding;
import com.ralrivex.sharenow.databinding.IncludeLayoutNetworkStatusImageContainerBinding;
import com.ralrivex.sharenow.databinding.IncludeLayoutNetworkStatusInfoContainerBinding;
import com.ralrivex.sharenow.databinding.LayoutBarcodeConnectBinding;
import com.ralrivex.sharenow.databinding.LayoutConnectToWifiByHostpotBinding;
import com.ralrivex.sharenow.databinding.LayoutConnectionOptionsFragmentBinding;
import com.ralrivex.sharenow.databinding.LayoutDialogSingleTextInputBinding;
import com.ralrivex.sharenow.databinding.LayoutHotspotManagerBinding;
import com.ralrivex.sharenow.databinding.LayoutNetworkManagerBinding;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.app.Activity;
import com.syvonia.sharenow.fragment.NetworkDeviceListFragment;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Connects two phones. As the receiver (MAKE_ACQUAINTANCE) it keeps the communication service
 * running and shows this phone's code (hotspot or same network) for the sender to scan; as the
 * sender (RETURN_RESULT) it finds the receiver by scanning its code, by its address or among the
 * known devices, and returns its device id (extraDeviceId).
 */
public class ConnectionManagerActivity extends Activity
{
    /**
     * Holds a RequestType name as a string; onCreate parses it with valueOf.
     */
    public static final String EXTRA_REQUEST_TYPE = "extraRequestType";
    public static final String EXTRA_ACTIVITY_SUBTITLE = "extraActivitySubtitle";
    /**
     * Result extra carrying the chosen peer's deviceId back to the caller in sender mode.
     */
    public static final String EXTRA_DEVICE_ID = "extraDeviceId";

    public enum RequestType
    {
        RETURN_RESULT,
        MAKE_ACQUAINTANCE
    }

    private ActivityConnectionManagerBinding mBinding;
    /**
     * Default mode, kept whenever the extra is missing or does not match a constant name.
     */
    private RequestType mRequestType = RequestType.RETURN_RESULT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = ActivityConnectionManagerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        try {
            // valueOf throws on null or unknown text (for example "SEND"), and the catch then
            // leaves the RETURN_RESULT default in place.
            mRequestType = RequestType.valueOf(getIntent().getStringExtra(EXTRA_REQUEST_TYPE));
        } catch (Exception ignored) {
        }

        String subtitle = getIntent().getStringExtra(EXTRA_ACTIVITY_SUBTITLE);
        mBinding.toolbar.setText(subtitle != null ? subtitle : getString(R.string.text_connectDevices));
        mBinding.ivBack.setImageResource(R.drawable.ic_back);
        mBinding.ivBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        mBinding.progressBar.setVisibility(View.GONE);
        // The event value is the class name plus the mode, for example
        // ConnectionManagerActivity_MAKE_ACQUAINTANCE.
        AnalyticsManager.getInstance().sendAnalytics("activity_opened", "ConnectionManagerActivity_" + mRequestType);

        // Only the receiver starts the service, because it must answer an incoming acquaintance
        // request while its code is on screen.
        if (isReceiver())
            AppUtils.startForegroundService(this, new Intent(this, CommunicationService.class));

        // After a recreation the fragment manager restores its own fragments, so the options
        // screen is added only on a fresh start to avoid a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_connection_establishing_content_view, new OptionsFragment())
                    .commit();
    }

    public boolean isReceiver()
    {
        return mRequestType == RequestType.MAKE_ACQUAINTANCE;
    }

    /**
     * Each step is pushed on the back stack, so pressing back returns to the previous screen,
     * ending at the options list.
     */
    private void showFragment(Fragment fragment)
    {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_connection_establishing_content_view, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * A known device was picked: the sender returns it; the receiver only shows who it is.
     */
    public void onDeviceSelected(NetworkDevice device)
    {
        // A receiver has nothing to return, so a selected device only opens its info; the null
        // third argument is passed unchanged.
        if (isReceiver()) {
            NetworkDeviceListFragment.showDeviceInfo(this, device, null);
            return;
        }
        // Sender mode ends here with RESULT_OK and the chosen device id; connect also arrives here
        // after a successful scan.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ID, device.deviceId));
        finish();
    }

    /**
     * Reads a scanned code: JSON with the peer's "ip" and, optionally, "pin", "ssid" and
     * "password" (see NetworkFragment), and connects to that peer.
     */
    public void handleBarcode(String text)
    {
        try {
            JSONObject payload = new JSONObject(text);
            // optInt gives 0 when "pin" is absent, and optString with a null fallback gives null
            // for a missing network, so a code without those keys still connects. Because
            // makePayload's putOpt leaves out null values, a NetworkFragment code never carries
            // "password".
            connect(payload.getString("ip"), payload.optInt("pin"), payload.optString("ssid", null),
                    payload.optString("password", null));
        } catch (JSONException e) {
            // Malformed text, or JSON without "ip", is rejected with a message, and scanning
            // restarts.
            Toast.makeText(this, R.string.mesg_notValidCode, Toast.LENGTH_SHORT).show();
            resumeScanner();
        }
    }

    /**
     * Restarts decoding only when the scanner is the current, resumed fragment; otherwise nothing
     * happens.
     */
    private void resumeScanner()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_connection_establishing_content_view);
        if (fragment instanceof BarcodeFragment && fragment.isResumed()) {
            BarcodeFragment scanner = (BarcodeFragment) fragment;
            // Clears the one-shot guard but keeps mLastText, so the same code that just failed is
            // ignored until a different code is read or the fragment resumes again.
            scanner.mHandled = false;
            scanner.mBinding.layoutBarcodeConnectBarcodeView.resume();
        }
    }

    /**
     * Introduces this phone to the one at the address (the PIN from its code lets it in without a
     * question there). When that fails and the code named a Wi-Fi network, the user is asked to
     * join it first.
     */
    public void connect(String address, int pin, @Nullable String ssid, @Nullable String password)
    {
        // The progress bar stays visible until the UI-thread callback below hides it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The background thread uses the application context for the request and the preferences.
        Context context = getApplicationContext();
        // requestAcquaintance does network I/O, which cannot run on the main thread, so it runs on
        // its own thread named Acquaintance.
        new Thread(() -> {
            NetworkDevice device = null;
            Exception error = null;
            try {
                device = CommunicationService.requestAcquaintance(context, address, pin);
                // The address is saved only after a successful introduction; askAddress later
                // offers it as the default text.
                AppUtils.getDefaultPreferences(context).edit()
                        .putString(CommunicationService.PREF_PEER_ADDRESS, address).apply();
            } catch (Exception e) {
                error = e;
            }

            // Copies into new locals because a lambda can only capture effectively final
            // variables, and device and error are assigned in the try.
            NetworkDevice result = device;
            Exception failure = error;
            runOnUiThread(() -> {
                // Skips the UI update if the activity is finishing by the time the request
                // returns.
                if (isFinishing())
                    return;
                mBinding.progressBar.setVisibility(View.GONE);
                // Every failure restarts the scanner before the cause is reported, so the user can
                // scan again after the message.
                if (result == null)
                    resumeScanner();
                // On success the receiver simply closes; the sender returns the device through
                // onDeviceSelected. A failure with a SecurityException shows "not allowed";
                // otherwise, if the code named a network, the user is told to join it, and if not,
                // that the address cannot be reached.
                if (result != null) {
                    Toast.makeText(this, getString(R.string.mesg_connectedTo, result.nickname), Toast.LENGTH_SHORT).show();
                    if (isReceiver())
                        finish();
                    else
                        onDeviceSelected(result);
                } else if (failure instanceof SecurityException)
                    Toast.makeText(this, R.string.mesg_notAllowed, Toast.LENGTH_LONG).show();
                else if (ssid != null && !ssid.isEmpty())
                    showConnectToWifi(ssid, password);
                else
                    Toast.makeText(this, getString(R.string.mesg_cannotReach, address), Toast.LENGTH_LONG).show();
            });
        }, "Acquaintance").start();
    }

    /**
     * Shows the network and password from the scanned code, with a button that opens the system
     * Wi-Fi settings; the dialog only closes and does not retry.
     */
    private void showConnectToWifi(String ssid, String password)
    {
        LayoutConnectToWifiByHostpotBinding binding = LayoutConnectToWifiByHostpotBinding.inflate(getLayoutInflater());
        binding.setSsid(ssid);
        binding.setPassword(password);
        // Runs the data-bound ssid and password at once, before the text fields below are
        // overwritten directly.
        binding.executePendingBindings();
        binding.notConnectedText.setText(R.string.mesg_joinNetworkFirst);
        binding.text1.setText(getString(R.string.text_networkName, ssid));
        // A code without a password shows an empty value instead of the word null.
        binding.text2.setText(getString(R.string.text_password, password == null ? "" : password));
        binding.button.setText(R.string.butn_wifiSettings);
        binding.button.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        new AlertDialog.Builder(this).setView(binding.getRoot()).setPositiveButton(R.string.butn_close, null).show();
    }

    private void askAddress()
    {
        LayoutDialogSingleTextInputBinding input = LayoutDialogSingleTextInputBinding.inflate(getLayoutInflater());
        // Prefills the last peer address saved by a successful connect, or an empty field the
        // first time.
        input.layoutDialogSingleTextInputText.setText(AppUtils.getDefaultPreferences(this)
                .getString(CommunicationService.PREF_PEER_ADDRESS, ""));
        new AlertDialog.Builder(this)
                .setTitle(R.string.text_enterAddress)
                .setView(input.getRoot())
                .setNegativeButton(R.string.butn_cancel, null)
                .setPositiveButton(R.string.butn_connect, (dialog, which) -> {
                    String address = input.layoutDialogSingleTextInputText.getText().toString().trim();
                    // Blank input is ignored; a typed address connects with pin 0 and no network,
                    // which is what a code without those keys also gives.
                    if (!address.isEmpty())
                        connect(address, 0, null, null);
                })
                .show();
    }

    /**
     * receiver selects which half of the guide is visible: true shows only the receiver steps and
     * false only the sender steps.
     */
    private void showGuide(boolean receiver)
    {
        DialogGuideConnectionFlowBinding guide = DialogGuideConnectionFlowBinding.inflate(getLayoutInflater());
        guide.tvToInstall.setText(R.string.text_guideInstall);
        guide.tvPoint.setText(R.string.text_guideSenderTitle);
        guide.tvPointDes.setText(R.string.text_guideSender);
        guide.tvToScan.setText(R.string.text_guideReceiver);
        guide.layoutSenderContent.setVisibility(receiver ? View.GONE : View.VISIBLE);
        guide.layoutReceiverContent.setVisibility(receiver ? View.VISIBLE : View.GONE);
        guide.btnGoIt.setText(R.string.butn_gotIt);
        Dialog dialog = new AlertDialog.Builder(this).setView(guide.getRoot()).create();
        // The listener is set after create so that the lambda can refer to the dialog it
        // dismisses.
        guide.btnGoIt.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * This phone's address as peers reach it: the bind address from the settings, else the first
     * non-loopback IPv4 address, else the loopback one.
     */
    public static String getLocalAddress(Context context)
    {
        // A configured bind address wins over interface scanning.
        InetAddress bound = CommunicationService.getBindAddress(context);
        if (bound != null)
            return bound.getHostAddress();
        try {
            // Returns the first matching address in the order the system lists interfaces;
            // failures while listing are caught and fall through to loopback.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
                    if (address instanceof Inet4Address && !address.isLoopbackAddress())
                        return address.getHostAddress();
        } catch (Exception ignored) {
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /**
     * The code a sender scans: this phone's address, port and PIN, and the network to join.
     */
    public static String makePayload(Context context, @Nullable String ssid, @Nullable String password)
    {
        // putOpt skips null values, so with no hotspot running, or an unknown Wi-Fi network, the
        // code simply has no "ssid" or "password" key.
        try {
            return new JSONObject()
                    .put("ip", getLocalAddress(context))
                    .put("port", CommunicationService.getPort(context))
                    .put("pin", CommunicationService.getAccessPin(context, true))
                    .put("deviceId", AppUtils.getLocalDevice(context).deviceId)
                    .putOpt("ssid", ssid)
                    .putOpt("password", password)
                    .toString();
        } catch (JSONException e) {
            // Wraps the checked JSONException so callers need not handle it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encodes the text as a 400×400 pixel QR bitmap; if encoding fails the image keeps whatever it
     * showed before.
     */
    public static void showCode(ImageView imageView, String text)
    {
        try {
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 400, 400);
            imageView.setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }
    }

    /**
     * Current Wi-Fi network name, or null.
     */
    @SuppressWarnings("deprecation")
    private static String getWifiName(Context context)
    {
        // Uses the application context for the Wi-Fi service; the system reports the name wrapped
        // in quotes.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
        String ssid = wifiManager == null || wifiManager.getConnectionInfo() == null ? null
                : wifiManager.getConnectionInfo().getSSID();
        // An unknown network is reported as null; otherwise the quotes are stripped, so
        // "\"HomeNet\"" becomes HomeNet.
        return ssid == null || ssid.contains("unknown ssid") ? null : ssid.replace("\"", "");
    }

    /**
     * The ways to connect: hotspot, same network, scan, known devices, and the guides.
     */
    public static class OptionsFragment extends Fragment
    {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState)
        {
            // The fragment is only ever shown inside this activity, and the cast depends on that.
            ConnectionManagerActivity activity = (ConnectionManagerActivity) requireActivity();
            LayoutConnectionOptionsFragmentBinding binding = LayoutConnectionOptionsFragmentBinding
                    .inflate(inflater, container, false);
            boolean receiver = activity.isReceiver();

            // Shows the nickname of the first device the database returns, or a no-devices text
            // when the list is empty.
            List<NetworkDevice> devices = AppUtils.getDatabase(activity).getDevices();
            binding.tvRecentConnect.setText(R.string.text_recentConnection);
            binding.tvRecentConnectedDes.setText(devices.isEmpty() ? getString(R.string.text_noDevicesYet)
                    : devices.get(0).nickname);
            binding.connectionOptionDevices.setText(R.string.butn_knownDevices);
            binding.btnHelpGuide.setText(R.string.butn_helpGuide);
            binding.btnReceiveGuide.setText(R.string.butn_receiveGuide);
            binding.tvNote.setText(receiver ? R.string.text_noteReceiver : R.string.text_noteSender);
            binding.imgPro.setVisibility(View.GONE);
            addLabel(binding.connectionOptionHotspot, R.string.text_hotspot);
            // The same option means different things: the receiver shows its own network code,
            // while the sender types the receiver's address.
            addLabel(binding.connectionOptionNetwork, receiver ? R.string.text_sameNetwork : R.string.text_enterAddress);
            addLabel(binding.connectionOptionScan, R.string.text_scanCode);
            // Loads a native ad into adFrame with the given layout.
            AdsManager.getInstance().loadNative(binding.adFrame, inflater, R.layout.native_ad_layout);

            binding.connectionOptionDevices.setOnClickListener(v -> activity.showFragment(new NetworkDeviceListFragment()));
            // For a sender, hotspot pairing means scanning the receiver's hotspot code, so it
            // opens the scanner instead.
            binding.connectionOptionHotspot.setOnClickListener(v -> activity.showFragment(receiver
                    ? new HotspotFragment() : new BarcodeFragment()));
            binding.connectionOptionNetwork.setOnClickListener(v -> {
                if (receiver)
                    activity.showFragment(new NetworkFragment());
                else
                    activity.askAddress();
            });
            binding.connectionOptionScan.setOnClickListener(v -> activity.showFragment(new BarcodeFragment()));
            binding.btnHelpGuide.setOnClickListener(v -> activity.showGuide(false));
            binding.btnReceiveGuide.setOnClickListener(v -> activity.showGuide(true));
            return binding.getRoot();
        }

        /**
         * Appends a plain text label with 24-pixel vertical padding to an option container.
         */
        private static void addLabel(ViewGroup option, int text)
        {
            TextView label = new TextView(option.getContext());
            label.setText(text);
            label.setPadding(0, 24, 0, 24);
            option.addView(label);
        }
    }

    /**
     * The receiver on a shared Wi-Fi network: its code, network name, address and PIN.
     */
    public static class NetworkFragment extends Fragment
    {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState)
        {
            Context context = requireContext();
            // The status image and info views are inflated straight into the container (attach
            // true), so they need no addView.
            LayoutNetworkManagerBinding binding = LayoutNetworkManagerBinding.inflate(inflater, container, false);
            IncludeLayoutNetworkStatusImageContainerBinding image = IncludeLayoutNetworkStatusImageContainerBinding
                    .inflate(inflater, binding.layoutHotspotStatusContainer, true);
            IncludeLayoutNetworkStatusInfoContainerBinding info = IncludeLayoutNetworkStatusInfoContainerBinding
                    .inflate(inflater, binding.layoutHotspotStatusContainer, true);

            // With no known network the code carries no ssid, and the label shows the unknown
            // text.
            String ssid = getWifiName(context);
            // No password is included; a sender on the same network only needs the address and
            // PIN.
            showCode(image.layoutNetworkManagerQrImage, makePayload(context, ssid, null));
            info.layoutNetworkManagerInfoContainerText1.setText(R.string.text_scanThisCode);
            info.layoutNetworkManagerInfoContainerText2.setText(getString(R.string.text_networkName,
                    ssid == null ? getString(R.string.text_unknown) : ssid));
            info.layoutNetworkManagerInfoContainerText3.setText(getString(R.string.text_addressAndPin,
                    getLocalAddress(context), CommunicationService.getAccessPin(context, true)));
            info.layoutNetworkManagerInfoToggleButton.setText(R.string.butn_wifiSettings);
            info.layoutNetworkManagerInfoToggleButton.setOnClickListener(v ->
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            return binding.getRoot();
        }
    }

    /**
     * The receiver as a hotspot: starts a local-only hotspot and shows its name, password and the
     * code that carries them.
     */
    public static class HotspotFragment extends Fragment
    {
        /**
         * Kept in a field so that update can refresh the code after the hotspot callback.
         */
        private LayoutHotspotManagerBinding mBinding;
        /**
         * The active hotspot; it is held until onDestroy closes it.
         */
        private WifiManager.LocalOnlyHotspotReservation mReservation;
        /**
         * Set in onDestroy so that a hotspot starting late is closed at once instead of being
         * kept.
         */
        private boolean mDestroyed;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState)
        {
            mBinding = LayoutHotspotManagerBinding.inflate(inflater, container, false);
            mBinding.tvTitle.setText(R.string.text_hotspot);
            mBinding.tvDescription.setText(R.string.text_hotspotDescription);
            mBinding.btnHotspot.setText(R.string.butn_startHotspot);
            mBinding.btnHotspot.setOnClickListener(v -> startHotspot());
            // Draws the initial code with no network: the "off" name, an empty password and a
            // visible start button.
            update(null, null);
            return mBinding.getRoot();
        }

        @SuppressWarnings("deprecation")
        private void startHotspot()
        {
            WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(WIFI_SERVICE);
            try {
                // A null handler runs the callbacks on the main looper, so update can touch views
                // directly.
                wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback()
                {
                    @Override
                    public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation)
                    {
                        // The hotspot can start after the fragment is gone; closing the
                        // reservation then stops it from staying on with no owner.
                        if (mDestroyed) {
                            reservation.close();
                            return;
                        }
                        mReservation = reservation;
                        // update is reached only while the fragment is attached, and the code is
                        // rebuilt with the hotspot name and key so a sender can join it.
                        if (isAdded() && reservation.getWifiConfiguration() != null)
                            update(reservation.getWifiConfiguration().SSID, reservation.getWifiConfiguration().preSharedKey);
                    }

                    @Override
                    public void onFailed(int reason)
                    {
                        // Failure is reported only while attached, because requireContext would
                        // throw otherwise.
                        if (isAdded())
                            Toast.makeText(requireContext(), R.string.mesg_hotspotFailed, Toast.LENGTH_LONG).show();
                    }
                }, null);
            } catch (RuntimeException e) {
                // startLocalOnlyHotspot may throw at call time, for example when a permission is
                // missing or a hotspot is already active, and that case gets the same message.
                Toast.makeText(requireContext(), R.string.mesg_hotspotFailed, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Rebuilds the QR code and labels for the given network; a null ssid means the hotspot is
         * not running.
         */
        private void update(String ssid, String password)
        {
            showCode(mBinding.hotspotQRCodeImg, makePayload(requireContext(), ssid, password));
            mBinding.tvHotspotName.setText(ssid == null ? getString(R.string.text_hotspotOff) : ssid);
            mBinding.tvHotspotPassword.setText(password == null ? "" : password);
            // The start button is hidden once a hotspot name is known.
            mBinding.btnHotspot.setVisibility(ssid == null ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy();
            // Marked before closing so that a callback still in flight sees it and closes its own
            // reservation.
            mDestroyed = true;
            if (mReservation != null)
                mReservation.close();
        }
    }

    /**
     * Scans the other phone's code with the camera, asking for the camera first.
     */
    public static class BarcodeFragment extends Fragment
    {
        private LayoutBarcodeConnectBinding mBinding;
        /**
         * One-shot guard: continuous decoding delivers many frames, and only the first is handed
         * to the activity until resumeScanner or onResume clears it.
         */
        private boolean mHandled;
        /**
         * The last text handed over; the same code is not sent twice in a row.
         */
        private String mLastText;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState)
        {
            mBinding = LayoutBarcodeConnectBinding.inflate(inflater, container, false);
            mBinding.containerTask.setVisibility(View.GONE);
            mBinding.layoutBarcodeConnectConductText.setText(R.string.mesg_cameraPermission);
            mBinding.layoutBarcodeConnectConductButton.setText(R.string.butn_allow);
            // Asks for the camera with request code 1; the result is not handled in this fragment,
            // since onResume re-checks the permission after the dialog closes.
            mBinding.layoutBarcodeConnectConductButton.setOnClickListener(v ->
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1));
            mBinding.layoutBarcodeConnectBarcodeView.setStatusText(getString(R.string.text_scanOtherCode));
            mBinding.layoutBarcodeConnectBarcodeView.decodeContinuous(result -> {
                // A frame is forwarded only when nothing is pending, it has text and that text
                // differs from the last one.
                if (!mHandled && result.getText() != null && !result.getText().equals(mLastText)) {
                    mHandled = true;
                    mLastText = result.getText();
                    // Pauses the camera before the activity connects, and resumeScanner restarts
                    // it if the connection fails.
                    mBinding.layoutBarcodeConnectBarcodeView.pause();
                    ((ConnectionManagerActivity) requireActivity()).handleBarcode(result.getText());
                }
            });
            return mBinding.getRoot();
        }

        private boolean hasCamera()
        {
            return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public void onResume()
        {
            super.onResume();
            // Coming back clears both guards, so even the previous code can be scanned again.
            mHandled = false;
            mLastText = null;
            // The permission prompt is shown until the camera is granted, and only then does the
            // camera start.
            mBinding.layoutBarcodeConnectConductContainer.setVisibility(hasCamera() ? View.GONE : View.VISIBLE);
            if (hasCamera())
                mBinding.layoutBarcodeConnectBarcodeView.resume();
        }

        @Override
        public void onPause()
        {
            super.onPause();
            // Releases the camera whenever the fragment leaves the foreground.
            mBinding.layoutBarcodeConnectBarcodeView.pause();
        }
    }
}
