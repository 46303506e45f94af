// Stand-in for Capacitor's PluginCall.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {

    private final JSONObject data;
    private String rejectMessage;
    private boolean resolved;

    public PluginCall(JSONObject data) {
        this.data = data;
    }

    public String getString(String name, String defaultValue) {
        return data.optString(name, defaultValue);
    }

    /**
     * Only sets a flag, whereas Capacitor's resolve sends the result back to the web layer.
     */
    public void resolve() {
        resolved = true;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void reject(String message) {
        rejectMessage = message;
    }

    public String getRejectMessage() {
        return rejectMessage;
    }
}
