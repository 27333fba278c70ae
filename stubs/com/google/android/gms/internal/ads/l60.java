// Ad SDK stand-in: debug-logging state: c, guarded by the lock b, tells whether ad debug logging is on.
package com.google.android.gms.internal.ads;

public final class l60 {
  public static final Object b = new Object();
  public static boolean c;
}
