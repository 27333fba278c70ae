// Ad SDK stand-in: score function.
package com.google.android.gms.internal.ads;

public interface ep2 {
  int c_5(Object item);
}
