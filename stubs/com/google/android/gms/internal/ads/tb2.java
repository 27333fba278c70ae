// Ad SDK stand-in: proto parse failure.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class tb2 extends IOException {
  public tb2(Throwable cause) {
    super(cause);
  }
}
