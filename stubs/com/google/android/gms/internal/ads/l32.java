// Ad SDK stand-in: parameters serializer.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface l32 {
  o42 e(tz1 parameters) throws GeneralSecurityException;
}
