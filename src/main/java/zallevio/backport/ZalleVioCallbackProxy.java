package zallevio.backport;

import android.os.IBinder;

/**
 * Holds the remote binder. onResult has an empty body in this proxy.
 */
public final class ZalleVioCallbackProxy implements ZalleVioCallback {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void onResult() {
    }
}
