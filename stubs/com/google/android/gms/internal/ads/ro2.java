// Ad SDK stand-in: codec info: a is the codec name.
package com.google.android.gms.internal.ads;

public final class ro2 {
  public final String a;

  public ro2(String name) {
    this.a = name;
  }
}
