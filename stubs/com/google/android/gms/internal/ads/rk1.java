// Ad SDK stand-in: object that AdsHelper builds once.
package com.google.android.gms.internal.ads;

public final class rk1 {
  public rk1(int unused) {}
}
