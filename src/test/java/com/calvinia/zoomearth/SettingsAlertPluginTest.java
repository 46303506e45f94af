/*
 * Runs the same three scenarios against each of the two plugin names through ShowAlertExample. The
 * first passes custom texts, checks they appear on the dialog, and checks that OK opens the
 * location settings screen. The second passes empty options, expects the default texts, and
 * expects Cancel to open nothing. The third checks that a finishing activity rejects the call
 * without showing a dialog.
 */
package com.calvinia.zoomearth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.provider.Settings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class SettingsAlertPluginTest {

    /**
     * The "{0}" pattern labels each run with its plugin name.
     */
    @Parameters(name = "{0}")
    public static List<String> pluginNames() {
        // Each name must equal a @CapacitorPlugin name in ShowAlertExample.show's class list, or
        // show throws IllegalArgumentException.
        return List.of("GeolocationSettingsAlert", "LocationSettingsAlert");
    }

    /**
     * The runner fills this field with the current parameter before each test method.
     */
    @Parameter
    public String pluginName;

    @Test
    public void okOpensLocationSettingsWithGivenTexts() throws Exception {
        // org.json accepts these single-quoted strings.
        var call = ShowAlertExample.show(pluginName, "{'title':'T','message':'M','cancelButtonTitle':'No','okButtonTitle':'Go'}", false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The order is title, message, negative button, positive button, as texts builds it.
        assertEquals(List.of("T", "M", "No", "Go"), ShowAlertExample.texts(dialog));
        ShowAlertExample.press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(call.isResolved());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, ShowAlertExample.startedAction());
    }

    @Test
    public void cancelOnlyDismissesWithDefaultTexts() throws Exception {
        var call = ShowAlertExample.show(pluginName, "{}", false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With every key missing, the plugin is expected to show an empty title and message and
        // buttons labelled Cancel and OK.
        assertEquals(List.of("", "", "Cancel", "OK"), ShowAlertExample.texts(dialog));
        ShowAlertExample.press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(call.isResolved());
        // Null here means no activity was started at all.
        assertNull(ShowAlertExample.startedAction());
    }

    @Test
    public void finishingActivityIsRejected() throws Exception {
        // Passing true makes show finish the activity before the plugin runs.
        assertEquals("App is finishing", ShowAlertExample.show(pluginName, "{}", true).getRejectMessage());
        // This relies on Robolectric clearing the latest dialog between tests.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
