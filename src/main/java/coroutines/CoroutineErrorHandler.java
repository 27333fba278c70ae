/*
 * Handlers are kept in ErrorHandlers.handlers, and each one receives the failing work's context
 * and exception.
 */
package coroutines;

import contexts.ExecutionContext;

/** Handles an exception thrown by work that ran in a context. */
public interface CoroutineErrorHandler {
  void handleException(ExecutionContext context, Throwable exception);
}
