/*
 * Completes one pending Flutter method-channel result with the advertising ID string once the SDK
 * has read it.
 */
package callavan.bridge;

import io.callavan.sdk.OnDeviceIdsRead;
import io.flutter.plugin.common.MethodChannel;

public final class DeviceIdsBridge implements OnDeviceIdsRead {
    public final MethodChannel.Result result;

    public DeviceIdsBridge(MethodChannel.Result result) {
        this.result = result;

    }

    @Override
    public void onGoogleAdIdRead(String googleAdId) {
        this.result.success(googleAdId);
    }
}
