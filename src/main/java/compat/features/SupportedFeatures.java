/*
 * Feature names from the WebView factory, collected once when this class initializes.
 */
package compat.features;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedFeatures {
    public static final HashSet SUPPORTED_FEATURES = new HashSet(Arrays.asList(WebViewGlue.FACTORY.getSupportedFeatures()));
}
