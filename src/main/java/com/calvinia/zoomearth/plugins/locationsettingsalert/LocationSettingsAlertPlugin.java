/*
 * Shows a native alert asking the user to open the device location settings, and completes the
 * calling Capacitor request when the dialog closes. Text and button labels come from the call, the
 * dialog is built on the main thread, and the OK button opens the system location settings screen.
 */
package com.calvinia.zoomearth.plugins.locationsettingsalert;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "LocationSettingsAlert")
public class LocationSettingsAlertPlugin extends Plugin {

  @PluginMethod
  public void show(PluginCall call) {

    final AppCompatActivity activity = this.getActivity();
    // A dialog cannot be attached to an activity that is closing, so the call is rejected instead.
    if (activity.isFinishing()) {
      call.reject("App is finishing");
      return;
    }

    final String title = call.getString("title", "");
    final String message = call.getString("message", "");
    final String cancelButtonTitle = call.getString("cancelButtonTitle", "Cancel");
    final String okButtonTitle = call.getString("okButtonTitle", "OK");

    Handler handler = new Handler(Looper.getMainLooper());
    // Plugin calls may arrive off the main thread, but dialogs must be created and shown on the UI
    // thread.
    handler.post(() -> {

      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
      alertDialogBuilder.setTitle(title)
        .setMessage(message)
        .setNegativeButton(cancelButtonTitle, (dialog, which) -> {
          dialog.dismiss();
        })
        .setPositiveButton(okButtonTitle, (dialog, which) -> {
          dialog.dismiss();
          activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        })
        .setOnDismissListener(dialog -> call.resolve())
        .setOnCancelListener(dialog -> dialog.dismiss());

      AlertDialog alertDialog = alertDialogBuilder.create();
      alertDialog.show();
    });
  }
}
