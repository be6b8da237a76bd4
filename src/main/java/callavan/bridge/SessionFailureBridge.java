/*
 * Forwards each failed session-tracking report to the Flutter side as a string map on the SDK's
 * method channel, under the configured method name, and skips the send while the channel is null.
 */
package callavan.bridge;

import io.callavan.sdk.CallaVanSessionFailure;
import io.callavan.sdk.OnSessionTrackingFailedListener;
import io.callavan.sdk.flutter.CallaVanSdk;

import java.util.HashMap;
import java.util.Map;

public final class SessionFailureBridge implements OnSessionTrackingFailedListener {
    public final CallaVanSdk sdk;
    public final String channelMethod;

    public SessionFailureBridge(CallaVanSdk sdk, String channelMethod) {
        this.sdk = sdk;
        this.channelMethod = channelMethod;
    }

    @Override
    public void onFinishedSessionTrackingFailed(CallaVanSessionFailure callavanSessionFailure) {
        final Map<String, String> sessionFailureMap = new HashMap<>();
        sessionFailureMap.put("message", callavanSessionFailure.message);
        sessionFailureMap.put("timestamp", callavanSessionFailure.timestamp);
        sessionFailureMap.put("adid", callavanSessionFailure.adid);
        // Session failures carry no eventToken or callbackId; willRetry is sent as "true" or
        // "false".
        sessionFailureMap.put("willRetry", Boolean.toString(callavanSessionFailure.willRetry));
        // jsonResponse appears as its toString text only when it is non-null; otherwise the key is
        // absent.
        if (callavanSessionFailure.jsonResponse != null) {
            sessionFailureMap.put("jsonResponse", callavanSessionFailure.jsonResponse.toString());
        }

        if (this.sdk.channel != null) {
            this.sdk.channel.invokeMethod(channelMethod, sessionFailureMap);
        }
    }
}
