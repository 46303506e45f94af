// Stand-in for Capacitor's Plugin base class.
package com.getcapacitor;

import androidx.appcompat.app.AppCompatActivity;

public class Plugin {

    private AppCompatActivity activity;

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }
}
