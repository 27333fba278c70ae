// Ad SDK stand-in: abstract key parameters base.
package com.google.android.gms.internal.ads;

public abstract class tz1 {}
