/*
 * Wraps one Context's PackageManager to look up application info, labels and package info by name,
 * and to decide whether the calling process is an instant app. PackageHelperHolder keeps one
 * shared instance built from the application context.
 */
package app.ads.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import platform.SdkVersions;

/**
 * Queries the package manager of a context.
 */
public final class PackageHelper {

  /** The context whose package manager is queried. */
  public final Context context;


  public PackageHelper(Context context) {
    this.context = context;
  }

  @ResultIgnorabilityUnspecified
  public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  public final CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
    // Looks up the info with flags 0, then asks the same package manager for its label.
    return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  @ResultIgnorabilityUnspecified
  public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }
  /**
   * A caller with this process's uid uses the cached AdsHelper.isInstantApp2 check. On O and
   * later, other callers are resolved by uid to a package name. A null name, or an earlier
   * version, gives false.
   */
  public final boolean isCallerInstantApp() {
    if (Binder.getCallingUid() == Process.myUid()) {
      return AdsHelper.isInstantApp2(this.context);
    }
    if (SdkVersions.isAtLeastO()) {
      String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (nameForUid != null) {
        return context.getPackageManager().isInstantApp(nameForUid);
      }
    }
    return false;
  }
}
