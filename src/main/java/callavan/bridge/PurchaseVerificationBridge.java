/*
 * Answers one pending Flutter result with the outcome of a purchase verification, packed as a
 * three-entry string map.
 */
package callavan.bridge;

import io.callavan.sdk.CallaVanPurchaseVerificationResult;
import io.callavan.sdk.OnPurchaseVerificationFinishedListener;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseVerificationBridge implements OnPurchaseVerificationFinishedListener {
    public final MethodChannel.Result result;

    public PurchaseVerificationBridge(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onVerificationFinished(CallaVanPurchaseVerificationResult verificationResult) {
        final Map<String, String> verificationMap = new HashMap<>();
        // String.valueOf always yields a non-null string for code; the status and message values
        // are passed as returned and may be null.
        verificationMap.put("code", String.valueOf(verificationResult.getCode()));
        verificationMap.put("verificationStatus", verificationResult.getVerificationStatus());
        verificationMap.put("message", verificationResult.getMessage());

        this.result.success(verificationMap);
    }
}
