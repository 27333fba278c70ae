// Ad SDK stand-in: key or parameters serialization type.
package com.google.android.gms.internal.ads;

public interface t42 {}
