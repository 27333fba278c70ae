// Ad SDK stand-in: key serializer.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface c42 {
  n42 b(xn key) throws GeneralSecurityException;
}
