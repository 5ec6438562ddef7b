package com.galvadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import com.getcapacitor.Bridge;
import com.getcapacitor.MessageHandler;

import java.util.concurrent.Semaphore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private Bridge bridge;

  @Before
  public void start() {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "webview";
    webView.versionName = "120";
    ShadowWebView.setCurrentWebViewPackage(webView);
    bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
  }

  @Test
  public void bridgeHoldsBothPlugins() {
    assertEquals("NativeBiometric", bridge.getPlugin("NativeBiometric").getId());
    assertEquals("LauncherVariant", bridge.getPlugin("LauncherVariant").getId());
  }

  @Test
  public void biometricWithASensor() {
    assertTrue(call("NativeBiometric", "isAvailable", "").contains("{\"available\":true}"));
    call("NativeBiometric", "authenticate",
        "title:T,subtitle:S,description:D,negativeButtonText:N");
    var prompt = ShadowBiometricPrompt.getCurrentPrompt();
    assertEquals("TSDN", "" + prompt.getTitle() + prompt.getSubtitle() + prompt.getDescription()
        + prompt.getNegativeButtonText());
    ShadowBiometricPrompt.failCurrentSessionOnce();
    assertTrue(answer().contains("available"));
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    assertTrue(answer().contains("{\"authenticated\":true}"));
    call("NativeBiometric", "authenticate", "");
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Bloqueado");
    assertTrue(answer().contains("Bloqueado\",\"code\":\"7\""));
  }

  @Test
  public void biometricWithoutASensor() {
    ShadowBiometricManager sensor =
        Shadow.extract(bridge.getContext().getSystemService(BiometricManager.class));
    sensor.setCanAuthenticate(false);
    String reason = "\"El dispositivo no tiene biometria\"";
    assertTrue(call("NativeBiometric", "isAvailable", "").contains("false,\"reason\":" + reason));
    assertTrue(call("NativeBiometric", "authenticate", "").contains("{\"message\":" + reason));
  }

  @Test
  public void setVariantLeavesOnlyThatLauncher() {
    assertTrue(call("LauncherVariant", "setVariant", "variant:calculadora")
        .contains("{\"variant\":\"calculadora\"}"));
    assertTrue(call("LauncherVariant", "setVariant", "variant:x").contains("\"success\":false"));
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    var launchers = bridge.getContext().getPackageManager().queryIntentActivities(main, 0);
    assertEquals(1, launchers.size());
    assertEquals("com.galvadex.app.launcher_calculadora", launchers.get(0).activityInfo.name);
  }

  private String call(String plugin, String method, String options) {
    ((MessageHandler) shadowOf(bridge.getWebView()).getJavascriptInterface("androidBridge"))
        .postMessage("{callbackId:1,pluginId:" + plugin + ",methodName:" + method
            + ",options:{" + options + "}}");
    return answer();
  }

  /** Waits for Capacitor's plugin thread, then for its answer to the page. */
  private String answer() {
    Semaphore pluginThreadDone = new Semaphore(0);
    bridge.execute(pluginThreadDone::release);
    pluginThreadDone.acquireUninterruptibly();
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
  }
}
