// Ad SDK stand-in: KMS AEAD key; v holds its parameters.
package com.google.android.gms.internal.ads;

public final class a22 extends xn {
  public final KmsAeadParameters v;

  public a22(KmsAeadParameters parameters) {
    this.v = parameters;
  }

  /** KMS AEAD parameters: a is the key URI. */
  public static final class KmsAeadParameters {
    public final String a;

    public KmsAeadParameters(String keyUri) {
      this.a = keyUri;
    }
  }
}
