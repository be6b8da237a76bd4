/*
 * Client end of UnusedAppService; sendOneWay is package-private so that the callback proxy can
 * reuse it.
 */
package zallevio.backport;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Holds the remote binder. requestRestrictions reaches it as a one-way call.
 */
public final class UnusedAppServiceProxy implements UnusedAppService {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void requestRestrictions() {
        sendOneWay(binder, DESCRIPTOR);
    }

    /**
     * Sends the first call code as a one-way transaction that carries the descriptor as its
     * interface token.
     */
    static void sendOneWay(IBinder binder, String descriptor) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            // With FLAG_ONEWAY the call returns without waiting for the remote end, so no reply
            // Parcel is passed.
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // RemoteException is checked and the interface methods declare none, so it goes out
            // unchecked.
            throw new RuntimeException(e);
        } finally {
            // Returns the Parcel to its pool even when transact throws.
            data.recycle();
        }
    }
}
