// Ad SDK stand-in: AES-CTR-HMAC-AEAD proto serialization.
package com.google.android.gms.internal.ads;


import java.security.GeneralSecurityException;

public final class r02 {
  public static final e42 a_5 = new e42();

  /** Maps a proto hash type to a hash type. */
  public static HashType a(com.google.crypto.tink.proto.HashType hash) throws GeneralSecurityException {
    try {
      return HashType.valueOf(hash.name());
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Unable to parse HashType: " + hash);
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
