// Ad SDK stand-in: object that AdsHelper builds once.
package com.google.android.gms.internal.ads;

public final class ig0 {
  public ig0(int unused) {}
}
