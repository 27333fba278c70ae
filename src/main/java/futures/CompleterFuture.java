/*
 * A SettableFutureBase whose toString shows its completer's tag.
 */
package futures;

/** A future completed through its {@link FutureCompleter}; it is its own delegate. */
public final class CompleterFuture extends SettableFutureBase {
  /**
   * Refers to this same object, so FutureCompleter's calls through delegate complete this future.
   */
  public final SettableFutureBase delegate = this;
  private final FutureCompleter completer;

  public CompleterFuture(FutureCompleter completer) {
    this.completer = completer;
  }

  @Override
  public String toString() {
    return "CompleterFuture[tag=" + completer.tag + "]";
  }
}
