// Ad SDK stand-in: media format.
package com.google.android.gms.internal.ads;

public final class p8 {}
