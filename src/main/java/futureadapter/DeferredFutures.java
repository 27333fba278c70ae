/*
 * A private constructor and no members keep it from being instantiated from outside.
 */
package futureadapter;

/** Tags a future while a deferred's listener is being attached to it. */
public final class DeferredFutures {
  private DeferredFutures() {}
}
