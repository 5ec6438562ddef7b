package com.galvadex.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.concurrent.Executor;

@CapacitorPlugin(name = "NativeBiometric")
public class NativeBiometricPlugin extends Plugin {
  /**
   * The availability check and the prompt use this same set, so isAvailable and authenticate agree
   * on what counts as usable.
   */
  private static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK;

  @PluginMethod
  public void isAvailable(PluginCall call) {
    AppCompatActivity activity = getActivity();
    if (activity == null) {
      call.reject("Actividad no disponible");
      return;
    }

    int status = BiometricManager.from(activity).canAuthenticate(AUTHENTICATORS);
    JSObject result = new JSObject();
    // When unavailable, the result also carries a readable reason.
    result.put("available", status == BiometricManager.BIOMETRIC_SUCCESS);
    if (status != BiometricManager.BIOMETRIC_SUCCESS) {
      result.put("reason", statusToReason(status));
    }
    call.resolve(result);
  }

  @PluginMethod
  public void authenticate(PluginCall call) {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      call.reject("Actividad no disponible");
      return;
    }

    // Availability is checked again because it can change after isAvailable ran. Failure rejects
    // with the same reason text.
    int status = BiometricManager.from(activity).canAuthenticate(AUTHENTICATORS);
    if (status != BiometricManager.BIOMETRIC_SUCCESS) {
      call.reject(statusToReason(status));
      return;
    }

    String title = call.getString("title", "Desbloquear");
    String subtitle = call.getString("subtitle", "");
    String description = call.getString("description", "");
    String negativeButtonText = call.getString("negativeButtonText", "Cancelar");

    // Callbacks run on the main thread.
    Executor executor = ContextCompat.getMainExecutor(activity);
    BiometricPrompt prompt =
        new BiometricPrompt(
            activity,
            executor,
            new BiometricPrompt.AuthenticationCallback() {
              @Override
              public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                JSObject payload = new JSObject();
                payload.put("authenticated", true);
                call.resolve(payload);
              }

              @Override
              public void onAuthenticationError(int errorCode, CharSequence errString) {
                // The error code becomes the reject code, so JS can tell a cancel from a lockout.
                call.reject(errString.toString(), String.valueOf(errorCode));
              }

              @Override
              public void onAuthenticationFailed() {
                // This fires for each unrecognized attempt while the prompt stays open.
              }
            });

    BiometricPrompt.PromptInfo info =
        new BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)
            .setAllowedAuthenticators(AUTHENTICATORS)
            .setNegativeButtonText(negativeButtonText)
            .build();

    // The prompt must be shown from the UI thread.
    activity.runOnUiThread(() -> prompt.authenticate(info));
  }

  /**
   * Maps a canAuthenticate status to a message. Unknown and unlisted codes share the generic one.
   */
  private String statusToReason(int status) {
    switch (status) {
      case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
        return "No hay huellas registradas en el telefono";
      case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
        return "El dispositivo no tiene biometria";
      case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
        return "La biometria no esta disponible ahora";
      case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
      default:
        return "La biometria no esta disponible";
    }
  }
}
