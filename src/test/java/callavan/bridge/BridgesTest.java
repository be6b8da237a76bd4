/*
 * Robolectric tests of the bridges that turn SDK callbacks into method calls on the channel held
 * by a CallaVanSdk. Most bridges are built with the SDK and a method name; the two result bridges
 * instead get a sink for one value. The tests check the method name, the map that is sent and how
 * values become strings. They also check that a missing channel sends nothing and throws nothing.
 */
package callavan.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import io.callavan.sdk.CallaVanAttribution;
import io.callavan.sdk.CallaVanEventFailure;
import io.callavan.sdk.CallaVanEventSuccess;
import io.callavan.sdk.CallaVanPurchaseVerificationResult;
import io.callavan.sdk.CallaVanSessionFailure;
import io.callavan.sdk.CallaVanSessionSuccess;
import io.callavan.sdk.flutter.CallaVanSdk;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    /**
     * Flat log of everything sent: a method name followed by its arguments, so even indices hold
     * names and odd indices hold the maps.
     */
    private final List<Object> dart = new ArrayList<>();
    private final CallaVanSdk sdk = new CallaVanSdk();

    public BridgesTest() {
        // Runs once per test, because JUnit builds a new test object for each test method, so
        // every test starts with an empty log.
        sdk.channel = new MethodChannel((method, arguments) -> {
            dart.add(method);
            dart.add(arguments);
        });
    }

    @Test
    public void attributionReachesDartWithEveryField() {
        CallaVanAttribution attribution = new CallaVanAttribution();
        attribution.trackerToken = "tok";
        attribution.network = "net";
        attribution.fbInstallReferrer = "ref";
        new AttributionChangedBridge(sdk, "attribution-cb").onAttributionChanged(attribution);
        assertEquals("attribution-cb", dart.get(0));
        Map<?, ?> map = (Map<?, ?>) dart.get(1);
        // Twelve keys go out although only three fields were set, so unset fields are still sent.
        assertEquals(12, map.size());
        assertEquals("tok", map.get("trackerToken"));
        assertEquals("net", map.get("network"));
        assertEquals("ref", map.get("fbInstallReferrer"));
        // An unset costAmount is sent as an empty string, not left out.
        assertEquals("", map.get("costAmount"));
        attribution.costAmount = 1.5;
        new AttributionChangedBridge(sdk, "attribution-cb").onAttributionChanged(attribution);
        // The second send lands at indices 2 and 3, and a cost of 1.5 arrives as the string "1.5".
        assertEquals("1.5", ((Map<?, ?>) dart.get(3)).get("costAmount"));
    }

    @Test
    public void deeplinkReachesDartAndAnswersTheLaunchSetting() {
        DeeplinkBridge bridge = new DeeplinkBridge(sdk, "deeplink-cb");
        // launchDeferredDeeplink is static, so finally puts it back; the other tests expect it to
        // be true.
        CallaVanSdk.launchDeferredDeeplink = false;
        try {
            assertFalse(bridge.launchReceivedDeeplink(Uri.parse("app://open/item")));
        } finally {
            CallaVanSdk.launchDeferredDeeplink = true;
        }
        assertTrue(bridge.launchReceivedDeeplink(Uri.parse("app://open/item")));
        // Both calls sent the same map, so the launch setting changes only the answer, not what
        // reaches Dart.
        assertEquals(List.of("deeplink-cb", Map.of("uri", "app://open/item"), "deeplink-cb", Map.of("uri", "app://open/item")), dart);
    }

    @Test
    public void pendingResultsGetTheAdIdAndTheVerification() {
        // These bridges take a sink in place of the SDK, and dart::add receives the value
        // directly.
        new DeviceIdsBridge(dart::add).onGoogleAdIdRead("ad-id");
        new PurchaseVerificationBridge(dart::add).onVerificationFinished(
                new CallaVanPurchaseVerificationResult("verified", 200, "ok"));
        // The ad id passes as it is; the status code 200 is sent as the string "200", with the
        // status and the message beside it.
        assertEquals(List.of("ad-id", Map.of("code", "200", "verificationStatus", "verified", "message", "ok")), dart);
    }

    @Test
    public void trackingResultsReachDart() throws Exception {
        CallaVanEventSuccess eventSuccess = new CallaVanEventSuccess();
        eventSuccess.eventToken = "ev";
        eventSuccess.callbackId = "cb";
        eventSuccess.jsonResponse = new JSONObject("{\"a\":1}");
        new EventSuccessBridge(sdk, "event-ok").onFinishedEventTrackingSucceeded(eventSuccess);
        CallaVanEventFailure eventFailure = new CallaVanEventFailure();
        eventFailure.message = "no";
        eventFailure.willRetry = true;
        new EventFailureBridge(sdk, "event-failed").onFinishedEventTrackingFailed(eventFailure);
        CallaVanSessionSuccess sessionSuccess = new CallaVanSessionSuccess();
        sessionSuccess.adid = "id";
        sessionSuccess.jsonResponse = new JSONObject("{\"b\":2}");
        new SessionSuccessBridge(sdk, "session-ok").onFinishedSessionTrackingSucceeded(sessionSuccess);
        CallaVanSessionFailure sessionFailure = new CallaVanSessionFailure();
        sessionFailure.timestamp = "t";
        new SessionFailureBridge(sdk, "session-failed").onFinishedSessionTrackingFailed(sessionFailure);

        // Each bridge's method name comes before its map, at positions 0, 2, 4 and 6 in call
        // order.
        assertEquals(List.of("event-ok", "event-failed", "session-ok", "session-failed"),
                List.of(dart.get(0), dart.get(2), dart.get(4), dart.get(6)));
        Map<?, ?> event = (Map<?, ?>) dart.get(1);
        assertEquals("ev", event.get("eventToken"));
        assertEquals("cb", event.get("callbackId"));
        // A jsonResponse is sent as its JSON text.
        assertEquals("{\"a\":1}", event.get("jsonResponse"));
        Map<?, ?> failure = (Map<?, ?>) dart.get(3);
        assertEquals("no", failure.get("message"));
        // willRetry is sent as the string "true". The failures were given no jsonResponse and send
        // no such key.
        assertEquals("true", failure.get("willRetry"));
        assertFalse(failure.containsKey("jsonResponse"));
        Map<?, ?> session = (Map<?, ?>) dart.get(5);
        assertEquals("id", session.get("adid"));
        assertEquals("{\"b\":2}", session.get("jsonResponse"));
        Map<?, ?> sessionFailed = (Map<?, ?>) dart.get(7);
        assertEquals("t", sessionFailed.get("timestamp"));
        // An untouched willRetry is sent as "false".
        assertEquals("false", sessionFailed.get("willRetry"));
        assertFalse(sessionFailed.containsKey("jsonResponse"));
    }

    @Test
    public void withoutAChannelNothingIsSent() {
        // With no channel, every bridge returns quietly, and the deeplink bridge still answers
        // with the launch setting, which stays true here.
        sdk.channel = null;
        new AttributionChangedBridge(sdk, "m").onAttributionChanged(new CallaVanAttribution());
        assertTrue(new DeeplinkBridge(sdk, "m").launchReceivedDeeplink(Uri.parse("app://x")));
        new EventSuccessBridge(sdk, "m").onFinishedEventTrackingSucceeded(new CallaVanEventSuccess());
        new EventFailureBridge(sdk, "m").onFinishedEventTrackingFailed(new CallaVanEventFailure());
        new SessionSuccessBridge(sdk, "m").onFinishedSessionTrackingSucceeded(new CallaVanSessionSuccess());
        new SessionFailureBridge(sdk, "m").onFinishedSessionTrackingFailed(new CallaVanSessionFailure());
        assertTrue(dart.isEmpty());
    }
}
