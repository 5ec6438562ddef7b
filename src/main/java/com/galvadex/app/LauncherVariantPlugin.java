package com.galvadex.app;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.Arrays;
import java.util.List;

@CapacitorPlugin(name = "LauncherVariant")
public class LauncherVariantPlugin extends Plugin {
  private static final List<String> VARIANTS =
      Arrays.asList("default", "8_ball_pool", "calculadora", "clash_royal", "facebook");

  @PluginMethod
  public void setVariant(PluginCall call) {
    String variant = call.getString("variant");
    if (!VARIANTS.contains(variant)) {
      call.reject("Variante desconocida: " + variant);
      return;
    }

    for (String each : VARIANTS) {
      getContext().getPackageManager().setComponentEnabledSetting(
          new ComponentName(getContext(), "com.galvadex.app.launcher_" + each),
          each.equals(variant)
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);
    }
    call.resolve(new JSObject().put("variant", variant));
  }
}
