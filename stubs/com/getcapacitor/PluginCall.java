// Stand-in for Capacitor's PluginCall: the web side's options, and the rejection sent back.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {

    private final JSONObject data;
    private String rejectMessage;

    public PluginCall(JSONObject data) {
        this.data = data;
    }

    public String getString(String name, String defaultValue) {
        return data.optString(name, defaultValue);
    }

    public void reject(String message) {
        rejectMessage = message;
    }

    public String getRejectMessage() {
        return rejectMessage;
    }
}
