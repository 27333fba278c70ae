// Ad SDK stand-in: listener with a single callback.
package com.google.android.gms.internal.ads;

public interface uk0 {
  void n();
}
