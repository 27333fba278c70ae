// Ad SDK stand-in: AES-CTR-HMAC-AEAD proto serialization.
package com.google.android.gms.internal.ads;


import java.security.GeneralSecurityException;

public final class r02 {
  public static final e42 a_5 = new e42();

  /** Maps the proto number of a hash type to a hash type. */
  public static HashType a(Integer hash) throws GeneralSecurityException {
    com.google.crypto.tink.proto.HashType proto = com.google.crypto.tink.proto.HashType.forNumber(hash);
    try {
      return HashType.valueOf(String.valueOf(proto));
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Unable to parse HashType: " + proto);
    }
  }

  /** Maps an output prefix to a variant. */
  public static Variant b(x82 prefix) throws GeneralSecurityException {
    switch (prefix) {
      case TINK:
        return Variant.TINK;
      case CRUNCHY:
      case LEGACY:
        return Variant.CRUNCHY;
      case RAW:
        return Variant.NO_PREFIX;
      default:
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
    }
  }
}
