// Stand-in for the attribution SDK (an ad service): the listener that it calls.
package io.callavan.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
