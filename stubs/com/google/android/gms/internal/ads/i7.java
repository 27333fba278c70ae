// Ad SDK stand-in: subtitle parser.
package com.google.android.gms.internal.ads;

public interface i7 {}
