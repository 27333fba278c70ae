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
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.l60;

import coroutines.DeferredResult;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidJobsTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    PackageHelperHolder.INSTANCE.helper = null;
    AdsHelper.appContext = null;
  }

  private void install(String packageName, boolean instant) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.nonLocalizedLabel = "Label of " + packageName;
    info.applicationInfo.privateFlags = instant ? ApplicationInfo.PRIVATE_FLAG_INSTANT : 0;
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  /** A context that is its own application context. */
  private Context otherApplicationContext() {
    return new ContextWrapper(app) {
      @Override
      public Context getApplicationContext() {
        return this;
      }
    };
  }

  @Test
  public void packageLookupsUseOneHelperBoundToTheApplicationContext() throws Exception {
    install("com.example.other", false);
    PackageHelper helper = PackageHelperHolder.getHelper(new ContextWrapper(app));
    assertSame(app, helper.context);
    assertSame(helper, PackageHelperHolder.getHelper(otherApplicationContext()));

    assertEquals(app.getPackageName(), helper.getApplicationInfo2(0, app.getPackageName()).packageName);
    assertEquals("Label of com.example.other", helper.getApplicationLabel2("com.example.other").toString());
    assertEquals("com.example.other", helper.getPackageInfo2(0, "com.example.other").packageName);
    assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getApplicationInfo2(0, "com.example.missing"));
    assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getApplicationLabel2("com.example.missing"));
    assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getPackageInfo2(0, "com.example.missing"));
  }

  @Test
  public void instantAppCheckAsksThePackageManagerAndCachesPerApplicationContext() {
    assertFalse(AdsHelper.isInstantApp2(app));
    install(app.getPackageName(), true);
    assertFalse("cached for the same application context", AdsHelper.isInstantApp2(app));
    assertTrue("recomputed for another one", AdsHelper.isInstantApp2(otherApplicationContext()));
    assertTrue(new PackageHelper(app).isCallerInstantApp());
  }

  @Test
  public void instantAppCheckBeforeSdk26LoadsTheRuntimeClass() {
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
    try {
      assertFalse(AdsHelper.isInstantApp2(app));
      Context withRuntime = new ContextWrapper(app) {
        @Override
        public Context getApplicationContext() {
          return this;
        }

        @Override
        public ClassLoader getClassLoader() {
          return new ClassLoader(app.getClassLoader()) {
            @Override
            protected Class<?> findClass(String name) {
              return Object.class;
            }
          };
        }
      };
      assertTrue(AdsHelper.isInstantApp2(withRuntime));
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
  }

  @Test
  public void otherCallersAreCheckedByTheirUidName() {
    install("com.example.instant", true);
    shadowOf(app.getPackageManager()).setNameForUid(4321, "com.example.instant");
    PackageHelper helper = new PackageHelper(app);
    ShadowBinder.setCallingUid(4321);
    assertTrue(helper.isCallerInstantApp());
    ShadowBinder.setCallingUid(4322);
    assertFalse("no name for the uid", helper.isCallerInstantApp());
  }

  @Test
  public void storageNotLowIsRequiredExactlyWhenAsked() {
    for (boolean flag : new boolean[] {true, false}) {
      JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(app, "Job")).setMinimumLatency(1000);
      JobInfoBuilders.setStorageNotLow(builder, flag);
      assertEquals(flag, builder.build().isRequireStorageNotLow());
    }
  }

  private static boolean loggingOn() {
    synchronized (l60.b) {
      return l60.c;
    }
  }

  private static boolean updateWasLogged() {
    return ShadowLog.getLogs().stream().anyMatch(log -> "Updating ad debug logging enablement.".equals(log.msg));
  }

  @Test
  public void debugSettingsUpdateTurnsAdDebugLoggingOn() throws Exception {
    synchronized (l60.b) {
      l60.c = false;
    }
    Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", 1);
    AdsHelper.updateDebugSettings(app);
    assertTrue(updateWasLogged());
    for (int i = 0; i < 500 && !loggingOn(); i++) {
      Thread.sleep(10);
    }
    assertTrue(loggingOn());
  }

  @Test
  public void debugSettingsUpdateLoadsNothingUnlessAllConditionsHold() {
    // Logging already on.
    synchronized (l60.b) {
      l60.c = true;
    }
    Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", 1);
    AdsHelper.updateDebugSettings(app);
    synchronized (l60.b) {
      l60.c = false;
    }
    // Developer settings off.
    Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", 0);
    AdsHelper.updateDebugSettings(app);
    // Flag off.
    Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", 1);
    cp.a.value = Boolean.FALSE;
    try {
      AdsHelper.updateDebugSettings(app);
    } finally {
      cp.a.value = Boolean.TRUE;
    }
    assertFalse(updateWasLogged());
    assertFalse(loggingOn());
  }

  @Test
  public void debugUpdateFailureReachesTheCallback() {
    DeferredResult deferred = new DeferredResult();
    IllegalStateException failure = new IllegalStateException("load failed");
    deferred.completeExceptionally(failure);
    AdsHelper.scheduleDebugUpdate(AdsHelper.toListenableFuture(deferred), "AdDebugLogUpdater.updateEnablement");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
    assertTrue(logs.stream().anyMatch(log -> log.type == Log.ERROR && log.msg.equals("AdDebugLogUpdater.updateEnablement") && log.throwable == failure));
  }

  @Test
  public void omidErrorIsLoggedAtErrorLevel() {
    Exception failure = new Exception("boom");
    AdsHelper.logOmidError("OMID failed", failure);
    ShadowLog.LogItem log = ShadowLog.getLogsForTag("OMIDLIB").get(0);
    assertEquals(Log.ERROR, log.type);
    assertEquals("OMID failed", log.msg);
    assertSame(failure, log.throwable);
  }
}
