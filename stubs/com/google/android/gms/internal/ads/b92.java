// Ad SDK stand-in: XChaCha20Poly1305Key message, parsed through Tink's proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class b92 {
  private final XChaCha20Poly1305Key key;

  private b92(XChaCha20Poly1305Key key) {
    this.key = key;
  }

  /**
   * Ignores the registry, which the SDK's generated parser passes on to proto parsing.
   */
  public static b92 A(ProtoBytes bytes, ta2 registry) throws tb2 {
    try {
      return new b92(XChaCha20Poly1305Key.parseFrom(bytes.f()));
    } catch (InvalidProtocolBufferException e) {
      throw new tb2(e);
    }
  }

  public int x() {
    return key.getVersion();
  }

  public ProtoBytes B() {
    return new ProtoBytes(key.getKeyValue().toByteArray());
  }
}
