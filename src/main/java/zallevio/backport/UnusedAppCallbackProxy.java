/*
 * Client end of UnusedAppCallback; it reuses the service proxy's one-way sender and passes its own
 * descriptor, so the remote end can check the token.
 */
package zallevio.backport;

import android.os.IBinder;

/**
 * Holds the remote binder. onResult reaches it as a one-way call.
 */
public final class UnusedAppCallbackProxy implements UnusedAppCallback {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void onResult() {
        UnusedAppServiceProxy.sendOneWay(binder, DESCRIPTOR);
    }
}
