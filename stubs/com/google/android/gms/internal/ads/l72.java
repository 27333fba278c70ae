// Ad SDK stand-in: AesGcmKeyFormat message, encoded through Tink's proto.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.AesGcmKeyFormat;

public final class l72 {
  int keySize;

  public static db2 z() {
    return new db2(new l72());
  }

  public static void C(l72 format, int keySize) {
    format.keySize = keySize;
  }

  public ProtoBytes b() {
    return new ProtoBytes(AesGcmKeyFormat.newBuilder().setKeySize(keySize).build().toByteArray());
  }
}
