// Ad SDK stand-in: serialization registration of a key type.
package com.google.android.gms.internal.ads;

public final class e42 {}
