// Ad SDK stand-in: byte reader: a holds the bytes, b the read position.
package com.google.android.gms.internal.ads;

public final class on1 {
  public final byte[] a;
  public int b;

  public on1(byte[] bytes) {
    this.a = bytes;
  }

  public int u() {
    return a[b++] & 0xFF;
  }

  public int x() {
    return u() << 8 | u();
  }

  public long B() {
    return (long) x() << 16 | x();
  }

  /** Reads a UTF-8 coded number of up to seven bytes. */
  public long D() {
    int first = u();
    int length = Integer.numberOfLeadingZeros(~(first << 24));
    if (length == 1 || length > 7) {
      throw new NumberFormatException("Bad UTF-8 first byte: " + first);
    }
    long value = first & (0x7F >> length);
    for (int i = 1; i < length; i++) {
      int next = u();
      if ((next & 0xC0) != 0x80) {
        throw new NumberFormatException("Bad UTF-8 byte: " + next);
      }
      value = value << 6 | (next & 0x3F);
    }
    return value;
  }
}
