/*
 * Turns each attribution update into a map of strings and sends it to the Flutter side by invoking
 * the configured method on the SDK's method channel. The channel is read at callback time, so an
 * update that arrives while it is null is dropped, not queued.
 */
package callavan.bridge;

import io.callavan.sdk.CallaVanAttribution;
import io.callavan.sdk.OnAttributionChangedListener;
import io.callavan.sdk.flutter.CallaVanSdk;

import java.util.HashMap;
import java.util.Map;

public final class AttributionChangedBridge implements OnAttributionChangedListener {
    public final String channelMethod;
    public final CallaVanSdk sdk;

    public AttributionChangedBridge(CallaVanSdk sdk, String channelMethod) {
        this.sdk = sdk;
        this.channelMethod = channelMethod;
    }

    @Override
    public void onAttributionChanged(CallaVanAttribution callavanAttribution) {
        // Most fields pass through unchanged, so a null field reaches the Flutter side as a null
        // value under its key, which HashMap permits.
        final Map<String, String> attributionMap = new HashMap<>();
        attributionMap.put("trackerToken", callavanAttribution.trackerToken);
        attributionMap.put("trackerName", callavanAttribution.trackerName);
        attributionMap.put("network", callavanAttribution.network);
        attributionMap.put("campaign", callavanAttribution.campaign);
        attributionMap.put("adgroup", callavanAttribution.adgroup);
        attributionMap.put("creative", callavanAttribution.creative);
        attributionMap.put("clickLabel", callavanAttribution.clickLabel);
        attributionMap.put("adid", callavanAttribution.adid);
        attributionMap.put("costType", callavanAttribution.costType);
        // costAmount is the one converted field: a non-null value becomes its toString text, and
        // null becomes an empty string.
        attributionMap.put("costAmount", callavanAttribution.costAmount != null ? callavanAttribution.costAmount.toString() : "");
        attributionMap.put("costCurrency", callavanAttribution.costCurrency);
        attributionMap.put("fbInstallReferrer", callavanAttribution.fbInstallReferrer);

        if (this.sdk.channel != null) {
            this.sdk.channel.invokeMethod(channelMethod, attributionMap);
        }
    }
}
