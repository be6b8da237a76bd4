// Stand-in for the installed WebView build's glue, which compat.features.WebViewGlue finds by name:
// it offers the features that compat.KnownWebViewFeatures defines, and multi-process is on.
package org.chromium.support_lib_glue;

public class SupportLibWebViewChromiumFactory {
    public String[] getSupportedFeatures() {
        return new String[] {"MULTI_PROCESS", "MULTI_PROFILE", "ALGORITHMIC_DARKENING",
                "ATTRIBUTION_REGISTRATION_BEHAVIOR", "WEB_VIEW_RENDERER_TERMINATE", "PROFILE_URL_PREFETCH"};
    }

    public SupportLibWebViewChromiumFactory getStatics() {
        return this;
    }

    public boolean isMultiProcessEnabled() {
        return true;
    }
}
