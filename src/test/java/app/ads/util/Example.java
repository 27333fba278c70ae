/*
 * Prints an app label from PackageHelperHolder, the instant-app answer, the block size for code 5,
 * and the value of a converted DeferredResult. It asserts nothing, so it fails only if one of
 * these calls throws.
 */
package app.ads.util;

import android.content.Context;

import coroutines.DeferredResult;

import futures.CompleterFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example: prints what a few calls return. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    String name = app.getPackageName();
    System.out.println(name + " is labelled " + PackageHelperHolder.getHelper(app).getApplicationLabel2(name));
    System.out.println("Instant app: " + AdsHelper.isInstantApp2(app));
    // Code 5 gives 576 × 2^3 = 4608.
    System.out.println("Block size of code 5: " + AdsHelper.getBufferSize(5, null));
    DeferredResult deferred = new DeferredResult();
    CompleterFuture future = AdsHelper.toListenableFuture(deferred);
    deferred.complete("done");
    // The deferred completed before get was called, so get returns "done" at once, and the printed
    // future shows its tag.
    System.out.println(future + " gives " + future.get());
  }
}
