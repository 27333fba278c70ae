// Ad SDK stand-in: AES-GCM proto serialization.
package com.google.android.gms.internal.ads;


import java.security.GeneralSecurityException;

public final class q22 {
  public static final e42 a_5 = new e42();

  /** Maps a variant to its output prefix. */
  public static x82 b(Variant variant) throws GeneralSecurityException {
    switch (variant) {
      case TINK:
        return x82.TINK;
      case CRUNCHY:
        return x82.CRUNCHY;
      case NO_PREFIX:
        return x82.RAW;
      default:
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
  }
}
