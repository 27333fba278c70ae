// Ad SDK stand-in: abstract key base.
package com.google.android.gms.internal.ads;

public abstract class xn {
  public static void o(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
  }
}
