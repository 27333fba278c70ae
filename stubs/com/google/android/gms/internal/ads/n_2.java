// Ad SDK stand-in: frame timing check.
package com.google.android.gms.internal.ads;

public interface n_2 {
  boolean f(long first, long second, boolean firstFlag, boolean secondFlag);
}
