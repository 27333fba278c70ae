// Ad SDK stand-in: flags; a, the ad debug-logging flag, is on unless a caller turns it off.
package com.google.android.gms.internal.ads;

public final class cp {
  public static final Flag a = new Flag();

  public static final class Flag {
    public volatile Boolean value = Boolean.TRUE;

    public Object d() {
      return value;
    }
  }
}
