/*
 * Lets SettableFutureBase and its subclasses run callbacks on an executor the caller chooses.
 */
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it completes. */
public interface ResultFuture extends Future<Object> {
  void addListener(Runnable listener, Executor executor);
}
