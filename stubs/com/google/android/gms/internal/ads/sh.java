// Ad SDK stand-in: future callback that logs a failure under its name.
package com.google.android.gms.internal.ads;

public final class sh {
  private final String name;

  public sh(int type, String name) {
    this.name = name;
  }

  public void onSuccess(Object result) {}

  public void onFailure(Throwable error) {
    m60.h(name, error);
  }
}
