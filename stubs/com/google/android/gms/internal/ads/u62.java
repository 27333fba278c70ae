// Ad SDK stand-in: AesCtrHmacAeadKeyFormat message, parsed through Tink's proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.proto.AesCtrKeyFormat;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class u62 {
  private final AesCtrHmacAeadKeyFormat format;

  private u62(AesCtrHmacAeadKeyFormat format) {
    this.format = format;
  }

  /**
   * The registry argument is ignored; protobuf's parseFrom would use it for extensions, which this
   * proto3 message has none of, so the result matches.
   */
  public static u62 z(ProtoBytes bytes, ta2 registry) throws tb2 {
    try {
      return new u62(AesCtrHmacAeadKeyFormat.parseFrom(bytes.f()));
    } catch (InvalidProtocolBufferException e) {
      throw new tb2(e);
    }
  }

  /** AES key size, then the IV size inside. */
  public Part A() {
    AesCtrKeyFormat aes = format.getAesCtrKeyFormat();
    return new Part(aes.getKeySize(), 0, new Part(aes.getParams().getIvSize(), 0, null));
  }

  /** HMAC key size and version, then the tag size and the hash's proto number inside. */
  public Part B() {
    HmacKeyFormat hmac = format.getHmacKeyFormat();
    Part params = new Part(hmac.getParams().getTagSize(), hmac.getParams().getHashValue(), null);
    return new Part(hmac.getKeySize(), hmac.getVersion(), params);
  }

  /** Two numbers and the part inside. */
  public static final class Part {
    private final int first;
    private final int second;
    private final Part inner;

    Part(int first, int second, Part inner) {
      this.first = first;
      this.second = second;
      this.inner = inner;
    }

    public int x() {
      return first;
    }

    public Integer y() {
      return second;
    }

    public Part B() {
      return inner;
    }

    public Part D() {
      return inner;
    }
  }
}
