// Ad SDK stand-in: object that AdsHelper builds once.
package com.google.android.gms.internal.ads;

public final class fc0 {
  public fc0(int unused) {}
}
