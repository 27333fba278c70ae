// Ad SDK stand-in: AesCtrHmacAeadKeyFormat message, parsed through Tink's proto.
package com.google.android.gms.internal.ads;


import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.proto.AesCtrKeyFormat;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class u62 {
  private final AesCtrHmacAeadKeyFormat format;

  private u62(AesCtrHmacAeadKeyFormat format) {
    this.format = format;
  }

  public static u62 z(ProtoBytes bytes, ta2 registry) throws tb2 {
    try {
      return new u62(AesCtrHmacAeadKeyFormat.parseFrom(bytes.f(), registry.registry));
    } catch (InvalidProtocolBufferException e) {
      throw new tb2(e);
    }
  }

  public AesCtr A() {
    return new AesCtr(format.getAesCtrKeyFormat());
  }

  public Hmac B() {
    return new Hmac(format.getHmacKeyFormat());
  }

  /** x() is the AES key size, B().x() the IV size. */
  public static final class AesCtr {
    private final AesCtrKeyFormat format;

    AesCtr(AesCtrKeyFormat format) {
      this.format = format;
    }

    public int x() {
      return format.getKeySize();
    }

    public IvSize B() {
      return new IvSize(format.getParams().getIvSize());
    }
  }

  public static final class IvSize {
    private final int size;

    IvSize(int size) {
      this.size = size;
    }

    public int x() {
      return size;
    }
  }

  /** x() is the HMAC key size, y() its version. */
  public static final class Hmac {
    private final HmacKeyFormat format;

    Hmac(HmacKeyFormat format) {
      this.format = format;
    }

    public int x() {
      return format.getKeySize();
    }

    public int y() {
      return format.getVersion();
    }

    public HmacParameters D() {
      return new HmacParameters(format.getParams());
    }
  }

  /** x() is the tag size, y() the hash. */
  public static final class HmacParameters {
    private final HmacParams params;

    HmacParameters(HmacParams params) {
      this.params = params;
    }

    public int x() {
      return params.getTagSize();
    }

    public com.google.crypto.tink.proto.HashType y() {
      return params.getHash();
    }
  }
}
