/*
 * Stores one result in the volatile field value, claimed from null by compare-and-set, and signals
 * completion through the private CompletableFuture done. The setters wrap their argument and race
 * on that CAS. Only the winner completes done, and both get and the listeners wait on done before
 * value is read.
 */
package futures;

import concurrent.ResultFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A future whose result is set once: the first result set wins. */
public class SettableFutureBase implements ResultFuture {
  public static final AtomicHelper atomicHelper = new AtomicHelper();
  /**
   * Sentinel stored for a null result, since null in value means the future is still pending.
   */
  private static final Object NULL = new Object();

  /** Null while pending, then the value (NULL for null) or a FailedResult. */
  volatile Object value;
  /**
   * Only ever completed normally with null; it carries no result, only the signal that value has
   * been set.
   */
  private final CompletableFuture<Void> done = new CompletableFuture<>();

  /** Marks a failure, and a cancellation as one with a CancellationException. */
  public static final class FailedResult {
    final Throwable exception;

    public FailedResult(Throwable exception) {
      this.exception = exception;
    }
  }

  public static final class AtomicHelper {
    /**
     * Bound to the field by its name "value", so renaming that field or dropping volatile makes
     * newUpdater throw when the class initialises.
     */
    private static final AtomicReferenceFieldUpdater<SettableFutureBase, Object> VALUE =
        AtomicReferenceFieldUpdater.newUpdater(SettableFutureBase.class, Object.class, "value");

    public boolean compareAndSetValue(SettableFutureBase future, Object expect, Object update) {
      return VALUE.compareAndSet(future, expect, update);
    }
  }

  /** Wakes the waiting get calls and runs the listeners; called once the value is set. */
  public static void complete(SettableFutureBase future) {
    future.done.complete(null);
  }

  public boolean set(Object result) {
    return setResult(result == null ? NULL : result);
  }

  public boolean setException(Throwable exception) {
    return setResult(new FailedResult(exception));
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // mayInterruptIfRunning is ignored, and cancelling a future that already has a result returns
    // false and changes nothing.
    return setResult(new FailedResult(new CancellationException("Future was cancelled.")));
  }

  private boolean setResult(Object result) {
    // Only the first caller moves value away from null; later callers return false and leave done
    // alone.
    if (!atomicHelper.compareAndSetValue(this, null, result)) {
      return false;
    }
    complete(this);
    return true;
  }

  @Override
  public boolean isDone() {
    return value != null;
  }

  @Override
  public boolean isCancelled() {
    Object result = value;
    return result instanceof FailedResult && ((FailedResult) result).exception instanceof CancellationException;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    // If done has already completed, the listener is still submitted to the executor, so listeners
    // added late also run.
    done.thenRunAsync(listener, executor);
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    done.get();
    return result();
  }

  @Override
  public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    done.get(timeout, unit);
    return result();
  }

  private Object result() throws ExecutionException {
    Object result = value;
    if (result instanceof FailedResult) {
      Throwable exception = ((FailedResult) result).exception;
      if (exception instanceof CancellationException) {
        // Cancellation is thrown as it is, not wrapped in ExecutionException, as Future.get
        // specifies.
        throw (CancellationException) exception;
      }
      throw new ExecutionException(exception);
    }
    return result == NULL ? null : result;
  }
}
