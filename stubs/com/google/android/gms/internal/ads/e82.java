// Ad SDK stand-in: key template: type URL, value and output prefix.
package com.google.android.gms.internal.ads;

public final class e82 {
  String typeUrl;
  ProtoBytes value;
  x82 prefix;

  public static d82 x() {
    return new d82(new e82());
  }

  public String D() {
    return typeUrl;
  }

  public ProtoBytes C() {
    return value;
  }

  public x82 B() {
    return prefix;
  }
}
