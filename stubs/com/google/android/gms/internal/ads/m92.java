// Ad SDK stand-in: engine factory.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface m92 {
  Object h(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
