/*
 * Builds and posts the notifications for the communication service: the service status, incoming
 * connection, transfer and clipboard requests, transfer progress, completion, errors, file
 * preparation and a stuck-job warning. Every notification comes from the shared NotificationUtils,
 * which also supplies the context, database and sound settings. Answers and cancels go back as
 * PendingIntents to CommunicationService, carrying ids in extras together with the notification
 * id. Notifications about one transfer take their id from
 * TransferUtils.createUniqueTransferId(group, device, type), so the request, progress, result and
 * error notifications for a transfer all use the same id.
 */
package com.syvonia.sharenow.util.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.ralrivex.CoolSocket.CoolTransfer;
import com.iamhco.android.framework.io.DocumentFile;
import com.syvonia.share.now.R;
import com.syvonia.sharenow.activity.FileExplorerActivity;
import com.syvonia.sharenow.activity.ViewTransferActivity;
import com.syvonia.sharenow.object.NetworkDevice;
import com.syvonia.sharenow.object.TextStreamObject;
import com.syvonia.sharenow.object.TransferGroup;
import com.syvonia.sharenow.object.TransferInstance;
import com.syvonia.sharenow.object.TransferObject;
import com.syvonia.sharenow.receiver.DialogEventReceiver;
import com.syvonia.sharenow.service.CommunicationService;
import com.syvonia.sharenow.util.AppUtils;
import com.syvonia.sharenow.util.DynamicNotification;
import com.syvonia.sharenow.util.FileUtils;
import com.syvonia.sharenow.util.TextUtils;
import com.syvonia.sharenow.util.TimeUtils;
import com.syvonia.sharenow.util.TransferUtils;

public class CommunicationNotificationHelper
{
    /**
     * Fixed id for the service status notification; the other notifications take ids from transfer
     * keys, record ids or unique numbers.
     */
    public static final int SERVICE_COMMUNICATION_FOREGROUND_NOTIFICATION_ID = 1;
    private NotificationUtils mNotificationUtils;

    /**
     * NotificationUtils is the only state held; every context, database and settings lookup goes
     * through it.
     */
    public CommunicationNotificationHelper (NotificationUtils notificationUtils)
    {
        mNotificationUtils = notificationUtils;
    }


    /**
     * Builds the low-priority status notification for the running service, optionally with a
     * revoke-PIN action, and returns it already shown.
     */
    public DynamicNotification getCommunicationServiceNotification(boolean showRevokePinAction, boolean showWebShareStatus)
    {
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(SERVICE_COMMUNICATION_FOREGROUND_NOTIFICATION_ID, "tsLowPriority");
        StringBuilder titleString = new StringBuilder();

        if (showWebShareStatus)
            titleString.append(getContext().getString(R.string.text_webShare));

        // This is only true when the web-share label was added, so the separator appears only
        // between two parts: with web share on, the title is "<web share> - <service running>";
        // without it, just the running text.
        if (titleString.length() > 0)
            titleString.append(" - ");

        titleString.append(getContext().getString(R.string.text_communicationServiceRunning));

        notification.setSmallIcon(AppUtils.getValidNotificationIcon())
                .setContentTitle(titleString.toString())
                .setContentText(getContext().getString(R.string.text_communicationServiceStop))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(),
                        new Intent(getContext(), CommunicationService.class)
                                .setAction("com.ralrivex.TrebleShot.action.END_SESSION"), AppUtils.getPendingIntent()));

        // The revoke button sends REVOKE_ACCESS_PIN to the same service.
        if (showRevokePinAction)
            notification.addAction(R.drawable.ic_autorenew_white,
                    getContext().getString(R.string.butn_revokePin), PendingIntent.getService(getContext(),
                            AppUtils.getUniqueNumber(), new Intent(getContext(), CommunicationService.class)
                                    .setAction("com.ralrivex.TrebleShot.transaction.action.REVOKE_ACCESS_PIN"),
                            AppUtils.getPendingIntent()));

        return notification.show();
    }



    public Context getContext()
    {
        return getUtils().getContext();
    }

    public NotificationUtils getUtils()
    {
        return mNotificationUtils;
    }

    /**
     * A fresh unique number is the id here, so each connection request gets its own notification.
     */
    public void notifyConnectionRequest(NetworkDevice device)
    {
        DynamicNotification current = getUtils().buildDynamicNotification(AppUtils.getUniqueNumber(), "tsHighPriority");
        Intent serviceIntent = new Intent(getContext(), CommunicationService.class);
        Intent dialogIntent = new Intent(getContext(), DialogEventReceiver.class);

        serviceIntent.setAction("com.ralrivex.TrebleShot.action.IP");
        // The device id and this notification's id travel with the answer so the service can act
        // on the device and clear the notification.
        serviceIntent.putExtra("extraDeviceId", device.deviceId);
        serviceIntent.putExtra("notificationId", current.getNotificationId());

        // Accept and decline are clones of one base intent and differ only in extraAccepted; each
        // gets its own unique request code, so the system keeps two distinct PendingIntents
        // instead of merging them.
        Intent acceptRequest = (Intent) serviceIntent.clone();
        Intent declineRequest = (Intent) serviceIntent.clone();

        acceptRequest.putExtra("extraAccepted", true);
        declineRequest.putExtra("extraAccepted", false);

        PendingIntent acceptPI = PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(), acceptRequest, AppUtils.getPendingIntent());
        PendingIntent declinePI = PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(), declineRequest, AppUtils.getPendingIntent());

        // The decline intent doubles as the delete intent, so swiping the notification away sends
        // the same answer as Reject; tapping the body broadcasts to DialogEventReceiver.
        current.setSmallIcon(R.drawable.ic_alert_circle_outline)
                .setContentTitle(getContext().getString(R.string.text_connectionPermission))
                .setContentText(getContext().getString(R.string.ques_allowDeviceToConnect))
                .setContentInfo(device.nickname)
                .setContentIntent(
                        PendingIntent.getBroadcast(getContext(), AppUtils.getUniqueNumber(), dialogIntent, AppUtils.getPendingIntent())
                )
                .setDefaults(getUtils().getNotificationSettings())
                .setDeleteIntent(declinePI)
                .addAction(R.drawable.ic_check_white, getContext().getString(R.string.butn_accept), acceptPI)
                .addAction(R.drawable.ic_close_white, getContext().getString(R.string.butn_reject), declinePI)
                .setTicker(getContext().getString(R.string.text_connectionPermission));

        current.show();
    }

    /**
     * Keyed by group, device and type, so this request shares its id with the later progress and
     * result notifications for the same transfer.
     */
    public DynamicNotification notifyTransferRequest(TransferObject transferObject, NetworkDevice device, int count)
    {
        DynamicNotification current = getUtils()
                .buildDynamicNotification(TransferUtils.createUniqueTransferId(transferObject.groupId,
                        device.deviceId, transferObject.type), "tsHighPriority");

        // For count 3 the plural resource is filled with 3; for a count of 1 or less the object's
        // friendly name is shown.
        String message = (count > 1)
                ? getContext().getResources().getQuantityString(R.plurals.ques_receiveMultipleFiles,
                count, count)
                : transferObject.friendlyName;

        Intent acceptRequestHandler = new Intent(getContext(), CommunicationService.class)
                .setAction("com.ralrivex.TrebleShot.action.FILE_TRANSFER")
                .putExtra("extraDeviceId", device.deviceId)
                .putExtra("extraGroupId", transferObject.groupId)
                .putExtra("notificationId", current.getNotificationId());

        // Cloned before extraAccepted is added, so the two copies differ only in that flag.
        Intent declineRequestHandler = (Intent) acceptRequestHandler.clone();

        acceptRequestHandler.putExtra("extraAccepted", true);
        declineRequestHandler.putExtra("extraAccepted", false);

        PendingIntent acceptPI = PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(),
                acceptRequestHandler, AppUtils.getPendingIntent());

        PendingIntent declinePI = PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(),
                declineRequestHandler, AppUtils.getPendingIntent());

        // Tapping opens the transfer list for this group; dismissing declines, as with the
        // connection request.
        current.setSmallIcon(R.drawable.arrow_down)
                .setContentTitle(getContext().getString(R.string.ques_receiveFile))
                .setContentText(message)
                .setContentInfo(device.nickname)
                .setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                        new Intent(getContext(), ViewTransferActivity.class)
                                .setAction("com.ralrivex.TrebleShot.action.LIST_TRANSFERS")
                                .putExtra("extraGroupId", transferObject.groupId), AppUtils.getPendingIntent()))
                .setDefaults(getUtils().getNotificationSettings())
                .setDeleteIntent(declinePI)
                .addAction(R.drawable.ic_check_white, getContext().getString(R.string.butn_receive), acceptPI)
                .addAction(R.drawable.ic_close_white, getContext().getString(R.string.butn_reject), declinePI)
                .setTicker(getContext().getString(R.string.ques_receiveFile))
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        return current.show();
    }

    /**
     * Creates the ongoing progress notification once per ProcessHolder and caches it there; later
     * calls only refresh the title. The notification is not shown here.
     */
    public void notifyFileTransaction(CommunicationService.ProcessHolder processHolder) throws Exception
    {
        if (processHolder.notification == null) {
            NetworkDevice device = new NetworkDevice(processHolder.deviceId);
            // Loads the stored device before its nickname is read below.
            getUtils().getDatabase().reconstruct(device);

            // The direction picks the icon, text and cancel label, and also sets the static
            // AppUtils.action field to "From" or "To".
            boolean isContentReceiving = TransferObject.Type.INCOMING.equals(processHolder.transferObject.type);
            if (isContentReceiving){
                AppUtils.action = "From";
            }else {
                AppUtils.action = "To";
            }

            processHolder.notification = getUtils()
                    .buildDynamicNotification(TransferUtils.createUniqueTransferId(processHolder.groupId,
                            device.deviceId, processHolder.transferObject.type), "tsLowPriority"
                    );

            // The cancel action carries the request, group and device ids and this notification's
            // id.
            Intent transferAction = new Intent(getContext(), CommunicationService.class)
                    .setAction("com.ralrivex.TrebleShot.transaction.action.CANCEL_JOB")
                    .putExtra("extraRequestId", processHolder.transferObject.requestId)
                    .putExtra("extraGroupId", processHolder.groupId)
                    .putExtra("extraDeviceId", processHolder.deviceId)
                    .putExtra("notificationId", processHolder.notification.getNotificationId());

            // Marked ongoing, so the user cannot swipe it away while the transfer runs; the cancel
            // button sends CANCEL_JOB.
            processHolder.notification.setSmallIcon(isContentReceiving ? R.drawable.arrow_down : R.drawable.arrow_up)
                    .setContentText(getContext().getString(isContentReceiving ? R.string.text_receiving : R.string.text_sending))
                    .setContentInfo(device.nickname)
                    .setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                            new Intent(getContext(), ViewTransferActivity.class)
                                    .setAction("com.ralrivex.TrebleShot.action.LIST_TRANSFERS")
                                    .putExtra("extraGroupId", processHolder.transferObject.groupId),
                            AppUtils.getPendingIntent()
                            ))
                    .setOngoing(true)
                    .addAction(R.drawable.ic_close_white, getContext().getString(isContentReceiving
                                    ? R.string.butn_cancelReceiving : R.string.butn_cancelSending),
                            PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(), transferAction,
                                    AppUtils.getPendingIntent()
                            ));
        }

        // Runs on every call, so the title follows the friendly name of the object currently in
        // the holder.
        processHolder.notification.setContentTitle(processHolder.transferObject.friendlyName);
    }

    public void notifyClipboardRequest(NetworkDevice device, TextStreamObject textStreamObject)
    {
        // Uses the text record's id as the notification id, so the same id is sent back in
        // extraTextId and notificationId.
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(textStreamObject.id, "tsHighPriority");

        Intent intent = new Intent(getContext(), CommunicationService.class)
                .setAction("com.ralrivex.TrebleShot.action.CLIPBOARD")
                .putExtra("extraTextId", textStreamObject.id)
                .putExtra("notificationId", notification.getNotificationId());

        // Copy and don't-copy differ only in extraClipboardAccepted, with separate request codes
        // keeping them distinct.
        Intent copyIntent = (Intent) intent.clone();
        copyIntent.putExtra("extraClipboardAccepted", true);

        Intent dontCopyIntent = (Intent) intent.clone();
        dontCopyIntent.putExtra("extraClipboardAccepted", false);

        PendingIntent copyPI = PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(),
                copyIntent, AppUtils.getPendingIntent()
        );

        PendingIntent dontCopyPI = PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(),
                dontCopyIntent, AppUtils.getPendingIntent()
        );

        // No delete intent is set, so dismissing sends neither answer.
        notification.setSmallIcon(AppUtils.getValidNotificationIcon())
                .setContentTitle(getContext().getString(R.string.ques_copyToClipboard))
                .setContentText(textStreamObject.text).setContentInfo(device.nickname)
                .addAction(R.drawable.ic_check_white, getContext().getString(R.string.butn_copyToClipboard), copyPI)
                .addAction(R.drawable.ic_close_white, getContext().getString(R.string.butn_dontCopy), dontCopyPI);

        notification.show();
    }

    /**
     * Posts the completion notification under the transfer's shared id, using byte count, elapsed
     * time and file count from the builder's progress.
     */
    public void notifyFileReceived(CommunicationService.ProcessHolder p, NetworkDevice device, DocumentFile requestedFile)
    {
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(TransferUtils.createUniqueTransferId(p.groupId, device.deviceId, p.transferObject.type), "tsHighPriority");

        CoolTransfer.TransferProgress<CommunicationService.ProcessHolder>
                progress = p.builder.getTransferProgress();

        notification.setSmallIcon(R.drawable.arrow_down)
                .setContentInfo(device.nickname)
                .setAutoCancel(true)
                .setDefaults(getUtils().getNotificationSettings())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(getContext().getString(R.string.text_receivedTransfer,
                        FileUtils.sizeExpression(progress.getTransferredByte(), false),
                        TimeUtils.getFriendlyElapsedTime(getContext(), progress.getTimeElapsed())
                ));

        // Any count other than one, zero included, gets the plural summary and a tap that opens
        // the file explorer at requestedFile; for 4 files the plural text is filled with 4.
        if (progress.getTransferredFileCount() != 1) {
            notification.setContentTitle(getContext().getResources()
                    .getQuantityString(R.plurals.text_fileReceiveCompletedSummary,
                            progress.getTransferredFileCount(), progress.getTransferredFileCount()))
                    .setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                            new Intent(getContext(), FileExplorerActivity.class).putExtra("filePath", requestedFile.getUri()),
                            AppUtils.getPendingIntent()));
        } else {
            // If no open intent can be built for the current file, the exception is dropped and
            // the notification has no tap action; the Show Files button is still added below.
            try {
                Intent fileOpenIntent = FileUtils.getOpenIntent(getContext(), p.currentFile);
                notification.setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                        fileOpenIntent, AppUtils.getPendingIntent()));
            } catch (Exception ignored) {
            }

            notification.setContentTitle(p.transferObject.friendlyName)
                    .addAction(R.drawable.ic_folder_white, getContext().getString(R.string.butn_showFiles),
                            PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                                    new Intent(getContext(), FileExplorerActivity.class).putExtra("filePath", requestedFile.getUri()),
                                    AppUtils.getPendingIntent()));
        }

        notification.show();
    }

    /**
     * Reports that files were left unreceived, under the transfer's shared id, with a tap that
     * opens the group's transfer list.
     */
    public void notifyReceiveError(CommunicationService.ProcessHolder p)
    {
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(TransferUtils.createUniqueTransferId(p.groupId, p.deviceId, p.transferObject.type), "tsHighPriority");

        notification.setSmallIcon(R.drawable.ic_alert_circle_outline)
                .setContentTitle(getContext().getString(R.string.text_error))
                .setContentText(getContext().getString(R.string.mesg_fileReceiveFilesLeftError))
                .setAutoCancel(true)
                .setDefaults(getUtils().getNotificationSettings())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                        new Intent(getContext(), ViewTransferActivity.class)
                                .setAction("com.ralrivex.TrebleShot.action.LIST_TRANSFERS")
                                .putExtra("extraGroupId", p.groupId),
                        AppUtils.getPendingIntent()
                ));

        notification.show();
    }

    /**
     * This overload is keyed by the object's own id, so each failed file gets its own
     * notification; the tap also passes the object's request id, type name and device id.
     */
    public void notifyReceiveError(TransferObject transferObject)
    {
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(transferObject.getId(), "tsHighPriority");

        notification.setSmallIcon(R.drawable.ic_alert_circle_outline)
                .setContentTitle(getContext().getString(R.string.text_error))
                .setContentText(getContext().getString(R.string.mesg_fileReceiveError,
                        transferObject.friendlyName))
                .setAutoCancel(true)
                .setDefaults(getUtils().getNotificationSettings())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                        new Intent(getContext(), ViewTransferActivity.class)
                                .setAction("com.ralrivex.TrebleShot.action.LIST_TRANSFERS")
                                .putExtra("extraGroupId", transferObject.groupId)
                                .putExtra("extraRequestId", transferObject.requestId)
                                .putExtra("extraRequestType", transferObject.type.toString())
                                .putExtra("extraDeviceId", transferObject.deviceId),
                        AppUtils.getPendingIntent()));

        notification.show();
    }

    /**
     * Reports a failed connection under the transfer's shared id.
     */
    public void notifyConnectionError(TransferInstance instance, TransferObject.Type type, String operation)
    {
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(TransferUtils.createUniqueTransferId(instance.getGroup().groupId,
                        instance.getDevice().deviceId, type), "tsHighPriority");

        String text = getContext().getString(R.string.mesg_deviceConnectionError,
                instance.getDevice().nickname, TextUtils.getAdapterName(getContext(), instance.getConnection()));

        // A null operation or any value other than the two cases keeps the default text naming the
        // device and network adapter.
        if (operation != null) {
            switch (operation) {
                case "notAllowed":
                    text = getContext().getString(R.string.mesg_notAllowed);
                    break;
                case "notFound":
                    text = getContext().getString(R.string.mesg_notValidTransfer);
            }
        }

        notification.setSmallIcon(R.drawable.ic_alert_circle_outline)
                .setContentTitle(getContext().getString(R.string.text_error))
                .setContentText(text)
                .setAutoCancel(true)
                .setDefaults(getUtils().getNotificationSettings())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                        new Intent(getContext(), ViewTransferActivity.class)
                                .setAction("com.ralrivex.TrebleShot.action.LIST_TRANSFERS")
                                .putExtra("extraGroupId", instance.getGroup().groupId),
                        AppUtils.getPendingIntent()
                ));

        notification.show();
    }

    /**
     * The key always uses the INCOMING type, so this notification shares its id with the incoming
     * transfer notifications for the same group and device.
     */
    public DynamicNotification notifyPrepareFiles(TransferGroup group, NetworkDevice device)
    {
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(TransferUtils.createUniqueTransferId(group.groupId,
                        device.deviceId, TransferObject.Type.INCOMING), "tsLowPriority");

        Intent cancelIntent = new Intent(getContext(), CommunicationService.class)
                .setAction("com.ralrivex.TrebleShot.action.CANCEL_INDEXING")
                .putExtra("notificationId", notification.getNotificationId())
                .putExtra("extraGroupId", group.groupId);

        PendingIntent pendingIntent = PendingIntent.getService(getContext(), AppUtils.getUniqueNumber(),
                cancelIntent, AppUtils.getPendingIntent());

        // Not auto-cancelled; the Cancel button sends CANCEL_INDEXING with the group id.
        notification.setSmallIcon(R.drawable.arrow_down)
                .setContentTitle(getContext().getString(R.string.text_preparingFiles))
                .setContentText(getContext().getString(R.string.text_savingDetails))
                .setAutoCancel(false)
                .addAction(R.drawable.ic_close_white, getContext().getString(R.string.butn_cancel), pendingIntent)
                .setContentIntent(PendingIntent.getActivity(getContext(), AppUtils.getUniqueNumber(),
                        new Intent(getContext(), ViewTransferActivity.class)
                                .setAction("com.ralrivex.TrebleShot.action.LIST_TRANSFERS")
                                .putExtra("extraGroupId", group.groupId),
                        AppUtils.getPendingIntent()
                ));

        return notification.show();
    }

    /**
     * Delegates with the job's group, device and type, so the warning takes the running transfer's
     * id.
     */
    public DynamicNotification notifyStuckThread(CommunicationService.ProcessHolder job)
    {
        return notifyStuckThread(job.groupId, job.deviceId, job.type);
    }

    public DynamicNotification notifyStuckThread(long groupId, String deviceId, TransferObject.Type type)
    {
        DynamicNotification notification = getUtils()
                .buildDynamicNotification(TransferUtils.createUniqueTransferId(groupId, deviceId, type), "tsLowPriority");

        Intent actionKillJob = new Intent(getContext(), CommunicationService.class)
                .setAction("com.ralrivex.TrebleShot.transaction.action.CANCEL_JOB")
                .putExtra("extraGroupId", groupId)
                .putExtra("extraDeviceId", deviceId)
                .putExtra("notificationId", notification.getNotificationId());

        // Ongoing, with an indeterminate progress bar, while the job stops; the kill button sends
        // CANCEL_JOB with the group and device ids but no request id.
        notification.setSmallIcon(R.drawable.ic_alert_circle_outline)
                .setOngoing(true)
                .setContentTitle(getContext().getString(R.string.text_stopping))
                .setContentText(getContext().getString(R.string.text_cancellingTransfer))
                .setProgress(0, 0, true)
                .addAction(R.drawable.ic_close_white, getContext().getString(R.string.butn_killNow), PendingIntent.getService(
                        getContext(), AppUtils.getUniqueNumber(), actionKillJob, AppUtils.getPendingIntent()
                ));

        return notification.show();
    }

    /**
     * Short toasts use the helper's context; the overloads take text or a string resource.
     */
    public void showToast(String msg)
    {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int msgRes)
    {
        Toast.makeText(getContext(), msgRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void showToast(String msg, int duration)
    {
        Toast.makeText(getContext(), msg, duration).show();
    }

    public void showToast(int msgRes, int duration)
    {
        Toast.makeText(getContext(), msgRes, duration).show();
    }
}
