/*
 * Robolectric tests that drive the KnowItAndroidNativeTools module the way the JavaScript bridge
 * would. Before each test, findModule asks every package of the app's React host for its modules
 * and keeps the one named KnowItAndroidNativeTools. The call helper then invokes that module's
 * @ReactMethod methods by name through reflection. Outcomes land in the shared result field, set
 * by the promise or by lambda callbacks. Started intents are read back from the Robolectric shadow
 * of the application.
 */
package com.facebook.react;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.facebook.react.bridge.*;
import com.garbelia.jhcr.MainApplication;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class KnowItAndroidNativeToolsTest {
  private final Application app = MainApplication.getApplication();
  private NativeModule module;
  private Object result;
  /**
   * Both resolve and reject write into result, so a test can tell them apart only by the value's
   * type or content.
   */
  private final Promise promise = new Promise() {
    public void resolve(Object value) { result = value; }

    public void reject(String message) { result = message; }
  };

  @Before
  public void findModule() {
    ReactApplicationContext context = new ReactApplicationContext(app);
    for (ReactPackage p : ((ReactApplication) app).getReactNativeHost().getPackages())
      for (NativeModule m : p.createNativeModules(context))
        if (m.getName().equals("KnowItAndroidNativeTools")) module = m;
  }

  private void call(String name, Object... args) throws Exception {
    for (Method m : module.getClass().getMethods())
      if (m.getName().equals(name) && m.isAnnotationPresent(ReactMethod.class)) m.invoke(module, args);
  }

  /**
   * Takes the next started activity from the shadow's queue and checks that it has
   * FLAG_ACTIVITY_NEW_TASK set. If nothing was started, this throws a NullPointerException.
   */
  private Intent started(String action) {
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(action, intent.getAction());
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    return intent;
  }

  @Test
  public void installOpensExistingApk() throws Exception {
    File apk = File.createTempFile("update", ".apk");
    call("install", apk.getPath());
    Intent intent = started(Intent.ACTION_VIEW);
    assertEquals(Uri.fromFile(apk), intent.getData());
    assertEquals("application/vnd.android.package-archive", intent.getType());
    // An empty path and a missing file must both start nothing, which the null check below
    // confirms.
    call("install", "");
    call("install", apk.getPath() + "x");
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void versionsComeFromManifest() throws Exception {
    // The cast makes the varargs array hold a Callback, so it fits the method's parameter when
    // invoked reflectively.
    call("getVersionCode", (Callback) args -> result = args[0]);
    assertEquals(1, result);
    call("getVersionName", (Callback) args -> result = args[0]);
    assertEquals("1.0", result);
    call("getVersionNamePromise", promise);
    assertEquals("1.0", ((WritableMap) result).get("versionName"));
  }

  @Test
  public void fileInfoGivesSizeOrZero() throws Exception {
    File file = File.createTempFile("download", ".bin");
    Files.write(file.toPath(), new byte[123]);
    call("getFileInfo", file.getPath(), promise);
    // The size comes back as a decimal string, so 123 written bytes give "123".
    assertEquals("123", ((WritableMap) result).get("size"));
    call("getFileInfo", file.getPath() + "x", promise);
    assertEquals("0", ((WritableMap) result).get("size"));
  }

  @Test
  public void killMyselfKillsProcess() throws Exception {
    call("killMyself");
    assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
  }

  @Test
  public void startActivityPassesJsonAsStringExtras() throws Exception {
    call("startActivity", "com.garbelia.OPEN", "{\"id\":7}", promise);
    assertEquals("7", started("com.garbelia.OPEN").getStringExtra("id"));
    // Malformed JSON must start no activity; what the promise receives is not checked.
    call("startActivity", "com.garbelia.OPEN", "{", promise);
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
