// Stand-in for the attribution SDK (an ad service): the result of a purchase verification.
package io.callavan.sdk;

public class CallaVanPurchaseVerificationResult {
    private final int code;
    private final String verificationStatus;
    private final String message;

    public CallaVanPurchaseVerificationResult(String verificationStatus, int code, String message) {
        this.verificationStatus = verificationStatus;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public String getMessage() {
        return message;
    }
}
