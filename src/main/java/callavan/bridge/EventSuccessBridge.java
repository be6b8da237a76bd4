/*
 * Works like the event-failure bridge, but for successful event tracking: the report's fields
 * become a string map sent to the Flutter side on the SDK's method channel, and the call is
 * skipped while that channel is null.
 */
package callavan.bridge;

import io.callavan.sdk.CallaVanEventSuccess;
import io.callavan.sdk.OnEventTrackingSucceededListener;
import io.callavan.sdk.flutter.CallaVanSdk;

import java.util.HashMap;
import java.util.Map;

public final class EventSuccessBridge implements OnEventTrackingSucceededListener {
    public final String channelMethod;
    public final CallaVanSdk sdk;

    public EventSuccessBridge(CallaVanSdk sdk, String channelMethod) {
        this.sdk = sdk;
        this.channelMethod = channelMethod;
    }

    @Override
    public void onFinishedEventTrackingSucceeded(CallaVanEventSuccess callavanEventSuccess) {
        // Unlike the failure map, there is no willRetry key; the other values pass through
        // unchanged, so nulls arrive as null values.
        final Map<String, String> eventSuccessMap = new HashMap<>();
        eventSuccessMap.put("message", callavanEventSuccess.message);
        eventSuccessMap.put("timestamp", callavanEventSuccess.timestamp);
        eventSuccessMap.put("adid", callavanEventSuccess.adid);
        eventSuccessMap.put("eventToken", callavanEventSuccess.eventToken);
        eventSuccessMap.put("callbackId", callavanEventSuccess.callbackId);
        // A null jsonResponse omits the key instead of sending null.
        if (callavanEventSuccess.jsonResponse != null) {
            eventSuccessMap.put("jsonResponse", callavanEventSuccess.jsonResponse.toString());
        }

        if (this.sdk.channel != null) {
            this.sdk.channel.invokeMethod(this.channelMethod, eventSuccessMap);
        }
    }
}
