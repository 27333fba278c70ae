// Ad SDK stand-in: KmsAeadKeyFormat message.
package com.google.android.gms.internal.ads;

public final class s82 {
  String keyUri = "";

  public static db2 x() {
    return new db2(new s82());
  }

  public static void C(s82 format, String keyUri) {
    format.keyUri = keyUri;
  }
}
