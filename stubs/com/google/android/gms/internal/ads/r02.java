// Ad SDK stand-in: AES-CTR-HMAC-AEAD proto serialization.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.HashType;
import java.security.GeneralSecurityException;

public final class r02 {
  /** Maps the proto number of a hash to its hash type. */
  public static HashType a(Integer hash) throws GeneralSecurityException {
    HashType type = HashType.forNumber(hash);
    if (type == null || type == HashType.UNKNOWN_HASH) {
      throw new GeneralSecurityException("Unable to parse HashType: " + hash);
    }
    return type;
  }

  /** Maps an output prefix to a variant. */
  public static Variant b(x82 prefix) throws GeneralSecurityException {
    return switch (prefix) {
      case TINK -> Variant.TINK;
      case CRUNCHY, LEGACY -> Variant.CRUNCHY;
      case RAW -> Variant.NO_PREFIX;
      default -> throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
    };
  }
}
