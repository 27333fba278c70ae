/*
 * Clones on entry and on every read, so arrays held outside never alias the stored bytes.
 */
package keymaterial;

/** An immutable copy of secret key bytes. */
public final class KeyBytes {
  private final byte[] bytes;

  private KeyBytes(byte[] bytes) {
    this.bytes = bytes;
  }

  public static KeyBytes copyOf(byte[] bytes) {
    return new KeyBytes(bytes.clone());
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }
}
