/*
 * The future field must be set before any set call, since every call goes through future.delegate;
 * each call returns false if a result was already set.
 */
package futures;

/** Sets the result of its future. */
public final class FutureCompleter {
  public CompleterFuture future;

  public Object tag;

  public boolean set(Object value) {
    return future.delegate.set(value);
  }

  public boolean setException(Throwable exception) {
    return future.delegate.setException(exception);
  }

  public boolean setCancelled() {
    return future.delegate.cancel(false);
  }
}
