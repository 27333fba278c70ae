/*
 * Returns at once a future that a new thread completes. Holding the l60.b lock, that thread sets
 * l60.c to true and reports the value it reads back, or it reports the RuntimeException thrown.
 */
package debuglog;

import android.content.Context;

import com.google.android.gms.internal.ads.l60;

import concurrent.ResultFuture;

import futures.CompleterFuture;
import futures.FutureCompleter;

/** Turns ad debug logging on, off the calling thread. */
public final class DebugSettingsLoader {
  private final Context context;

  public DebugSettingsLoader(Context context) {
    this.context = context;
  }

  /** Completes with the new logging state, or with the exception when that fails. */
  public ResultFuture load() {
    FutureCompleter completer = new FutureCompleter();
    // set and setException both go through completer.future, so it is assigned before the thread
    // can call them.
    completer.future = new CompleterFuture(completer);
    completer.tag = "DebugSettingsLoader.load";
    new Thread(() -> {
      try {
        synchronized (l60.b) {
          l60.c = true;
          completer.set(l60.c);
        }
      } catch (RuntimeException e) {
        completer.setException(e);
      }
    }).start();
    return completer.future;
  }
}
