package com.galvadex.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Plugins must be registered before super.onCreate, which builds the bridge from them.
    registerPlugin(LauncherVariantPlugin.class);
    registerPlugin(NativeBiometricPlugin.class);
    super.onCreate(savedInstanceState);
  }
}
