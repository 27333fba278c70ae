/*
 * A single static list shared by the whole process; copy-on-write lets handlers be added or
 * cleared while another thread iterates over it.
 */
package errorhandlers;

import coroutines.CoroutineErrorHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The registered coroutine error handlers. */
public final class ErrorHandlers {
  public static final List<CoroutineErrorHandler> handlers = new CopyOnWriteArrayList<>();
}
