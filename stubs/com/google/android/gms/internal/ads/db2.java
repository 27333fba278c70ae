// Ad SDK stand-in: proto message builder; i is the message.
package com.google.android.gms.internal.ads;

public class db2 {
  public final Object i;

  public db2(Object message) {
    this.i = message;
  }

  /** Readies the message for changes; messages here are always mutable. */
  public void g() {}

  public Object e() {
    return i;
  }
}
