/*
 * Used as a suppressed exception that names the context of the failing work.
 */
package errorhandlers;

import contexts.ExecutionContext;

/** Names the context that failing work ran in; it has no stack trace of its own. */
public final class ContextDiagnosticException extends RuntimeException {
  public ContextDiagnosticException(ExecutionContext context) {
    // String.valueOf gives "null" for a null context, and the last false skips filling in a stack
    // trace.
    super(String.valueOf(context), null, true, false);
  }
}
