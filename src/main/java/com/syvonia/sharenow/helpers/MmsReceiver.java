/*
 * Broadcast receiver whose onReceive accepts each delivered intent and takes no action on it.
 */
package com.syvonia.sharenow.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {

  }
}
