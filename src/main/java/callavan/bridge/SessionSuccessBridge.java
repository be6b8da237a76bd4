/*
 * Forwards each successful session-tracking report to the Flutter side as a string map on the
 * SDK's method channel, under the method name given at construction; reports that arrive while the
 * channel is null are lost.
 */
package callavan.bridge;

import io.callavan.sdk.CallaVanSessionSuccess;
import io.callavan.sdk.OnSessionTrackingSucceededListener;
import io.callavan.sdk.flutter.CallaVanSdk;

import java.util.HashMap;
import java.util.Map;

public final class SessionSuccessBridge implements OnSessionTrackingSucceededListener {
    public final String channelMethod;
    public final CallaVanSdk sdk;

    public SessionSuccessBridge(CallaVanSdk sdk, String channelMethod) {
        this.sdk = sdk;
        this.channelMethod = channelMethod;
    }

    @Override
    public void onFinishedSessionTrackingSucceeded(CallaVanSessionSuccess callavanSessionSuccess) {
        // Values pass through unchanged, so a null field arrives on the Flutter side as a null
        // value.
        final Map<String, String> sessionSuccessMap = new HashMap<>();
        sessionSuccessMap.put("message", callavanSessionSuccess.message);
        sessionSuccessMap.put("timestamp", callavanSessionSuccess.timestamp);
        sessionSuccessMap.put("adid", callavanSessionSuccess.adid);
        // A null jsonResponse leaves its key out.
        if (callavanSessionSuccess.jsonResponse != null) {
            sessionSuccessMap.put("jsonResponse", callavanSessionSuccess.jsonResponse.toString());
        }

        if (this.sdk.channel != null) {
            this.sdk.channel.invokeMethod(channelMethod, sessionSuccessMap);
        }
    }
}
