// Ad SDK stand-in: ad logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class m60 {
  static final String TAG = "Ads";

  public static void f(String message) {
    Log.i(TAG, message);
  }

  public static void h(String message, Throwable error) {
    Log.e(TAG, message, error);
  }
}
