/*
 * Holds one static connectivity check, in which a missing active network and a disconnected one
 * both count as unavailable.
 */
package com.dorvivia.radio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

  /** True when the device's active network is connected. */
  static boolean isNetworkAvailable(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
