// Ad SDK stand-in: proto key serialization.
package com.google.android.gms.internal.ads;

public final class n42 implements t42 {
  public final String a;
  public final ProtoBytes c;
  public final int keyMaterialType;
  public final x82 e;
  public final Integer f;

  private n42(String typeUrl, ProtoBytes value, int keyMaterialType, x82 prefix, Integer idRequirement) {
    this.a = typeUrl;
    this.c = value;
    this.keyMaterialType = keyMaterialType;
    this.e = prefix;
    this.f = idRequirement;
  }

  /**
   * Tink requires a null idRequirement exactly for RAW; unchecked here.
   */
  public static n42 a(String typeUrl, ProtoBytes value, int keyMaterialType, x82 prefix, Integer idRequirement) {
    return new n42(typeUrl, value, keyMaterialType, prefix, idRequirement);
  }
}
