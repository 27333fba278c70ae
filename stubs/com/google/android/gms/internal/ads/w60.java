// Ad SDK stand-in: executors; f runs a task on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class w60 {
  /** Tests may set it. */
  public static Executor f = Runnable::run;
}
