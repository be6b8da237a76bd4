package zallevio.backport;

import android.os.IBinder;

/**
 * Holds the remote binder. onResult reaches it as a one-way call.
 */
public final class ZalleVioCallbackProxy implements ZalleVioCallback {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void onResult() {
        ZalleVioServiceProxy.sendOneWay(binder, DESCRIPTOR);
    }
}
