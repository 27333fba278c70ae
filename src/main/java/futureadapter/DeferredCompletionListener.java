/*
 * Runs after its DeferredResult settles and maps each of the three outcomes onto the completer's
 * future.
 */
package futureadapter;

import coroutines.DeferredResult;

import futures.FutureCompleter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;

/** Hands a completed deferred's value, failure or cancellation to a completer. */
public final class DeferredCompletionListener implements Runnable {
  private final FutureCompleter completer;
  private final DeferredResult deferred;

  public DeferredCompletionListener(FutureCompleter completer, DeferredResult deferred) {
    this.completer = completer;
    this.deferred = deferred;
  }

  @Override
  public void run() {
    try {
      // Run from onCompletion, join does not block, because the deferred has already settled.
      completer.set(deferred.join());
    } catch (CancellationException e) {
      // A cancelled deferred cancels the future rather than failing it.
      completer.setCancelled();
    } catch (CompletionException e) {
      // join wraps failures, so passing the cause on lets get surface the original exception.
      completer.setException(e.getCause());
    }
  }
}
