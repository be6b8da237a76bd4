package zallevio.backport;

import android.os.IBinder;

/**
 * Holds the remote binder. requestRestrictions has an empty body in this proxy.
 */
public final class ZalleVioServiceProxy implements ZalleVioService {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void requestRestrictions() {
    }
}
