/*
 * Service whose onBind returns null, so a client that binds to it receives no interface to call.
 */
package com.syvonia.sharenow.helpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeadlessSmsSendService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
