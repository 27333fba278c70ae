// Ad SDK stand-in: output prefix type, named as in Tink's OutputPrefixType.
package com.google.android.gms.internal.ads;

public enum x82 {
  UNKNOWN_PREFIX,
  TINK,
  LEGACY,
  RAW,
  CRUNCHY
}
