// Stand-in for the attribution SDK's Flutter plugin: its channel and its deferred deeplink setting.
package io.callavan.sdk.flutter;

import io.flutter.plugin.common.MethodChannel;

public class CallaVanSdk {
    /** Whether a deferred deeplink is opened when it arrives. */
    public static boolean launchDeferredDeeplink = true;
    /** The channel to the Dart side; null until the plugin is attached to an engine. */
    public MethodChannel channel;
}
