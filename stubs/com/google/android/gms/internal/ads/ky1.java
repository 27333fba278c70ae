// Ad SDK stand-in: futures utility.
package com.google.android.gms.internal.ads;

import concurrent.ResultFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ky1 {
  /** Runs the callback on the executor once the future completes. */
  public static void I(ResultFuture future, sh callback, Executor executor) {
    future.addListener(() -> {
      try {
        callback.onSuccess(future.get());
      } catch (Exception e) {
        callback.onFailure(e instanceof ExecutionException ? e.getCause() : e);
      }
    }, executor);
  }
}
