// Ad SDK stand-in: FLAC stream info.
package com.google.android.gms.internal.ads;

public final class j1_2 {
  /** Maximum block size, sample rate, the frame header's sample-rate code, channels, sample-size code. */
  public int b;
  public int e;
  public int f;
  public int g;
  public int i;
}
