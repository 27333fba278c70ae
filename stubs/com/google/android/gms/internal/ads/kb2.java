// Ad SDK stand-in: long function.
package com.google.android.gms.internal.ads;

public interface kb2 {
  long d(long value);
}
