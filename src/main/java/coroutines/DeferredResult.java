/*
 * Adds to CompletableFuture a hook that runs a DeferredCompletionListener once this result
 * settles.
 */
package coroutines;

import futureadapter.DeferredCompletionListener;

import java.util.concurrent.CompletableFuture;

/** A result that completes later with a value or a failure, or is cancelled. */
public class DeferredResult extends CompletableFuture<Object> {
  public void onCompletion(DeferredCompletionListener listener) {
    // whenComplete fires on a value, a failure or a cancellation alike, and the listener reads the
    // outcome itself.
    whenComplete((value, failure) -> listener.run());
  }
}
