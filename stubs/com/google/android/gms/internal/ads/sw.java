// Ad SDK stand-in: throwable utility.
package com.google.android.gms.internal.ads;

public final class sw {
  public static void a(Throwable throwable, Throwable suppressed) {
    throwable.addSuppressed(suppressed);
  }
}
