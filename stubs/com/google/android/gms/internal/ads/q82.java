// Ad SDK stand-in: KmsAeadKey message, encoded through Tink's proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;

public final class q82 {
  s82 params = new s82();

  public static db2 y() {
    return new db2(new q82());
  }

  public static void D(q82 key, s82 params) {
    key.params = params;
  }

  public ProtoBytes b() {
    KmsAeadKeyFormat format = KmsAeadKeyFormat.newBuilder().setKeyUri(params.keyUri).build();
    return new ProtoBytes(KmsAeadKey.newBuilder().setParams(format).build().toByteArray());
  }
}
