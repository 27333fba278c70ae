// Ad SDK stand-in: frame timing check.
package com.google.android.gms.internal.ads;

public interface r0_2 {
  boolean i(long value, boolean flag);

  boolean k(long first, long second);
}
