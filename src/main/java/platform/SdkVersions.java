/*
 * True from API level 26 (Android O) onward, as read from Build.VERSION.SDK_INT.
 */
package platform;

import android.os.Build;

/** Checks of the device's SDK level. */
public final class SdkVersions {
  public static boolean isAtLeastO() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }
}
