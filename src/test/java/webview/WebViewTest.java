/*
 * Robolectric tests of WebViewFeatureChecker and WebViewPackages. They change the shared
 * SUPPORTED_FEATURES collection, the SDK level and the build type to show when a feature counts as
 * supported: offered by the WebView build, supported by the platform, or offered as a dev variant
 * on an eng or userdebug build.
 */
package webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Build;

import compat.features.SupportedFeatures;
import compat.features.WebViewGlue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    @After
    public void offerTheGluesFeaturesAgain() {
        // SUPPORTED_FEATURES is static, so without this refill from the glue each test's edits
        // would leak into the next.
        SupportedFeatures.SUPPORTED_FEATURES.clear();
        SupportedFeatures.SUPPORTED_FEATURES.addAll(Arrays.asList(WebViewGlue.FACTORY.getSupportedFeatures()));
    }

    @Test
    public void featureIsSupportedByTheWebViewBuildOrThePlatform() {
        assertTrue(WebViewFeatureChecker.isFeatureSupported("MULTI_PROFILE"));
        SupportedFeatures.SUPPORTED_FEATURES.clear();
        // With nothing offered by the WebView build, MULTI_PROFILE has no other source, since its
        // platform release is 2.
        assertFalse(WebViewFeatureChecker.isFeatureSupported("MULTI_PROFILE"));
        // Here the platform decides: at SDK 33 the feature counts with nothing offered, and at 32
        // it does not.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        assertTrue(WebViewFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING"));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        assertFalse(WebViewFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING"));
    }

    @Test
    public void devVariantCountsOnlyOnEngAndUserdebugBuilds() {
        SupportedFeatures.SUPPORTED_FEATURES.clear();
        SupportedFeatures.SUPPORTED_FEATURES.add("MULTI_PROFILE:dev");
        // A dev variant is ignored on the build type Robolectric starts with.
        assertFalse(WebViewFeatureChecker.isFeatureSupported("MULTI_PROFILE"));
        ShadowBuild.setType("userdebug");
        assertTrue(WebViewFeatureChecker.isFeatureSupported("MULTI_PROFILE"));
        ShadowBuild.setType("eng");
        assertTrue(WebViewFeatureChecker.isFeatureSupported("MULTI_PROFILE"));
    }

    @Test
    public void unknownFeatureThrows() {
        // A name with no definition throws instead of returning false.
        assertThrows(RuntimeException.class, () -> WebViewFeatureChecker.isFeatureSupported("NO_SUCH_FEATURE"));
    }

    @Test
    public void loadedWebViewPackageComesFromTheWebViewFactory() throws Exception {
        PackageInfo packageInfo = new PackageInfo();
        ReflectionHelpers.setStaticField(Class.forName("android.webkit.WebViewFactory"), "sPackageInfo", packageInfo);
        try {
            // assertSame: the very object from the field comes back, not a copy.
            assertSame(packageInfo, WebViewPackages.loadWebViewPackageInfo());
        } finally {
            // Reset in finally so that a failed assertion does not leave the static field set for
            // later tests.
            ReflectionHelpers.setStaticField(Class.forName("android.webkit.WebViewFactory"), "sPackageInfo", null);
        }
    }
}
