/*
 * Forwards each received deeplink to the Flutter side as a one-entry map holding the URI string,
 * then answers the SDK with a shared static flag.
 */
package callavan.bridge;

import android.net.Uri;

import io.callavan.sdk.OnDeeplinkResponseListener;
import io.callavan.sdk.flutter.CallaVanSdk;

import java.util.HashMap;
import java.util.Map;

public final class DeeplinkBridge implements OnDeeplinkResponseListener {
    public final CallaVanSdk sdk;
    public final String channelMethod;

    public DeeplinkBridge(CallaVanSdk sdk, String channelMethod) {
        this.sdk = sdk;
        this.channelMethod = channelMethod;
    }

    @Override
    public boolean launchReceivedDeeplink(Uri deeplink) {
        final Map<String, String> deeplinkArguments = new HashMap<>();
        deeplinkArguments.put("uri", deeplink.toString());

        if (this.sdk.channel != null) {
            this.sdk.channel.invokeMethod(channelMethod, deeplinkArguments);
        }

        // The static flag is read on each call and returned even when the channel is null and
        // nothing was sent.
        return CallaVanSdk.launchDeferredDeeplink;
    }
}
