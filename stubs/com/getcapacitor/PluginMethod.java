// Stand-in for Capacitor's @PluginMethod.
package com.getcapacitor;

/**
 * Has no runtime retention, unlike Capacitor's, so reflection cannot see it.
 */
public @interface PluginMethod {
}
