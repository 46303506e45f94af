/*
 * Drives a settings-alert plugin inside Robolectric and doubles as a runnable test that takes its
 * input from system properties. show builds a live activity and can finish it first. It then picks
 * the plugin class whose annotation name matches, calls its show method by reflection, and drains
 * the main looper so the dialog exists. texts reads the dialog's four strings and press clicks one
 * button and drains the looper again. startedAction then reports which intent, if any, the click
 * launched.
 */
package com.calvinia.zoomearth;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calvinia.zoomearth.plugins.geolocationsettingsalert.GeolocationSettingsAlertPlugin;
import com.calvinia.zoomearth.plugins.locationsettingsalert.LocationSettingsAlertPlugin;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowAlertExample {

    static PluginCall show(String pluginName, String options, boolean finishing) throws Exception {
        // setup() takes the activity through create, start and resume, so the plugin gets a live
        // activity.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (finishing) {
            activity.finish();
        }
        for (Class<? extends Plugin> type : List.of(GeolocationSettingsAlertPlugin.class, LocationSettingsAlertPlugin.class)) {
            // getAnnotation can see this annotation only because it is declared with runtime
            // retention.
            if (type.getAnnotation(CapacitorPlugin.class).name().equals(pluginName)) {
                // Each plugin class needs a public no-argument constructor.
                Plugin plugin = type.getConstructor().newInstance();
                plugin.setActivity(activity);
                PluginCall call = new PluginCall(new JSONObject(options));
                // Exceptions thrown by the plugin arrive wrapped in InvocationTargetException.
                type.getMethod("show", PluginCall.class).invoke(plugin, call);
                // Runs work the plugin posted to the main thread, such as showing the dialog,
                // before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return call;
            }
        }
        throw new IllegalArgumentException("No plugin named " + pluginName);
    }

    static List<String> texts(AlertDialog dialog) {
        // A null title or message becomes the text "null", not an empty string.
        return List.of(String.valueOf(shadowOf(dialog).getTitle()), String.valueOf(shadowOf(dialog).getMessage()),
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString(), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets the click handler's posted work, such as dismissing or starting an activity,
        // finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String startedAction() {
        // Each call removes the intent it returns, so a second call yields the next one or null.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void run() throws Exception {
        // Boolean.getBoolean is true only for the text "true". If "plugin" is unset, no name
        // matches and show throws.
        PluginCall call = show(System.getProperty("plugin"), System.getProperty("options", "{}"), Boolean.getBoolean("finishing"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No dialog means the call took the rejection path.
        if (dialog == null) {
            System.out.println("rejected: " + call.getRejectMessage());
            return;
        }
        System.out.println("title, message, cancel, ok: " + texts(dialog));
        // Any value other than "cancel", including none, presses OK.
        press(dialog, "cancel".equals(System.getProperty("press")) ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE);
        System.out.println("resolved: " + call.isResolved() + "\nstarted: " + startedAction());
    }
}
