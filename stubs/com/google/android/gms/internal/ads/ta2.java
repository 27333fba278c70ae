// Ad SDK stand-in: extension registry; c is the empty one.
package com.google.android.gms.internal.ads;


import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class ta2 {
  public static final ta2 c = new ta2(ExtensionRegistryLite.getEmptyRegistry());

  final ExtensionRegistryLite registry;

  private ta2(ExtensionRegistryLite registry) {
    this.registry = registry;
  }
}
