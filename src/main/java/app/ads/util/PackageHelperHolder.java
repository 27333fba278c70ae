package app.ads.util;

import android.content.Context;

/**
 * Holds a single shared {@link PackageHelper}, created lazily from the application context.
 */
public final class PackageHelperHolder {
  public static final PackageHelperHolder INSTANCE = new PackageHelperHolder();
  public PackageHelper helper = null;

  /**
   * The first context passed decides the helper and later contexts are ignored. It falls back to
   * the given context when no application context is available.
   */
  public static PackageHelper getHelper(Context context) {
    synchronized (INSTANCE) {
      if (INSTANCE.helper == null) {
        if (context.getApplicationContext() != null) {
          context = context.getApplicationContext();
        }
        INSTANCE.helper = new PackageHelper(context);
      }
      return INSTANCE.helper;
    }
  }
}
