// Ad SDK stand-in: platform utility: the SDK level and the CRC-8 table.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class at1 {
  /** The SDK level; tests may set it. */
  public static int a = Build.VERSION.SDK_INT;

  /** CRC-8 lookup table for the polynomial 0x07. */
  public static final int[] l = crc8Table();

  private static int[] crc8Table() {
    int[] table = new int[256];
    for (int i = 0; i < 256; i++) {
      int crc = i;
      for (int bit = 0; bit < 8; bit++) {
        crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : crc << 1;
      }
      table[i] = crc;
    }
    return table;
  }
}
