// Ad SDK stand-in: XChaCha20-Poly1305 proto serialization.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class a32 {
  public static Variant a(x82 prefix) throws GeneralSecurityException {
    return r02.b(prefix);
  }
}
