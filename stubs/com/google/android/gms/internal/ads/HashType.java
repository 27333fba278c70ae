// Ad SDK stand-in: hash function of an HMAC.
package com.google.android.gms.internal.ads;

public enum HashType {
  SHA1,
  SHA224,
  SHA256,
  SHA384,
  SHA512
}
