/*
 * Checks that each backport proxy sends exactly one transaction, with the first call code, the
 * one-way flag and its own interface token. Each proxy gets a local Binder that records what
 * arrives.
 */
package zallevio.backport;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
    /** A remote end that checks the interface token and records each call's code and flags. */
    static class RecordingBinder extends Binder {
        final String descriptor;
        final List<Integer> calls = new ArrayList<>();

        RecordingBinder(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException if the token differs, so a proxy that sends the wrong
            // descriptor fails the test.
            data.enforceInterface(descriptor);
            // Records the code and then the flags, so each call adds a pair.
            calls.add(code);
            calls.add(flags);
            return true;
        }
    }

    @Test
    public void proxiesSendOneWayCallsWithTheirDescriptor() {
        UnusedAppServiceProxy service = new UnusedAppServiceProxy();
        RecordingBinder serviceEnd = new RecordingBinder(UnusedAppService.DESCRIPTOR);
        service.binder = serviceEnd;
        service.requestRestrictions();
        UnusedAppCallbackProxy callback = new UnusedAppCallbackProxy();
        RecordingBinder callbackEnd = new RecordingBinder(UnusedAppCallback.DESCRIPTOR);
        callback.binder = callbackEnd;
        callback.onResult();
        // One pair at each end: each proxy made a single call, and the one-way flag arrived
        // intact.
        assertEquals(List.of(IBinder.FIRST_CALL_TRANSACTION, IBinder.FLAG_ONEWAY), serviceEnd.calls);
        assertEquals(List.of(IBinder.FIRST_CALL_TRANSACTION, IBinder.FLAG_ONEWAY), callbackEnd.calls);
    }
}
