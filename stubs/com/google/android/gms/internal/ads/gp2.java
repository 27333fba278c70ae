// Ad SDK stand-in: codec utility; a is a pattern of digits.
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public final class gp2 {
  public static final Pattern a = Pattern.compile("\\d+");
}
