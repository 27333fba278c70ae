// Ad SDK stand-in: listener consumer.
package com.google.android.gms.internal.ads;

public interface jn0 {
  void c(Object listener);
}
