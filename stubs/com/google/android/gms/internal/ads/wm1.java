// Ad SDK stand-in: OMID flags.
package com.google.android.gms.internal.ads;

public final class wm1 {
  public static final Boolean a = Boolean.FALSE;
}
