/*
 * Robolectric tests of the WebView feature rules and of PlatformApiCompat and PlatformBuilders,
 * which pass settings on to platform classes. The feature tests edit the shared SUPPORTED_FEATURES
 * collection, the SDK level and the WebView package that WebViewFeatureChecker sees. They check
 * each rule at its edge: a version name of at least 105 at SDK 28, a version code of at least
 * 636700000, and a feature that rests on another feature being offered.
 */
package compat.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextPaint;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import webview.WebViewFeatureChecker;

@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {
    /**
     * A new builder for each test, because JUnit makes a new test object each time, so settings
     * never carry over.
     */
    private final JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName("app", "app.Job"));

    @After
    public void offerTheGluesFeaturesAgain() throws Exception {
        SupportedFeatures.SUPPORTED_FEATURES.clear();
        SupportedFeatures.SUPPORTED_FEATURES.addAll(Arrays.asList(WebViewGlue.FACTORY.getSupportedFeatures()));
        ReflectionHelpers.setStaticField(Class.forName("android.webkit.WebViewFactory"), "sPackageInfo", null);
    }

    private static PackageInfo webViewPackage(String versionName, long versionCode) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.versionName = versionName;
        packageInfo.setLongVersionCode(versionCode);
        return packageInfo;
    }

    @Test
    public void supportedFeaturesAreWhatTheWebViewBuildOffers() {
        // MULTI_PROCESS can only be offered if the glue object was created; without one, the
        // glue's list is empty.
        assertEquals(SupportedFeatures.SUPPORTED_FEATURES.size(), WebViewGlue.FACTORY.getSupportedFeatures().length);
        assertTrue(SupportedFeatures.SUPPORTED_FEATURES.contains("MULTI_PROCESS"));
    }

    @Test
    public void algorithmicDarkeningBelowApi29NeedsWebView105() throws Exception {
        // At SDK 28 the answer rests on the WebView version name: 105.0.5195.136 passes and
        // 104.0.5112.97 fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ShadowWebView.setCurrentWebViewPackage(webViewPackage("105.0.5195.136", 1));
        assertTrue(WebViewFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING"));
        ShadowWebView.setCurrentWebViewPackage(webViewPackage("104.0.5112.97", 1));
        assertFalse(WebViewFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING"));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        assertFalse(WebViewFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING"));
        // At SDK 25, a 110 in WebViewFactory's sPackageInfo is enough even while the shadowed
        // package still says 104, so that field is what counts there.
        ReflectionHelpers.setStaticField(Class.forName("android.webkit.WebViewFactory"), "sPackageInfo",
                webViewPackage("110.0", 1));
        assertTrue(WebViewFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING"));
    }

    @Test
    public void versionCodeKindNeedsWebView636700000() {
        // The version-code boundary: 636700000 passes, and 636699999, one below it, fails.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage("124", 636700000));
        assertTrue(WebViewFeatureChecker.isFeatureSupported("ATTRIBUTION_REGISTRATION_BEHAVIOR"));
        ShadowWebView.setCurrentWebViewPackage(webViewPackage("124", 636699999));
        assertFalse(WebViewFeatureChecker.isFeatureSupported("ATTRIBUTION_REGISTRATION_BEHAVIOR"));
        // At SDK 27 the same code still passes.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        ShadowWebView.setCurrentWebViewPackage(webViewPackage("124", 636700000));
        assertTrue(WebViewFeatureChecker.isFeatureSupported("ATTRIBUTION_REGISTRATION_BEHAVIOR"));
        // Even with a high enough version code, the feature needs its own name offered by the
        // WebView build.
        SupportedFeatures.SUPPORTED_FEATURES.remove("ATTRIBUTION_REGISTRATION_BEHAVIOR");
        assertFalse(WebViewFeatureChecker.isFeatureSupported("ATTRIBUTION_REGISTRATION_BEHAVIOR"));
    }

    /** The feature counts only while both its own variant and the feature it rests on are offered. */
    private static void assertRestsOn(String feature, String prerequisite) {
        assertTrue(WebViewFeatureChecker.isFeatureSupported(feature));
        // Without the prerequisite, the feature fails although its own name is still offered.
        SupportedFeatures.SUPPORTED_FEATURES.remove(prerequisite);
        assertFalse(WebViewFeatureChecker.isFeatureSupported(feature));
        SupportedFeatures.SUPPORTED_FEATURES.add(prerequisite);
        SupportedFeatures.SUPPORTED_FEATURES.remove(feature);
        assertFalse(WebViewFeatureChecker.isFeatureSupported(feature));
    }

    @Test
    public void multiProcessAndMultiProfileKindsRestOnThoseFeatures() {
        // Both features and both prerequisites start out offered by the glue, and the @After
        // method puts back what assertRestsOn removes.
        assertRestsOn("WEB_VIEW_RENDERER_TERMINATE", "MULTI_PROCESS");
        assertRestsOn("PROFILE_URL_PREFETCH", "MULTI_PROFILE");
    }

    @Test
    public void notificationChannelsAreCreatedAndFound() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Each create call takes only the channel's name. The getters then find the channels again
        // in the manager, with default importance for the fallback channel and high importance for
        // availability.
        manager.createNotificationChannel(PlatformApiCompat.createFallbackNotificationChannel("Fallback"));
        manager.createNotificationChannel(PlatformApiCompat.createAvailabilityNotificationChannel("Availability"));
        assertEquals("Fallback", PlatformApiCompat.getFallbackNotificationChannel(manager).getName());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, PlatformApiCompat.getFallbackNotificationChannel(manager).getImportance());
        assertEquals("Availability", PlatformApiCompat.getAvailabilityNotificationChannel(manager).getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, PlatformApiCompat.getAvailabilityNotificationChannel(manager).getImportance());
    }

    @Test
    public void jobSettingsReachTheJob() {
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED).build();
        // Each call sets one requirement on the shared builder, and build shows that every one of
        // them reached the JobInfo.
        PlatformApiCompat.setStorageNotLowRequired(job, true);
        PlatformApiCompat.setBatteryNotLowRequired(job, true);
        PlatformBuilders.markImportantWhileForeground(job);
        PlatformBuilders.setRequiredNetworkRequest(job, request);
        JobInfo info = job.build();
        assertTrue(info.isRequireStorageNotLow());
        assertTrue(info.isRequireBatteryNotLow());
        assertTrue(info.isImportantWhileForeground());
        assertEquals(request, info.getRequiredNetwork());
    }

    @Test
    public void datesAndPolicies() {
        // Only the date is kept: a time one minute before midnight does not roll the day over.
        assertEquals("2026-12-16", PlatformApiCompat.formatIsoLocalDate(LocalDateTime.of(2026, 12, 16, 23, 59)));
        // Epoch second 1 gives one second past the epoch with a Z offset, that is, UTC.
        assertEquals("1970-01-01T00:00:01Z", PlatformApiCompat.toUtcOffsetDateTime(Instant.ofEpochSecond(1)).toString());
        StrictMode.ThreadPolicy.Builder policy = new StrictMode.ThreadPolicy.Builder();
        // ThreadPolicy has no getter for its detections, so the test compares toString before and
        // after enabling unbuffered IO detection.
        String lax = policy.build().toString();
        PlatformApiCompat.enableUnbufferedIoDetection(policy);
        assertNotEquals(lax, policy.build().toString());
        TextPaint paint = new TextPaint();
        paint.setTextSize(31);
        // The params keep the paint that was passed, so text size 31 comes back; a delta of 0
        // demands an exact float match.
        assertEquals(31, PlatformBuilders.createPrecomputedTextParamsBuilder(paint).build().getTextPaint().getTextSize(), 0);
    }
}
