/*
 * Answers whether a named WebView feature is supported by scanning every registered feature
 * definition with that name.
 */
package webview;

import compat.KnownWebViewFeatures;
import compat.features.VersionedWebViewFeature;
import compat.features.WebViewFeature;
import compat.features.WebViewFeatureSpec;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class WebViewFeatureChecker {

    public static boolean isFeatureSupported(String feature) {
        // Reading the field initializes the feature definitions, which register themselves.
        VersionedWebViewFeature multiProcess = KnownWebViewFeatures.MULTI_PROCESS;
        Collection<WebViewFeatureSpec> specs = Collections.unmodifiableSet(WebViewFeature.ALL_FEATURES);
        // Matching is on name, not variant, and several definitions may share a name.
        Set<WebViewFeatureSpec> specsFiltered = new HashSet<>();
        for (WebViewFeatureSpec spec : specs) {
            if (((WebViewFeature) spec).name.equals(feature)) {
                specsFiltered.add(spec);
            }
        }

        // An unregistered name throws instead of returning false.
        if (specsFiltered.isEmpty()) {
            throw new RuntimeException("Unknown feature " + feature);
        }

        for (WebViewFeatureSpec featureSpec : specsFiltered) {
            // The first definition that passes the platform or dev-build check wins; the dev-build
            // check runs only when the platform check fails.
            if (((WebViewFeature) featureSpec).isSupportedByPlatform()) {
                return true;
            }

            if (((WebViewFeature) featureSpec).isSupportedOnDevBuild()) {
                return true;
            }
        }

        return false;
    }
}
