/*
 * Base for WebView features: each instance registers itself in the static ALL_FEATURES set on
 * construction, and the checker later scans that set by name.
 */
package compat.features;

import android.os.Build;

import java.util.HashSet;

public abstract class WebViewFeature implements WebViewFeatureSpec {
    public static final HashSet ALL_FEATURES = new HashSet();
    public final String name;
    public final String variant;

    public WebViewFeature(String name, String variant) {
        this.name = name;
        this.variant = variant;
        ALL_FEATURES.add(this);
    }

    // Debug builds also accept the ":dev" variant of the feature.
    public boolean isSupportedOnDevBuild() {
        // Both lookups hit the set built once in SupportedFeatures, so later changes in the
        // factory's list are not seen.
        return SupportedFeatures.SUPPORTED_FEATURES.contains(this.variant)
                || (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE))
                        && SupportedFeatures.SUPPORTED_FEATURES.contains(this.variant + ":dev"));
    }

    public abstract boolean isSupportedByPlatform();
}
