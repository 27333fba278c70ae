// Ad SDK stand-in: object that AdsHelper builds once.
package com.google.android.gms.internal.ads;

public final class sn {
  public sn(int unused) {}
}
