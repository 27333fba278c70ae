// Ad SDK stand-in: AES-GCM parameters: key size and variant.
package com.google.android.gms.internal.ads;

public final class g12 extends tz1 {
  public final int a;
  public final Variant b;

  public g12(int keySize, Variant variant) {
    this.a = keySize;
    this.b = variant;
  }
}
