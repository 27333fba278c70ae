// Ad SDK stand-in: key parser.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface i32 {
  xn m(t42 serialization) throws GeneralSecurityException;
}
