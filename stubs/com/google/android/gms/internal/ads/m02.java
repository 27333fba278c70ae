// Ad SDK stand-in: AES-CTR-HMAC-AEAD parameters builder.
package com.google.android.gms.internal.ads;

public final class m02 {
  int aesKeySize;
  int hmacKeySize;
  int ivSize;
  int tagSize;
  public HashType e;
  public Variant f;

  public void a(int aesKeySize) {
    this.aesKeySize = aesKeySize;
  }

  public void b(int hmacKeySize) {
    this.hmacKeySize = hmacKeySize;
  }

  public void c(int ivSize) {
    this.ivSize = ivSize;
  }

  public void d(int tagSize) {
    this.tagSize = tagSize;
  }

  public Parameters e() {
    return new Parameters(this);
  }

  /** The built parameters. */
  public static final class Parameters extends tz1 {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int ivSize;
    public final int tagSize;
    public final HashType hashType;
    public final Variant variant;

    Parameters(m02 builder) {
      aesKeySize = builder.aesKeySize;
      hmacKeySize = builder.hmacKeySize;
      ivSize = builder.ivSize;
      tagSize = builder.tagSize;
      hashType = builder.e;
      variant = builder.f;
    }
  }
}
