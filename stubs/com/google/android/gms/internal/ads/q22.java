// Ad SDK stand-in: AES-GCM proto serialization.
package com.google.android.gms.internal.ads;

public final class q22 {
  public static x82 b(Variant variant) {
    return switch (variant) {
      case TINK -> x82.TINK;
      case CRUNCHY -> x82.CRUNCHY;
      case NO_PREFIX -> x82.RAW;
    };
  }
}
