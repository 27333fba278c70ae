// Ad SDK stand-in: subtitle parser factory.
package com.google.android.gms.internal.ads;

public interface h7 {
  i7 g(p8 format);

  boolean j(p8 format);

  int n(p8 format);
}
