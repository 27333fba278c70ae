// Ad SDK stand-in: extension registry; c is the empty one, which parsing needs no more than.
package com.google.android.gms.internal.ads;

public final class ta2 {
  public static final ta2 c = new ta2();
}
