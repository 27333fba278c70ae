// Ad SDK stand-in: holder of a long result.
package com.google.android.gms.internal.ads;

public final class h1_2 {
  public long a;
}
