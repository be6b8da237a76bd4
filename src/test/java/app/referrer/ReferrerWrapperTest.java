/*
 * Robolectric tests of ReferrerWrapper, built here from a j_2 presenter, an ActionMenuView, an
 * install referrer client, or a dialog action with a Bundle, and of its static countBatches. The
 * menu tests log callback traffic in calls. The referrer tests call onInstallReferrerSetupFinished
 * directly with a fake client and then read the preferences file. JUnit makes a new test object
 * for each test and Robolectric a new application, so calls and the preferences start empty every
 * time.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.ArrayList;
import java.util.List;

import o.F_2;
import o.k_2;
import o.m_2;
import o.y_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import p.j_2;
import p.l1_2;

@RunWith(RobolectricTestRunner.class)
public class ReferrerWrapperTest {
    /**
     * Compared whole with List.of, so both the order and the number of entries matter.
     */
    private final List<String> calls = new ArrayList<>();

    /** Stands for the Play Store's client: answers with a referrer, or throws. */
    private class FakeClient extends InstallReferrerClient {
        /**
         * referrer is what getInstallReferrer returns. When failure is set it is thrown instead: a
         * RemoteException as the declared checked type, anything else unchecked.
         */
        String referrer;
        Exception failure;

        @Override
        public boolean isReady() {
            return true;
        }

        /**
         * Never calls the listener back; the tests call onInstallReferrerSetupFinished themselves.
         */
        @Override
        public void startConnection(InstallReferrerStateListener listener) {
        }

        @Override
        public void endConnection() {
            calls.add("ended");
        }

        @Override
        public ReferrerDetails getInstallReferrer() throws RemoteException {
            if (failure instanceof RemoteException) {
                throw (RemoteException) failure;
            } else if (failure != null) {
                throw (RuntimeException) failure;
            }
            Bundle bundle = new Bundle();
            bundle.putString("install_referrer", referrer);
            return new ReferrerDetails(bundle);
        }
    }

    /**
     * e always answers true, so when the wrapper returns false, it did not ask this callback.
     */
    private final y_2 presenterCallback = new y_2() {
        @Override
        public void a(m_2 menu, boolean allMenusAreClosing) {
            calls.add("closed " + allMenusAreClosing);
        }

        @Override
        public boolean e(m_2 menu) {
            calls.add("open?");
            return true;
        }
    };

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
    }

    @Test
    public void countBatchesCountsATrailingPartialBatch() {
        // A trailing partial batch counts. 7 items in batches of 3 are 3, 3 and 1, so 3 batches; 6
        // by 3 splits evenly into 2; 7 by 1 gives 7.
        assertEquals(3, ReferrerWrapper.countBatches(7, 3));
        assertEquals(2, ReferrerWrapper.countBatches(6, 3));
        assertEquals(7, ReferrerWrapper.countBatches(7, 1));
    }

    @Test
    public void closingASubMenuClosesItsRootAndTellsThePresenter() {
        j_2 presenter = new j_2();
        ReferrerWrapper wrapper = new ReferrerWrapper(presenter);
        m_2 root = new m_2();
        // root sits two F_2 levels deep and the flag is true; the test expects root itself to end
        // up closed. No h is set yet, so nothing reaches calls.
        wrapper.a(new F_2(new F_2(root, null), null), true);
        assertTrue(root.closed);
        presenter.h = presenterCallback;
        // Once h holds the callback, closing root with false passes that false on, and only this
        // call is logged.
        wrapper.a(root, false);
        assertEquals(List.of("closed false"), calls);
    }

    @Test
    public void subMenuOpensOnlyWhenThePresenterCallbackAllows() {
        j_2 presenter = new j_2();
        ReferrerWrapper wrapper = new ReferrerWrapper(presenter);
        F_2 subMenu = new F_2(new m_2(), new RoboMenuItem());
        assertFalse(wrapper.e(subMenu));
        presenter.h = presenterCallback;
        assertTrue(wrapper.e(subMenu));
        presenter.f = subMenu;
        // The answer is true only once h is set, and it is false again once f is this same F_2;
        // the single "open?" entry shows the callback was not asked that last time.
        assertFalse(wrapper.e(subMenu));
        assertEquals(List.of("open?"), calls);
    }

    @Test
    public void actionMenuViewHandsOnItemsAndModeChanges() {
        ActionMenuView view = new ActionMenuView();
        ReferrerWrapper wrapper = new ReferrerWrapper(view);
        MenuItem item = new RoboMenuItem();
        // Neither C nor x is set yet: c answers false and f does nothing, with no exception.
        assertFalse(wrapper.c(new m_2(), item));
        wrapper.f(new m_2());
        l1_2.Host host = new l1_2.Host();
        host.J = handled -> handled == item;
        view.C = new l1_2(host);
        view.x = new k_2() {
            @Override
            public boolean c(m_2 menu, MenuItem menuItem) {
                return false;
            }

            @Override
            public void f(m_2 menu) {
                calls.add("mode");
            }
        };
        // The answer is true even though x's c answers false, so the item was handled through C's
        // host; f reached x's f, which logs "mode".
        assertTrue(wrapper.c(new m_2(), item));
        wrapper.f(new m_2());
        assertEquals(List.of("mode"), calls);
    }

    @Test
    public void socialReferrerIsStoredAndEveryOkSetsTheFlag() {
        FakeClient client = new FakeClient();
        client.referrer = "utm_source=facebook_ads";
        // An OK result reads the referrer, stores this one under install_referrer, sets
        // is_referrer_updated and ends the client.
        new ReferrerWrapper(client).onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        assertEquals("utm_source=facebook_ads", preferences().getString("install_referrer", null));
        assertTrue(preferences().getBoolean("is_referrer_updated", false));
        // Cleared so that the next checks see only what the second run writes.
        preferences().edit().clear().commit();
        client.referrer = "utm_source=search";
        new ReferrerWrapper(client).onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        // This referrer is not stored, but the flag is set all the same.
        assertFalse(preferences().contains("install_referrer"));
        assertTrue(preferences().getBoolean("is_referrer_updated", false));
        assertEquals(List.of("ended", "ended"), calls);
    }

    @Test
    public void onlyFeatureNotSupportedOfTheOtherResultsSetsTheFlag() {
        FakeClient client = new FakeClient();
        // SERVICE_UNAVAILABLE writes nothing, yet it still ends the client, which gives the first
        // "ended".
        new ReferrerWrapper(client).onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
        assertTrue(preferences().getAll().isEmpty());
        new ReferrerWrapper(client).onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        assertTrue(preferences().getBoolean("is_referrer_updated", false));
        assertEquals(List.of("ended", "ended"), calls);
    }

    @Test
    public void remoteExceptionWritesNothingAndAFailedInstanceIsIgnored() {
        FakeClient client = new FakeClient();
        client.failure = new RemoteException();
        // A RemoteException leaves the preferences untouched and the client not ended, as the
        // empty calls at the end shows.
        new ReferrerWrapper(client).onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        client.failure = new IllegalStateException();
        ReferrerWrapper failed = new ReferrerWrapper(client);
        // The unchecked failure marks this instance. The later FEATURE_NOT_SUPPORTED call sets the
        // flag on a fresh instance, but on this one it writes nothing.
        failed.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        client.failure = null;
        failed.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
        assertTrue(preferences().getAll().isEmpty());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void dialogUrisUseTheActionsHost() {
        Bundle parameters = new Bundle();
        parameters.putString("to", "friend");
        // choose_context gets its own host, no version segment and the Bundle's strings as a
        // query. share, with no parameters, gets a version segment that matches what g1.t_2.d
        // returns.
        assertEquals("https://fb.gg/dialog/choose_context?to=friend",
                new ReferrerWrapper("choose_context", parameters).target.toString());
        assertEquals("https://m.facebook.com/v17.0/dialog/share",
                new ReferrerWrapper("share", null).target.toString());
    }
}
