// Stand-in for Capacitor's @PluginMethod: marks a method the web side may call.
package com.getcapacitor;

public @interface PluginMethod {
}
