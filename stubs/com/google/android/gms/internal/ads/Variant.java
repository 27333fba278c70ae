// Ad SDK stand-in: key variant, which decides the output prefix of a key.
package com.google.android.gms.internal.ads;

public enum Variant {
  TINK,
  CRUNCHY,
  NO_PREFIX
}
