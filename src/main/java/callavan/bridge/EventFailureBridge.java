/*
 * Converts each failed event-tracking report into a string map and forwards it to the Flutter side
 * on the SDK's method channel, under the configured method name; nothing is sent while the channel
 * is null.
 */
package callavan.bridge;

import io.callavan.sdk.CallaVanEventFailure;
import io.callavan.sdk.OnEventTrackingFailedListener;
import io.callavan.sdk.flutter.CallaVanSdk;

import java.util.HashMap;
import java.util.Map;

public final class EventFailureBridge implements OnEventTrackingFailedListener {
    public final String channelMethod;
    public final CallaVanSdk sdk;

    public EventFailureBridge(CallaVanSdk sdk, String channelMethod) {
        this.sdk = sdk;
        this.channelMethod = channelMethod;
    }

    @Override
    public void onFinishedEventTrackingFailed(CallaVanEventFailure callavanEventFailure) {
        final Map<String, String> eventFailureMap = new HashMap<>();
        eventFailureMap.put("message", callavanEventFailure.message);
        eventFailureMap.put("timestamp", callavanEventFailure.timestamp);
        eventFailureMap.put("adid", callavanEventFailure.adid);
        eventFailureMap.put("eventToken", callavanEventFailure.eventToken);
        eventFailureMap.put("callbackId", callavanEventFailure.callbackId);
        // willRetry is sent as the text "true" or "false".
        eventFailureMap.put("willRetry", Boolean.toString(callavanEventFailure.willRetry));
        // jsonResponse is sent as its toString text only when present; when it is null the key is
        // left out entirely rather than mapped to null.
        if (callavanEventFailure.jsonResponse != null) {
            eventFailureMap.put("jsonResponse", callavanEventFailure.jsonResponse.toString());
        }

        if (this.sdk.channel != null) {
            this.sdk.channel.invokeMethod(channelMethod, eventFailureMap);
        }
    }
}
