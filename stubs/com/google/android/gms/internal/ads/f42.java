// Ad SDK stand-in: parameters parser.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface f42 {
  tz1 l(o42 serialization) throws GeneralSecurityException;
}
