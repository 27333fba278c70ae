// Ad SDK stand-in: AES-CTR-HMAC-AEAD parameters builder.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.HashType;

public final class m02 {
  private final Parameters parameters = new Parameters();
  public HashType e;
  public Variant f;

  public void a(int aesKeySize) {
    parameters.aesKeySize = aesKeySize;
  }

  public void b(int hmacKeySize) {
    parameters.hmacKeySize = hmacKeySize;
  }

  public void c(int ivSize) {
    parameters.ivSize = ivSize;
  }

  public void d(int tagSize) {
    parameters.tagSize = tagSize;
  }

  /**
   * Checks nothing, unlike Tink's builder, which throws on unset or out-of-range values.
   */
  public Parameters e() {
    parameters.hashType = e;
    parameters.variant = f;
    return parameters;
  }

  public static final class Parameters extends tz1 {
    public int aesKeySize;
    public int hmacKeySize;
    public int ivSize;
    public int tagSize;
    public HashType hashType;
    public Variant variant;
  }
}
