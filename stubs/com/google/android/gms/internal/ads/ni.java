// Ad SDK stand-in: object that AdsHelper builds once.
package com.google.android.gms.internal.ads;

public final class ni {
  public ni(int unused) {}
}
