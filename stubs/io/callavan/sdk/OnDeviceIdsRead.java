// Stand-in for the attribution SDK (an ad service): the listener that it calls.
package io.callavan.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
