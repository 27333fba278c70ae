// Ad SDK stand-in: KMS AEAD proto serialization.
package com.google.android.gms.internal.ads;

public final class c22 {
  public static final e42 a_5 = new e42();
}
