/*
 * Robolectric tests for PackageHelperHolder's cached PackageHelper, instant-app detection and its
 * cache, the storage-not-low job constraint, the debug-logging update flow, and OMID error
 * logging. Tests reset the caches they read, PackageHelperHolder.INSTANCE.helper and
 * AdsHelper.appContext, before relying on them.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.w60;

import coroutines.DeferredResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Installs a package into Robolectric's package manager; instant sets PRIVATE_FLAG_INSTANT, the
   * flag the instant-app checks below look for.
   */
  private void install(String name, boolean instant) {
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    info.applicationInfo.privateFlags = instant ? ApplicationInfo.PRIVATE_FLAG_INSTANT : 0;
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  /** Its own application context, with the given class loader. */
  private Context otherApplication(ClassLoader loader) {
    return new ContextWrapper(app) {
      @Override
      public Context getApplicationContext() {
        return this;
      }

      @Override
      public ClassLoader getClassLoader() {
        return loader;
      }
    };
  }

  @Test
  public void packageLookups() throws Exception {
    install("com.example.other", false);
    // Clears the cached helper so that getHelper builds a new one from this context.
    PackageHelperHolder.INSTANCE.helper = null;
    PackageHelper helper = PackageHelperHolder.getHelper(new ContextWrapper(app));
    // The helper keeps the application context, not the wrapper that was passed in.
    assertSame(app, helper.context);
    // Once a helper is cached, the same one comes back even for another application context.
    assertSame(helper, PackageHelperHolder.getHelper(otherApplication(null)));
    assertEquals(app.getPackageName(), helper.getApplicationInfo2(0, app.getPackageName()).packageName);
    assertEquals("com.example.other", helper.getApplicationLabel2("com.example.other").toString());
    assertEquals("com.example.other", helper.getPackageInfo2(0, "com.example.other").packageName);
    assertThrows(NameNotFoundException.class, () -> helper.getPackageInfo2(0, "com.example.missing"));
  }

  @Test
  public void instantAppChecks() {
    AdsHelper.appContext = null;
    assertFalse(AdsHelper.isInstantApp2(app));
    install(app.getPackageName(), true);
    // The answer is cached per application context: app keeps its first false, while a different
    // context is recomputed and sees the instant flag.
    assertFalse("cached for the same application context", AdsHelper.isInstantApp2(app));
    assertTrue("recomputed for another", AdsHelper.isInstantApp2(otherApplication(null)));
    assertTrue(new PackageHelper(app).isCallerInstantApp());

    install("com.example.instant", true);
    shadowOf(app.getPackageManager()).setNameForUid(4321, "com.example.instant");
    ShadowBinder.setCallingUid(4321);
    // The caller check also follows the binder's calling uid, and uid 4321 names an instant
    // package.
    assertTrue(new PackageHelper(app).isCallerInstantApp());

    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
    try {
      // At level 25 the answer depends on finding a class through the context's loader. The test's
      // own loader yields false, while a loader whose findClass returns Object.class for any name
      // yields true.
      assertFalse("no runtime class", AdsHelper.isInstantApp2(otherApplication(getClass().getClassLoader())));
      ClassLoader withRuntime = new ClassLoader(getClass().getClassLoader()) {
        @Override
        protected Class<?> findClass(String name) {
          return Object.class;
        }
      };
      assertTrue(AdsHelper.isInstantApp2(otherApplication(withRuntime)));
    } finally {
      // Restores SDK_INT so that later tests run at level 35.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
  }

  @Test
  public void storageNotLowIsRequiredExactlyWhenAsked() {
    // Both flag values are built; setMinimumLatency gives the job the constraint that
    // JobInfo.Builder.build requires.
    for (boolean flag : new boolean[] {true, false}) {
      JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(app, "J")).setMinimumLatency(1);
      JobInfoBuilders.setStorageNotLow(builder, flag);
      assertEquals(flag, builder.build().isRequireStorageNotLow());
    }
  }

  /**
   * Sets l60.c when set is non-null and returns its value, holding the same l60.b lock as
   * DebugSettingsLoader.
   */
  private static boolean logging(Boolean set) {
    synchronized (l60.b) {
      l60.c = set == null ? l60.c : set;
      return l60.c;
    }
  }

  private void update(int developmentSettings) {
    Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", developmentSettings);
    AdsHelper.updateDebugSettings(app);
  }

  @Test
  public void debugSettingsUpdate() throws Exception {
    // Each of the first three updates lacks one condition (l60.c already true, development
    // settings at 0, or cp.a false) and must log nothing.
    logging(true);
    update(1);
    logging(false);
    update(0);
    cp.a.value = false;
    update(1);
    cp.a.value = true;
    assertTrue("loads nothing unless all hold", ShadowLog.getLogsForTag("Ads").isEmpty());

    int[] delivered = {0};
    // Counts tasks and runs them inline, so a single delivered task shows that the update went
    // through w60.f.
    w60.f = task -> {
      delivered[0]++;
      task.run();
    };
    update(1);
    assertEquals("Updating ad debug logging enablement.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    // The loader runs on its own thread, so this polls for up to 500 × 10 ms = 5 s for l60.c to
    // become true.
    for (int i = 0; i < 500 && !logging(null); i++) {
      Thread.sleep(10);
    }
    w60.f = Runnable::run;
    assertTrue(logging(null));
    assertEquals(1, delivered[0]);

    DeferredResult failed = new DeferredResult();
    failed.completeExceptionally(new IllegalStateException("load failed"));
    // The future has already failed, so scheduling it must log that failure at ERROR under Ads, as
    // the entry after the update message.
    AdsHelper.scheduleDebugUpdate(AdsHelper.toListenableFuture(failed), "Updater");
    ShadowLog.LogItem log = ShadowLog.getLogsForTag("Ads").get(1);
    assertEquals(Log.ERROR, log.type);
    assertEquals("load failed", log.throwable.getMessage());
  }

  @Test
  public void omidErrorIsLoggedAtErrorLevel() {
    Exception failure = new Exception("boom");
    // Must log at ERROR under OMIDLIB, with the given message and the same throwable object.
    AdsHelper.logOmidError("OMID failed", failure);
    ShadowLog.LogItem log = ShadowLog.getLogsForTag("OMIDLIB").get(0);
    assertEquals(Log.ERROR, log.type);
    assertEquals("OMID failed", log.msg);
    assertSame(failure, log.throwable);
  }
}
