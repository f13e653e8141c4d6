package com.syvonia.sharenow.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the tap on a connection-request notification: the request itself is answered with the
 * notification's buttons, so a tap only brings the app to the front.
 */
public class DialogEventReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        if (launch != null)
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
