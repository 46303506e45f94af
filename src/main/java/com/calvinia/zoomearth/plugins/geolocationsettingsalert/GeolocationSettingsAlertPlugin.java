/*
 * Shows a two-button alert for a Capacitor call and, if the user confirms, opens the system
 * location settings screen; the call resolves with no data when the dialog closes, so the caller
 * cannot tell which button was chosen.
 */
package com.calvinia.zoomearth.plugins.geolocationsettingsalert;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "GeolocationSettingsAlert")
public class GeolocationSettingsAlertPlugin extends Plugin {

    @PluginMethod
    public void show(PluginCall call) {

        AppCompatActivity activity = getActivity();

        // Rejecting here avoids building a dialog on an activity that is closing.
        if (activity.isFinishing()) {
            call.reject("App is finishing");
            return;
        }
        

        // Missing options fall back to defaults, so an empty call still shows a dialog with a
        // blank title and message.
        final String title = call.getString("title", "");
        final String message = call.getString("message", "");
        final String cancelButtonTitle = call.getString("cancelButtonTitle", "Cancel");
        final String okButtonTitle = call.getString("okButtonTitle", "OK");

        // Dialog creation is posted to the main looper because the plugin method may run on
        // another thread.
        new Handler(Looper.getMainLooper()).post(() -> {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            dialogBuilder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(cancelButtonTitle, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(okButtonTitle, (dialog, which) -> {
                        // Dismissing also fires the dismiss listener, which resolves the call.
                        dialog.dismiss();
                        Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(gpsOptionsIntent);
                    })
                    .setOnDismissListener(dialogInterface -> call.resolve())
                    .setOnCancelListener(dialogInterface -> {
                        dialogInterface.dismiss();
                    });

            AlertDialog alert = dialogBuilder.create();
            alert.show();
        });
    }

}
