// Ad SDK stand-in: key template builder.
package com.google.android.gms.internal.ads;

public final class d82 extends db2 {
  d82(e82 template) {
    super(template);
  }

  public void i(String typeUrl) {
    ((e82) i).typeUrl = typeUrl;
  }

  public void j(ProtoBytes value) {
    ((e82) i).value = value;
  }

  public void h(x82 prefix) {
    ((e82) i).prefix = prefix;
  }
}
