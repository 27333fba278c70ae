// Ad SDK stand-in: FLAC stream info.
package com.google.android.gms.internal.ads;

public final class j1_2 {
  /** Max block size, sample rate, header's sample-rate code, channels, header's sample-size code. */
  public int b;
  public int e;
  public int f;
  public int g;
  public int i;
}
