// Ad SDK stand-in: XChaCha20-Poly1305 key.
package com.google.android.gms.internal.ads;

import keymaterial.KeyBytes;

public final class j22 extends xn {
  public final Variant variant;
  public final KeyBytes keyBytes;
  public final Integer idRequirement;

  private j22(Variant variant, KeyBytes keyBytes, Integer idRequirement) {
    this.variant = variant;
    this.keyBytes = keyBytes;
    this.idRequirement = idRequirement;
  }

  /**
   * Unlike Tink, idRequirement isn't checked against the variant.
   */
  public static j22 y(Variant variant, KeyBytes keyBytes, Integer idRequirement) {
    return new j22(variant, keyBytes, idRequirement);
  }
}
