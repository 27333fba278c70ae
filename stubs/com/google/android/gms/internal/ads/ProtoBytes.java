// Ad SDK stand-in: bytes of an encoded proto message.
package com.google.android.gms.internal.ads;

public final class ProtoBytes {
  private final byte[] bytes;

  public ProtoBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  public byte[] f() {
    return bytes;
  }
}
