/*
 * Its single method a_6 returns an untyped Object.
 */
package providers;

/** Provides a value. */
public interface ValueProvider {
  Object a_6();
}
