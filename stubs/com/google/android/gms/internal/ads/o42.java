// Ad SDK stand-in: proto parameters serialization, holding a key template.
package com.google.android.gms.internal.ads;

public final class o42 implements t42 {
  public final e82 b;

  private o42(e82 template) {
    this.b = template;
  }

  public static o42 b(e82 template) {
    return new o42(template);
  }
}
